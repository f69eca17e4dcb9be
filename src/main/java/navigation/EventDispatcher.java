package navigation;

import java.util.Set;

import events.DispatcherInput;
import events.NavigationHandler;

/**
 * Takes the backs that its inputs hand it. A back goes to the most recently added active handler;
 * when no handler is active, onChange runs.
 */
public final class EventDispatcher {
    public Runnable onChange;
    public events.HandlerState state;
    public Set<NavigationHandler> handlers;
    public Set<DispatcherInput> inputs;

    public final void addHandler(NavigationHandler handler) {
        this.handlers.add(handler);
        handler.dispatcher = this;
    }

    /**
     * Every input hands its backs to the same handlers, so priority changes nothing here; the
     * platform asks the input registered at its highest priority.
     */
    public final void addInput(DispatcherInput input, int priority) {
        this.inputs.add(input);
        input.attach(this);
    }

    public final void dispatchBack() {
        NavigationHandler taker = null;
        for (NavigationHandler handler : this.handlers) {
            if (handler.isActive()) {
                taker = handler;
            }
        }
        if (taker != null) {
            taker.handleBack();
        } else {
            this.onChange.run();
        }
    }
}
