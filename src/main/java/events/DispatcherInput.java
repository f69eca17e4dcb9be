package events;

import android.window.OnBackInvokedDispatcher;

/** Brings the platform's backs to an EventDispatcher. */
public final class DispatcherInput {
    public final OnBackInvokedDispatcher dispatcher;
    /** OnBackInvokedDispatcher.PRIORITY_DEFAULT or PRIORITY_OVERLAY. */
    public final int platformPriority;

    public DispatcherInput(OnBackInvokedDispatcher dispatcher, int platformPriority) {
        this.dispatcher = dispatcher;
        this.platformPriority = platformPriority;
    }

    /** Called when the input is added to target: each back the platform invokes goes to it. */
    public final void attach(navigation.EventDispatcher target) {
        this.dispatcher.registerOnBackInvokedCallback(this.platformPriority, target::dispatchBack);
    }
}
