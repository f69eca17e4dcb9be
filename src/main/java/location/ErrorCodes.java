package location;

/** The codes and descriptions of the location errors, by number. */
public final class ErrorCodes {
    private ErrorCodes() {
    }

    /** The error code of a location error number: 2, no last known position; 3, the settings check failed. */
    public static String code(int number) {
        return number == 2 ? "errorWhileAcquiringPosition" : "locationSettingsCheckFailed";
    }

    /** The description of a location error number, as for code. */
    public static String description(int number) {
        return number == 2 ? "The last known position of the device could not be read."
                : "The check of the location settings failed or gave no answer.";
    }
}
