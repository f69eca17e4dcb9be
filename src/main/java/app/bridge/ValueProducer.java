package app.bridge;

/**
 * Produces a value on demand for a lang.LazyValue. Kind 0, the only kind, gives the EngineHost of
 * the BackPressController held as payload.
 */
public final class ValueProducer implements util.ValueSupplier {
    public final int kind;
    public final Object payload;

    public ValueProducer(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object get() {
        return new EngineHost((BackPressController) this.payload);
    }
}
