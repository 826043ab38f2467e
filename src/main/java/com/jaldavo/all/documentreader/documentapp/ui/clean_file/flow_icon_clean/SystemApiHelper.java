/*
 * Gathers thin static wrappers, each a single call into an Android or java.time API: sticky-intent
 * lookup, receiver registration with export flags, notification channels, shortcut pinning, a
 * free-space query and canvas clipping. The class is abstract and holds no state, so it is used
 * only through its static methods.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.usage.StorageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.io.IOException;
import java.time.Instant;
import java.util.UUID;

public abstract class SystemApiHelper {


    public static Intent peekStickyIntent(Context context,
                                 IntentFilter filter)
    {
        // a null receiver only returns the current sticky intent
        // The flag argument needs API 26 or later; the result is null when no matching sticky
        // broadcast exists.
        return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }
    public static NotificationChannel createAvailabilityChannel  (String channelName) {
        // The id must stay equal to the one read in getAvailabilityChannel.
        return new  NotificationChannel("com.google.android.gms.availability", channelName, NotificationManager.IMPORTANCE_HIGH);
    }
    /**
     * NotificationManager returns null when no channel with this id has been created yet.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager nm) {
        return nm.getNotificationChannel("com.google.android.gms.availability");
    }
    /**
     * Shares its id with createAdMobOfflineChannel, and a null result means that channel was never
     * created.
     */
    public static NotificationChannel getOfflineNotificationChannel(NotificationManager nm) {
        return nm.getNotificationChannel("offline_notification_channel");
    }
    /**
     * n is passed through as the channel importance, for example
     * NotificationManager.IMPORTANCE_HIGH, while the id and visible name are fixed.
     */
    public static NotificationChannel createAdMobOfflineChannel(int n) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", n);
    }

    /**
     * The boolean result of requestPinShortcut is dropped, and the IntentSender, if given, is sent
     * by the system once the shortcut is pinned.
     */
    public static void pinShortcut(ShortcutManager shortcutManager, ShortcutInfo info, IntentSender callback) {
        shortcutManager.requestPinShortcut(info, callback);
    }
    /**
     * One millisecond before the Unix epoch, so it compares earlier than any Instant with a
     * non-negative epoch time.
     */
    public static Instant instantBeforeEpoch() {
        return Instant.ofEpochMilli(-1L);
    }
    /**
     * RECEIVER_EXPORTED lets broadcasts from other apps reach broadcastReceiver, unlike the
     * RECEIVER_NOT_EXPORTED flag used in peekStickyIntent.
     */
    public static void registerExportedReceiver(Context context,
                                         BroadcastReceiver broadcastReceiver,
                                         IntentFilter mAvailabilityFilter) {
        context.registerReceiver(broadcastReceiver, mAvailabilityFilter, Context.RECEIVER_EXPORTED);
    }
    /**
     * The free-byte count is computed and discarded, so the caller only observes whether
     * getFreeBytes throws IOException, such as when the storage device for uuid is not available.
     */
    public static void checkFreeBytes(StorageStatsManager storageStatsManager,
                                      UUID uuid)
            throws IOException
    {
        storageStatsManager.getFreeBytes(uuid);
    }

    /**
     * Removes rectF from the canvas clip region, so later drawing inside it is masked until the
     * clip is restored.
     */
    public static void clipOutRectangle(Canvas canvas,  RectF rectF){
        canvas.clipOutRect(rectF);
    }
}
