/*
 * Drives MainActivity's geocoding channel handlers under Robolectric as the Dart side would: each
 * message is an argument list dispatched to the AddressTask stored under the channel's name, and
 * every reply lands in one shared list. Construction messages register an object in the geocoder's
 * registrar under an identifier the caller picks and reply a one-element list holding null.
 * Address queries reply a one-element list with the value. Failures reply three elements: the
 * exception's simple class name, its text, and a details string. The last two tests build
 * TaskDispatcher directly to see what happens to replies that come back from the Dart side.
 */
package com.startide.tfparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Address;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.bridge.TaskDispatcher;
import channel.AddressTask;
import geocode.Bounds;
import geocode.InstanceRef;
import geocode.ProxyCall;
import geocode.QueryException;
import geocoding.GeocoderProxy;
import lang.Failure;
import lang.Outcome;

@RunWith(RobolectricTestRunner.class)
public class GeocodingTest {
    /**
     * Raw List, because a reply holds either a single value or an error triple of mixed types.
     */
    private final List<List> replies = new ArrayList<>();
    /**
     * Kept so a test can destroy the activity after setup.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through its start-up lifecycle, and the tests rely on the
        // channel handlers being registered by the time it returns.
        this.controller = Robolectric.buildActivity(MainActivity.class).setup();
        this.activity = this.controller.get();
    }

    /** The Dart side's message on a geocoding channel; the reply is kept. */
    private List send(String channel, Object... message) {
        ((AddressTask) this.activity.channels.get(MainActivity.GEOCODING_CHANNEL + channel))
                .dispatch(Arrays.asList(message), this.replies::add);
        // Reads the newest element, so it assumes dispatch calls the reply callback before
        // returning; if it did not, this would return an earlier reply, or throw on an empty list.
        return this.replies.get(this.replies.size() - 1);
    }

    @Test
    public void createsAGeocoderAndABoundsUnderTheirIdentifiers() {
        // Identifier 7 is chosen here, not by the Java side; the registrar maps it to a
        // GeocoderProxy whose helper is the activity's own geocoder.
        assertEquals(Arrays.asList((Object) null), send("Geocoder.pigeon_defaultConstructor", 7L));
        assertSame(this.activity.geocoder, ((GeocoderProxy) this.activity.geocoder.registrar.instances.get(7L)).helper);

        // Arguments after the identifier are lower-left latitude, lower-left longitude,
        // upper-right latitude and upper-right longitude, in that order, as the next assertion
        // checks.
        assertEquals(Arrays.asList((Object) null), send("GeographicBounds.pigeon_defaultConstructor", 8L, 1.5, 2.5, 3.5, 4.5));
        Bounds bounds = (Bounds) this.activity.geocoder.registrar.instances.get(8L);
        assertEquals(List.of(1.5, 2.5, 3.5, 4.5), List.of(bounds.lowerLeftLatitude, bounds.lowerLeftLongitude,
                bounds.upperRightLatitude, bounds.upperRightLongitude));
    }

    @Test
    public void afterTheActivityIsDestroyedTheClosedRegistryRepliesAnError() {
        // Destroying the activity closes the registry; from then on, construction messages answer
        // with an error reply instead of throwing.
        this.controller.destroy();
        List reply = send("Geocoder.pigeon_defaultConstructor", 7L);
        assertEquals("IllegalStateException", reply.get(0));
        assertEquals("java.lang.IllegalStateException: The instance registry has been closed.", reply.get(1));
        // The details element begins with the cause, null here, followed by the stack trace text.
        assertTrue(((String) reply.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException"));
        reply = send("GeographicBounds.pigeon_defaultConstructor", 8L, 1.5, 2.5, 3.5, 4.5);
        assertEquals("IllegalStateException", reply.get(0));
    }

    @Test
    public void addressQueriesAnswerFromTheAddress() {
        // Two lines are set at indexes 0 and 1, so the highest index is 1. No latitude is ever
        // set, so hasLatitude is false.
        Address address = new Address(Locale.FRANCE);
        address.setLocality("Lyon");
        address.setAddressLine(0, "1 rue A");
        address.setAddressLine(1, "69001 Lyon");
        assertEquals(List.of("Lyon"), send("Address.getLocality", address));
        // The line index travels as a long, 1L, not as an int.
        assertEquals(List.of("69001 Lyon"), send("Address.getAddressLine", address, 1L));
        // Address reports the index as an int, but the reply holds 1L, so the handler widens it.
        assertEquals(List.of(1L), send("Address.getMaxAddressLineIndex", address));
        assertEquals(List.of(false), send("Address.hasLatitude", address));
        assertEquals(List.of(Locale.FRANCE), send("Address.getLocale", address));
    }

    @Test
    public void aPropertyThatCannotBeReadRepliesTheThreeElementError() {
        // Address.getLatitude throws IllegalStateException when no latitude was set, and the
        // handler turns that into the error triple.
        List reply = send("Address.getLatitude", new Address(Locale.FRANCE));
        assertEquals(3, reply.size());
        assertEquals("IllegalStateException", reply.get(0));
    }

    @Test
    public void theDartSidesReplyReachesTheStoredCallbackOnlyAsAFailure() {
        List<Object> outcomes = new ArrayList<>();
        // Kind 2 wraps a ProxyCall whose callback appends to outcomes. A success reply of a single
        // null reaches nothing, so outcomes stays empty.
        TaskDispatcher reply = new TaskDispatcher(2, new ProxyCall(outcomes::add));
        reply.reply(Arrays.asList((Object) null));
        assertTrue(outcomes.isEmpty());

        // A three-element reply becomes a Failure holding a QueryException built from code,
        // message and details in that order.
        reply.reply(List.of("code", "message", "details"));
        Outcome outcome = (Outcome) outcomes.get(0);
        assertTrue(outcome.isFailure());
        QueryException error = (QueryException) ((Failure) outcome.value).exception;
        assertEquals(List.of("code", "message", "details"), List.of(error.code, error.message, error.details));

        // A reply that is not a list gives a "channel-error" whose message names the
        // Address.pigeon_newInstance channel.
        reply.reply("not a list");
        error = (QueryException) ((Failure) ((Outcome) outcomes.get(1)).value).exception;
        assertEquals("channel-error", error.code);
        assertTrue(error.message.contains("geocoding_android.Address.pigeon_newInstance"));
    }

    @Test
    public void kindOneOnlyLogsTheFailedRemoval() {
        // Kind 1 with InstanceRef(5): a null reply only writes a log line carrying the identifier,
        // under the PigeonProxyApiRegistrar tag.
        new TaskDispatcher(1, new InstanceRef(5L)).reply(null);
        assertEquals("Failed to remove Dart strong reference with identifier: 5",
                ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").get(0).msg);
    }
}
