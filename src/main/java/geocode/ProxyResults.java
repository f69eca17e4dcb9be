package geocode;

import android.util.Log;

public final class ProxyResults {
    private ProxyResults() {
    }

    /** Hands outcome to callback, a tasks.ResultListener, and logs a failure under typeName. */
    public static void deliver(String typeName, Object callback, lang.Outcome outcome) {
        if (outcome.isFailure()) {
            Log.w("PigeonProxyApiRegistrar", "Failed to create a " + typeName + " on the Dart side: " + ((lang.Failure) outcome.value).exception);
        }
        ((tasks.ResultListener) callback).apply(outcome);
    }
}
