package location;

import androidx.datastore.preferences.protobuf.c_2;

/** Answers the Dart side's pending result of a location request. */
public final class GeolocatorWrapper {
    public final plugin.PendingResult result;

    public GeolocatorWrapper(plugin.PendingResult result) {
        this.result = result;
    }

    public final void onError(int number) {
        this.result.error(c_2.e(number), c_2.d(number), null);
    }
}
