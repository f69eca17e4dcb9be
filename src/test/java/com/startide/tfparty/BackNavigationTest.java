/*
 * These Robolectric tests build MainActivity and take the EventDispatcher from its
 * BackPressController. They add BackCallbacks to it and fire the platform back through the
 * window's top OnBackInvokedCallback. They check four things: a back with no active handler
 * finishes the activity, the later-added active callback takes the back, removed callbacks take
 * nothing, and a LifecycleBinder that a LifecycleRegistry drives changes activation and removal.
 */
package com.startide.tfparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.window.WindowOnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import app.bridge.BackCallback;
import app.bridge.LifecycleBinder;
import navigation.EventDispatcher;

@RunWith(RobolectricTestRunner.class)
public class BackNavigationTest {
    /**
     * Counts the backs that the shared callback took; each test reads it to see whether the back
     * reached the callback.
     */
    private final AtomicInteger backs = new AtomicInteger();
    private final BackCallback callback = new BackCallback(this.backs::incrementAndGet);
    /**
     * The lambda reads this.registry only when called, so it sees the registry that start()
     * assigns after construction.
     */
    private final LifecycleOwner owner = () -> this.registry;
    private LifecycleRegistry registry;
    private MainActivity activity;
    private EventDispatcher dispatcher;

    @Before
    public void start() {
        // Turns on the OnBackInvokedCallback path; back() relies on it to find the activity's
        // callback at the top of the window's dispatcher.
        ShadowApplication.setEnableOnBackInvokedCallback(true);
        // setup() runs onCreate, which creates backPress and registers it with the activity's
        // OnBackInvokedDispatcher.
        this.activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        this.dispatcher = this.activity.backPress.getDispatcher();
        // createUnsafe skips the main-thread checks, and the registry starts in the INITIALIZED
        // state.
        this.registry = LifecycleRegistry.createUnsafe(this.owner);
    }

    /** The platform's back, as the window's OnBackInvokedDispatcher hands it to its top callback. */
    private void back() {
        WindowOnBackInvokedDispatcher platform =
                this.activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher();
        // Calls the highest-priority callback directly, as the platform would for a real back
        // press; this reaches EventDispatcher.dispatchBack.
        platform.getTopCallback().onBackInvoked();
    }

    @Test
    public void startsUnderTheManifestPackageAndABackWithNoActiveCallbackFinishes() {
        assertEquals("com.startide.tfparty", this.activity.getPackageName());
        // The callback is added but left inactive, so dispatchBack finds no taker and runs
        // onChange instead.
        this.dispatcher.addHandler(this.callback);
        assertFalse(this.activity.isFinishing());
        back();
        assertEquals("a callback starts inactive", 0, this.backs.get());
        // The fallback that onChange runs is expected to finish the activity.
        assertTrue(this.activity.isFinishing());
    }

    @Test
    public void anActiveCallbackTakesTheBackUntilSetInactive() {
        this.dispatcher.addHandler(this.callback);
        this.callback.setActive(true);
        back();
        assertEquals(1, this.backs.get());
        assertFalse(this.activity.isFinishing());
        // Once the callback is inactive, the next back falls through to onChange; the count stays
        // at 1 and the activity finishes.
        this.callback.setActive(false);
        back();
        assertEquals(1, this.backs.get());
        assertTrue(this.activity.isFinishing());
    }

    @Test
    public void theLatestActiveCallbackTakesTheBackAndARemovedOneNone() {
        AtomicInteger earlier = new AtomicInteger();
        BackCallback first = new BackCallback(earlier::incrementAndGet);
        this.dispatcher.addHandler(first);
        this.dispatcher.addHandler(this.callback);
        first.setActive(true);
        // Both callbacks are active. dispatchBack keeps the last active handler its set yields,
        // and the test expects that to be the later-added callback.
        this.callback.setActive(true);
        back();
        assertEquals(0, earlier.get());
        assertEquals(1, this.backs.get());
        // remove() takes the callback out of the dispatcher's handlers, so first becomes the only
        // active handler and takes the next back.
        this.callback.remove();
        back();
        assertEquals(1, earlier.get());
        first.remove();
        // With no handlers left, the back goes to onChange and finishes the activity.
        back();
        assertTrue(this.activity.isFinishing());
    }

    @Test
    public void lifecycleBinderFollowsStartStopAndDestroy() {
        this.dispatcher.addHandler(this.callback);
        // The binder is expected to tie the callback's activation to the registry's lifecycle
        // events.
        this.registry.addObserver(new LifecycleBinder(this.callback, this.activity.backPress, this.registry));
        this.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // ON_START is expected to have made the callback active, so this back is counted.
        back();
        assertEquals(1, this.backs.get());
        // After ON_STOP the callback must be inactive again.
        this.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertFalse(this.callback.isActive());
        // ON_DESTROY is expected to remove the callback from the dispatcher and the binder from
        // the registry, so the observer count drops to 0.
        this.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        assertFalse(this.dispatcher.handlers.contains(this.callback));
        assertEquals(0, this.registry.getObserverCount());
    }

    @Test
    public void aClosedLifecycleBinderFollowsNoEvent() {
        this.dispatcher.addHandler(this.callback);
        LifecycleBinder binder = new LifecycleBinder(this.callback, this.activity.backPress, this.registry);
        this.registry.addObserver(binder);
        // The binder is closed before any event, so the later ON_START must neither activate the
        // callback nor remove it.
        binder.close();
        this.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertFalse(this.callback.isActive());
        assertTrue(this.dispatcher.handlers.contains(this.callback));
    }
}
