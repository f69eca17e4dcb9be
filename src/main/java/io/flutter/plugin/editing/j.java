package io.flutter.plugin.editing;

import android.content.Context;
import android.content.Intent;

public final class j {
    private j() {
    }

    /** Starts the intent's service as a foreground service, the path from API 26 on. */
    public static void t(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
