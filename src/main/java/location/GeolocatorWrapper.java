package location;

/** Answers the Dart side's pending result of a location request. */
public final class GeolocatorWrapper {
    public final plugin.PendingResult result;

    public GeolocatorWrapper(plugin.PendingResult result) {
        this.result = result;
    }

    public final void onError(int number) {
        this.result.error(ErrorCodes.code(number), ErrorCodes.description(number), null);
    }
}
