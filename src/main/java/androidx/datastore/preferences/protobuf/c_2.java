package androidx.datastore.preferences.protobuf;

public final class c_2 {
    private c_2() {
    }

    /** The four joined as text. */
    public static String m(String a, Object b, String c, String d) {
        return a + b + c + d;
    }

    /** The error code of a location error number: 2, no last known position; 3, the settings check failed. */
    public static String e(int number) {
        return number == 2 ? "errorWhileAcquiringPosition" : "locationSettingsCheckFailed";
    }

    /** The description of a location error number, as for e. */
    public static String d(int number) {
        return number == 2 ? "The last known position of the device could not be read."
                : "The check of the location settings failed or gave no answer.";
    }
}
