/*
 * Connects platform back dispatch to an EngineHost that is built lazily on the first getDispatcher
 * or register call. register feeds the host's dispatcher from the platform, and backs that no
 * handler takes fall through to the Runnable given here.
 */
package app.bridge;

import android.window.OnBackInvokedDispatcher;

public final class BackPressController {
    public final Runnable callback;
    public final lang.LazyValue engine;

    public BackPressController(Runnable callback) {
        this.callback = callback;
        this.engine = new lang.LazyValue(new ValueProducer(0, this));
    }

    public final navigation.EventDispatcher getDispatcher() {
        return ((EngineHost) this.engine.getValue()).messenger;
    }

    /**
     * Both inputs wrap the same platform dispatcher, one at default priority and one at overlay
     * priority, so back events at either level reach the one shared dispatcher.
     */
    public final void register(OnBackInvokedDispatcher dispatcher) {
        ((EngineHost) this.engine.getValue()).messenger.addInput(new events.DispatcherInput(dispatcher, OnBackInvokedDispatcher.PRIORITY_DEFAULT), 1);
        ((EngineHost) this.engine.getValue()).messenger.addInput(new events.DispatcherInput(dispatcher, OnBackInvokedDispatcher.PRIORITY_OVERLAY), 0);
    }
}
