/*
 * Builds the event dispatcher owned by a BackPressController. Its change callback is a kind-0
 * TaskDispatcher that runs the controller's callback, its handler and input sets start empty, and
 * this host is the first handler added.
 */
package app.bridge;

import java.util.LinkedHashSet;

public final class EngineHost extends events.NavigationHandler {
    public final navigation.EventDispatcher messenger;

    public EngineHost(BackPressController back) {
        navigation.EventDispatcher built = new navigation.EventDispatcher();
        built.onChange = new TaskDispatcher(0, back);
        built.state = new events.HandlerState();
        built.handlers = new LinkedHashSet();
        built.inputs = new LinkedHashSet();
        built.addHandler(this);
        this.messenger = built;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
    }
}
