/*
 * Runs the app as a walkthrough that prints what happens instead of asserting. It launches
 * MainActivity under Robolectric and starts, then stops, the voice room through its channel
 * handler. It then constructs a geocoder and bounds, queries an address on the geocoding channels,
 * and finally fires the top back callback to see whether the activity finishes.
 */
package com.startide.tfparty;

import static org.robolectric.Shadows.shadowOf;

import android.location.Address;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import channel.AddressTask;
import channel.CallHandler;
import channel.ChannelCall;

/**
 * Starts the app: launches MainActivity under Robolectric and plays the Dart side through the
 * channel handlers that MainActivity registered. Run it with mvn -B test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private MainActivity activity;

    /**
     * Prints each reply next to its channel name rather than keeping it.
     */
    private void send(String channel, Object... message) {
        ((AddressTask) this.activity.channels.get(MainActivity.GEOCODING_CHANNEL + channel))
                .dispatch(Arrays.asList(message), reply -> System.out.println(channel + " -> " + reply));
    }

    @Test
    public void start() {
        // Turns on OnBackInvokedCallback support before the activity is built, which the back step
        // at the end relies on.
        ShadowApplication.setEnableOnBackInvokedCallback(true);
        this.activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("started " + this.activity.getComponentName().flattenToShortString());

        CallHandler voiceRoom = (CallHandler) this.activity.channels.get(MainActivity.VOICE_ROOM_CHANNEL);
        RecordingResult result = new RecordingResult();
        // The answer is printed next to the service-start intent that Robolectric recorded, since
        // no real service runs.
        voiceRoom.onMethodCall(new ChannelCall("start", Map.of("title", "Room 7", "text", "3 speaking")), result);
        System.out.println("voice room start -> " + result.answers.remove(0) + ", started "
                + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // Stop takes no arguments; the printed intent is the recorded stop request.
        voiceRoom.onMethodCall(new ChannelCall("stop", null), result);
        System.out.println("voice room stop -> " + result.answers.remove(0) + ", stopped "
                + shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());

        send("Geocoder.pigeon_defaultConstructor", 1L);
        // Identifier 2, then lower-left latitude and longitude, then upper-right latitude and
        // longitude.
        send("GeographicBounds.pigeon_defaultConstructor", 2L, 45.0, 4.0, 46.0, 5.0);
        // Looks both objects up in the registrar by the identifiers just sent.
        System.out.println("kept: " + this.activity.geocoder.registrar.instances.get(1L)
                + ", " + this.activity.geocoder.registrar.instances.get(2L));
        Address address = new Address(Locale.FRANCE);
        address.setLocality("Lyon");
        address.setPostalCode("69001");
        send("Address.getLocality", address);
        send("Address.getPostalCode", address);

        // Calls the topmost registered back callback directly, standing in for a back gesture;
        // isFinishing then shows whether handling it finished the activity.
        this.activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher()
                .getTopCallback().onBackInvoked();
        System.out.println("back -> activity finishing: " + this.activity.isFinishing());
    }
}
