/*
 * A track's MIME type and sample rate; CodecInfo.supports compares this rate against its limit.
 */
package media;

public final class TrackFormat {
    public final String mimeType;
    public final int sampleRate;

    public TrackFormat(String mimeType, int sampleRate) {
        this.mimeType = mimeType;
        this.sampleRate = sampleRate;
    }
}
