package events;

/** A handler of backs. It starts inactive, and only an active handler takes a back. */
public abstract class NavigationHandler {
    /** The EventDispatcher that the handler was added to. */
    public navigation.EventDispatcher dispatcher;
    private boolean active;

    public final boolean isActive() {
        return this.active;
    }

    public final void setActive(boolean active) {
        if (this.active != active) {
            this.active = active;
            onEnabledChanged(active);
        }
    }

    public abstract void onEnabledChanged(boolean enabled);

    public void handleBack() {
    }
}
