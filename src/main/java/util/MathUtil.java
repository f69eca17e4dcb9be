package util;

public final class MathUtil {
    private MathUtil() {
    }

    /** value, raised to min or lowered to max when it lies outside them. */
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
