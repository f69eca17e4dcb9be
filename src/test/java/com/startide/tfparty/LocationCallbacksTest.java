/*
 * Calls TaskDispatcher's location callbacks directly, as the location services would, and checks
 * the text lines they leave in a RecordingResult. isEnabled wraps the result in a kind-0
 * dispatcher around a ValueHolder, feeds it a PendingTask, and takes the one answer it produced.
 * Location reports on when either of the two state flags is true, and off when the states are
 * null. A failed task, or a successful task with no response, answers error
 * locationSettingsCheckFailed instead.
 */
package com.startide.tfparty;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bridge.TaskDispatcher;
import extractor.ValueHolder;
import location.GeolocatorWrapper;
import settings.SettingsResponse;
import settings.SettingsResult;
import settings.SettingsStates;
import tasks.PendingTask;

/** The location services' side: they call these callbacks with what they found. */
@RunWith(RobolectricTestRunner.class)
public class LocationCallbacksTest {
    /**
     * Code, message and null details, joined with " / " the way RecordingResult.error formats
     * them.
     */
    private static final String ERROR_3 = "error locationSettingsCheckFailed / "
            + "The check of the location settings failed or gave no answer. / null";
    private final RecordingResult result = new RecordingResult();

    /**
     * remove(0) takes the first answer, so each call leaves the list empty again as long as the
     * handler answered exactly once.
     */
    private String isEnabled(PendingTask task) {
        new TaskDispatcher(0, new ValueHolder(this.result)).handleIsEnabled(task);
        return this.result.answers.remove(0);
    }

    /**
     * A successful task whose response wraps the given states, which may be null.
     */
    private static PendingTask answered(SettingsStates states) {
        return new PendingTask(true, new SettingsResponse(new SettingsResult(states)));
    }

    @Test
    public void aFailedLastKnownPositionReportsErrorNumberTwo() {
        // The exception's own message does not reach the answer: details stay null.
        new TaskDispatcher(0, new GeolocatorWrapper(this.result)).onFailure(new Exception("no fix"));
        assertEquals(List.of("error errorWhileAcquiringPosition / "
                + "The last known position of the device could not be read. / null"), this.result.answers);
    }

    @Test
    public void locationIsOnWhenGpsOrNetworkIsUsable() {
        // Either flag true gives true; both false, or null states, gives false rather than an
        // error.
        assertEquals("success true", isEnabled(answered(new SettingsStates(true, false))));
        assertEquals("success true", isEnabled(answered(new SettingsStates(false, true))));
        assertEquals("success false", isEnabled(answered(new SettingsStates(false, false))));
        assertEquals("success false", isEnabled(answered(null)));
    }

    @Test
    public void aFailedTaskOrNoResponseReportsErrorNumberThree() {
        assertEquals(ERROR_3, isEnabled(new PendingTask(false, null)));
        // Success alone is not enough: a missing response still reports the error.
        assertEquals(ERROR_3, isEnabled(new PendingTask(true, null)));
    }
}
