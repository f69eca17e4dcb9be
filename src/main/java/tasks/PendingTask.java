package tasks;

/** A finished task, as the location services hand it in. */
public final class PendingTask {
    private final boolean successful;
    private final Object result;

    public PendingTask(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
    }

    public final boolean isSuccessful() {
        return this.successful;
    }

    public final Object getResult() {
        return this.result;
    }
}
