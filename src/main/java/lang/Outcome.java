package lang;

/** A result that holds either a value or a Failure. */
public final class Outcome {
    public final Object value;

    private Outcome(Object value) {
        this.value = value;
    }

    public static Outcome wrap(Object value) {
        return new Outcome(value);
    }

    public final boolean isFailure() {
        return this.value instanceof Failure;
    }
}
