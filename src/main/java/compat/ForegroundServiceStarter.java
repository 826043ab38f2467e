/*
 * Forwards to Context.startForegroundService, which is present only from API level 26.
 */
package compat;

import android.content.Context;
import android.content.Intent;

/** Context.startForegroundService (API 26+). */
public final class ForegroundServiceStarter {
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
