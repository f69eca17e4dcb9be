package codec;

import media.TrackFormat;

/** A decoder: the MIME type it decodes and the highest sample rate it takes. */
public final class CodecInfo {
    public final String mimeType;
    public final int maxSampleRate;

    public CodecInfo(String mimeType, int maxSampleRate) {
        this.mimeType = mimeType;
        this.maxSampleRate = maxSampleRate;
    }

    /** Whether the track's sample rate is within this codec's limit; flag changes nothing. */
    public final boolean supports(TrackFormat format, boolean flag) {
        return format.sampleRate <= this.maxSampleRate;
    }
}
