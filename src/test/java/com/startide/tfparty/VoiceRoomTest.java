/*
 * Tests the voice room channel handler that MainActivity registers. start asks for
 * VoiceRoomForegroundService with a start action and title and text extras, and answers success
 * with null. The service, once run, shows an ongoing foreground notification whose tap opens
 * MainActivity. stop asks for the service to stop and also answers success with null. Any other
 * method answers notImplemented and starts nothing.
 */
package com.startide.tfparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

import channel.CallHandler;
import channel.ChannelCall;

@RunWith(RobolectricTestRunner.class)
public class VoiceRoomTest {
    /**
     * JUnit builds a new test instance per test, so each test starts with no answers.
     */
    private final RecordingResult result = new RecordingResult();
    private final Application app = RuntimeEnvironment.getApplication();
    private CallHandler handler;

    @Before
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The handler is taken from the activity's channels map, so the activity must be set up
        // first.
        this.handler = (CallHandler) activity.channels.get(MainActivity.VOICE_ROOM_CHANNEL);
    }

    @Test
    public void startRunsTheForegroundServiceAndStopEndsIt() {
        this.handler.onMethodCall(new ChannelCall("start", Map.of("title", "Room 7", "text", "3 speaking")), this.result);
        // Robolectric only records the start request, so the test then builds the service itself
        // from that same intent.
        Intent started = shadowOf(this.app).getNextStartedService();
        assertEquals(VoiceRoomForegroundService.class.getName(), started.getComponent().getClassName());
        assertEquals("com.startide.tfparty.voiceroom.START", started.getAction());
        assertEquals(List.of("success null"), this.result.answers);

        ServiceController<VoiceRoomForegroundService> service =
                Robolectric.buildService(VoiceRoomForegroundService.class, started).create().startCommand(0, 1);
        ShadowService shadow = shadowOf(service.get());
        Notification shown = shadow.getLastForegroundNotification();
        assertEquals("Room 7", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("3 speaking", shown.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // The notification's content intent targets MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // Stop is recorded as a stop request naming the service and adds a second success answer.
        this.handler.onMethodCall(new ChannelCall("stop", null), this.result);
        assertEquals(VoiceRoomForegroundService.class.getName(),
                shadowOf(this.app).getNextStoppedService().getComponent().getClassName());
        assertEquals(List.of("success null", "success null"), this.result.answers);
        // Only after destroy does the shadow report that the foreground state ended and the
        // notification was removed.
        service.destroy();
        assertTrue(shadow.isForegroundStopped());
        assertTrue(shadow.getNotificationShouldRemoved());
    }

    @Test
    public void startWithoutArgumentsUsesTheDefaultTexts() {
        // With null arguments the extras fall back to a fixed default title and text.
        this.handler.onMethodCall(new ChannelCall("start", null), this.result);
        Intent started = shadowOf(this.app).getNextStartedService();
        assertEquals("云帆语音房", started.getStringExtra("title"));
        assertEquals("语音房进行中,点击返回", started.getStringExtra("text"));
    }

    @Test
    public void anyOtherMethodIsNotImplemented() {
        // An unknown method name answers notImplemented and starts no service.
        this.handler.onMethodCall(new ChannelCall("pause", null), this.result);
        assertEquals(List.of("notImplemented"), this.result.answers);
        assertNull(shadowOf(this.app).getNextStartedService());
    }
}
