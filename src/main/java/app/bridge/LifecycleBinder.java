/*
 * Ties a BackCallback's active state to a lifecycle: start activates it, stop deactivates it, and
 * destroy removes it and detaches this observer. close only detaches the observer and leaves the
 * callback's state as it is.
 */
package app.bridge;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleBinder implements LifecycleEventObserver, AutoCloseable {
    public final BackCallback owner;
    public final Lifecycle registry;

    public LifecycleBinder(BackCallback owner, BackPressController mount, Lifecycle registry) {
        this.owner = owner;
        this.registry = registry;
    }

    @Override
    public final void close() {
        this.registry.removeObserver(this);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            owner.setActive(true);
        } else if (event == Lifecycle.Event.ON_STOP) {
            owner.setActive(false);
        }

        // Destroy is checked apart from start and stop. The callback is removed first, then this
        // observer unregisters itself so no later event reaches it.
        if (event == Lifecycle.Event.ON_DESTROY) {
            owner.remove();
            this.registry.removeObserver(this);
        }
    }
}
