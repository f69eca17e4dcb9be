/*
 * Runs as a started service. An intent with the start action makes it post an ongoing,
 * low-importance notification and move to the foreground. The notification's title and text come
 * from the intent's "title" and "text" extras, and tapping it opens MainActivity. Any other intent
 * leaves the service as it is.
 */
package com.startide.tfparty;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Keeps the app alive in the foreground while a voice room is open. */
public final class VoiceRoomForegroundService extends Service {
    static final String ACTION_START = "com.startide.tfparty.voiceroom.START";
    static final String NOTIFICATION_CHANNEL = "voice_room";
    static final int NOTIFICATION_ID = 1;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered, so only startService-style starts reach this service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The null check also covers a start with no intent, which is ignored like any other
        // action.
        if (intent != null && ACTION_START.equals(intent.getAction())) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(NOTIFICATION_CHANNEL, "语音房", NotificationManager.IMPORTANCE_LOW));
            // FLAG_IMMUTABLE is required for PendingIntents from API 31 on; without it the call
            // throws there.
            PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class),
                    PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new Notification.Builder(this, NOTIFICATION_CHANNEL)
                    .setSmallIcon(android.R.drawable.stat_sys_speakerphone)
                    .setContentTitle(intent.getStringExtra("title"))
                    .setContentText(intent.getStringExtra("text"))
                    .setContentIntent(open)
                    .setOngoing(true)
                    .build();
            // startForeground rejects an id of 0, so NOTIFICATION_ID must stay nonzero.
            startForeground(NOTIFICATION_ID, notification);
        }
        // After the system kills the service it is not restarted until a new start arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // STOP_FOREGROUND_REMOVE also takes the ongoing notification off the screen.
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }
}
