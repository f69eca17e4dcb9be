package lang;

/** Asks its producer once, on the first getValue, and keeps what it gave. */
public final class LazyValue {
    private util.ValueSupplier producer;
    private Object value;

    public LazyValue(util.ValueSupplier producer) {
        this.producer = producer;
    }

    public final synchronized Object getValue() {
        if (this.producer != null) {
            this.value = this.producer.get();
            this.producer = null;
        }
        return this.value;
    }
}
