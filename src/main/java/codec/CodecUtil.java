package codec;

import media.TrackFormat;

public final class CodecUtil {
    private CodecUtil() {
    }

    /** The other MIME type that a codec may handle the track under, or null. */
    public static String alternativeMimeType(TrackFormat format) {
        // E-AC-3 with Joint Object Coding decodes as plain E-AC-3.
        return "audio/eac3-joc".equals(format.mimeType) ? "audio/eac3" : null;
    }
}
