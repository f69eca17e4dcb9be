package geocode;

/** A message sent to the Dart side, with the callback that takes the outcome of its reply. */
public final class ProxyCall {
    public final tasks.ResultListener callback;

    public ProxyCall(tasks.ResultListener callback) {
        this.callback = callback;
    }
}
