package app.bridge;

/**
 * A back handler that runs its Runnable on back while it is active. It takes backs only after it
 * is added to an EventDispatcher and made active.
 */
public final class BackCallback extends events.NavigationHandler {
    public final Runnable onBack;

    public BackCallback(Runnable onBack) {
        this.onBack = onBack;
    }

    @Override
    public final void handleBack() {
        this.onBack.run();
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
    }

    /** Takes this callback out of the dispatcher that it was added to. */
    public final void remove() {
        if (this.dispatcher != null) {
            this.dispatcher.handlers.remove(this);
        }
    }
}
