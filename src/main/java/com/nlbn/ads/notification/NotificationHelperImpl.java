/*
 * Builds and posts the app's local notifications, taking texts and on/off switches from a JSON
 * remote-config value each time one is requested. One shared instance holds the Intent that
 * notifications open and an optional file path; both are set from outside and reused by later
 * notifications. The show methods load the config, check the matching entry with
 * canShowNotification, then pass title, text and a fixed ID to showBasicNotification (plain text,
 * recent channel) or showFileNotification (custom layouts, new-file channel). Each post first
 * creates its channel on API 26 and up if it is absent.
 */
package com.nlbn.ads.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.jaldavo.all.documentreader.documentapp.R;

public class NotificationHelperImpl extends NotificationHelper {
    /**
     * Target of a notification tap, set by initNotification or showRecentAppNotification; the show
     * methods put extras and data on this same object, so those stay on it for later
     * notifications.
     */
    public Intent intent;
    public static NotificationHelperImpl instance;
    public String currentPath;

    private NotificationHelperImpl() {}

    /**
     * Synchronized on the class, so concurrent first calls still build just one instance.
     */
    public static synchronized NotificationHelperImpl getInstance() {
        if (instance == null) {
            instance = new NotificationHelperImpl();
        }
        return instance;
    }

    /**
     * Falls back to a default config when the remote value is empty, parses to null, or fetching
     * or parsing throws, so callers never get null.
     */
    public static NotificationConfig loadNotificationConfig() {
        try {
            String config = FirebaseRemoteConfig.getInstance().getString("notification_config");
            if (config.isEmpty()) {
                return new NotificationConfig();
            }
            NotificationConfig result = new Gson().fromJson(config, NotificationConfig.class);
            if (result == null) {
                return new NotificationConfig();
            }
            return result;
        } catch (Exception ignored) {
            return new NotificationConfig();
        }
    }

    /**
     * Needs all of: an entry, a target intent, the entry enabled, and non-null title and content;
     * button text is not checked.
     */
    public static boolean canShowNotification(NotificationAttribute attr, Intent intent) {
        return attr != null && intent != null && attr.getEnableNotification() &&
                attr.getTitle() != null &&
                attr.getContent() != null;
    }

    public final void showBasicNotification(int id, Context context, String title, String content, String from) {
        if (context == null) return;
        if (title == null || content == null) return;

        // Channels exist only from API 26; the recent channel is created the first time it is
        // missing, and the builder below refers to it by ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                NotificationChannel s = manager.getNotificationChannel(NotificationChannels.RECENT_NOTIFICATION_CHANNEL_ID);
                if (s == null) {
                    NotificationChannel channel = NotificationChannels.createRecentChannel();
                    manager.createNotificationChannel(channel);
                }
            }
        }

        // The target falls back from the stored intent to the app's launch intent, then to an
        // intent for the caller's own class; the result is stored, so later calls reuse it.
        if (intent == null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        if (intent == null) {
            intent = new Intent(context, context.getClass());
        }
        intent.putExtra("INTENT_OPEN_NOTIFICATION_FROM", from);
        // Add path to intent
        Intent finalIntent = intent;
        if (currentPath != null) {
            // The data is set on the stored intent, so it stays there for later notifications too.
            finalIntent.setData(android.net.Uri.parse(currentPath));
        }

        // Using the notification id as request code gives each notification id its own
        // PendingIntent; FLAG_UPDATE_CURRENT refreshes the extras of an earlier one with the same
        // id and intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context.getApplicationContext(),
                id,
                finalIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        // Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), NotificationChannels.RECENT_NOTIFICATION_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_app_icon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);

        Notification notification = builder.build();


        NotificationManager manager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Posting with an id already shown replaces that notification.
            manager.notify(id, notification);
        }
    }

    public final void showFileNotification(Context context, String path, String title, String actionText, String from) {
        if (context == null) return;
        if (title == null || actionText == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                NotificationChannel s = NotificationChannels.getNewFileChannel(manager);
                if (s == null) {
                    NotificationChannel channel = NotificationChannels.createNewFileChannel();
                    manager.createNotificationChannel(channel);
                }
            }
        }

        // Unlike showBasicNotification, the app's launch intent is not tried here.
        if (intent == null) {
            // Fall back to an intent that reopens the given context's class
            intent = new Intent(context, context.getClass());
        }
        final Intent finalIntent = intent;
        if (path != null) {
            finalIntent.setData(android.net.Uri.parse(path));
        }

        finalIntent.putExtra("INTENT_OPEN_NOTIFICATION_FROM", from);
        // Request code is fixed at 0; FLAG_UPDATE_CURRENT refreshes extras when an equal intent
        // (same action, data and component) was already wrapped.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context.getApplicationContext(),
                0,
                finalIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        // Takes the last path segment: "/storage/Download/a.pdf" gives "a.pdf"; with no slash
        // lastIndexOf is -1, so substring(0) keeps the whole path; null or empty gives "".
        String fileName = path != null && !path.isEmpty()
                ? path.substring(path.lastIndexOf("/") + 1)
                : "";

        // The collapsed view gets the config's button label; the expanded view sets no button text
        // and keeps whatever its layout defines.
        RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.notification_collapsed_recent_file);
        collapsedView.setTextViewText(R.id.tvFileName, title);
        collapsedView.setTextViewText(R.id.tvMessage, fileName);
        collapsedView.setTextViewText(R.id.btnOpen, actionText);
        collapsedView.setOnClickPendingIntent(R.id.btnOpen, pendingIntent);

        RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.notification_expanded_recent_file);
        expandedView.setTextViewText(R.id.tvFileName, title);
        expandedView.setTextViewText(R.id.tvMessage, fileName);
        expandedView.setOnClickPendingIntent(R.id.btnOpen, pendingIntent);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), NotificationChannels.NEW_FILE_NOTIFICATION_CHANNEL_ID)
                .setCustomBigContentView(expandedView)
                .setCustomContentView(collapsedView)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_app_icon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);

        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Fixed id 545 makes each new file notification replace the previous one instead of
            // stacking.
            manager.notify(545, notification);
        }
    }

    @Override
    public final void initNotification(Intent i) {
        this.intent = i;
    }

    @Override
    public final void setCurrentPathFile(String path) {
        this.currentPath = path;
    }

    @Override
    public final void showNewFileDownloadedNotification(Context context, String path) {
        NotificationConfig notifConfig = loadNotificationConfig();
        // canShowNotification also needs the stored intent, so nothing shows until
        // initNotification has set a non-null one.
        if (!canShowNotification(notifConfig.getNewFileDownloaded(), intent)) {
            return;
        }
        showFileNotification(
                context,
                path,
                notifConfig.getNewFileDownloaded().getTitle(),
                notifConfig.getNewFileDownloaded().getButtonText(),
                "OPEN_NOTIFICATION_FROM_OPEN_PDF");
    }

    @Override
    public final void showNewScreenshotNotification(Context context, String path) {
        NotificationConfig notifConfig = loadNotificationConfig();
        if (!canShowNotification(notifConfig.getScreenShoot(), intent)) {
            return;
        }
        showFileNotification(
                context,
                path,
                notifConfig.getScreenShoot().getTitle(),
                notifConfig.getScreenShoot().getButtonText(),
                "OPEN_NOTIFICATION_FROM_OPEN_SCREENSHOT");
    }

    @Override
    public final void showRecentAppNotification(Context context, Intent intent) {
        NotificationConfig config = loadNotificationConfig();
        // Checks the passed intent rather than the stored one, then stores it so later
        // notifications open it too.
        if (!canShowNotification(config.getRecent(), intent)) {
            return;
        }
        this.intent = intent;
        showBasicNotification(
                544,
                context,
                config.getRecent().getTitle(),
                config.getRecent().getContent(),
                "OPEN_NOTIFICATION_FROM_RECENT");
    }

    @Override
    public final void showRecentSpecial(Context context, String title, String content) {
        loadNotificationConfig();
        // Title and content come from the caller; only the stored intent is required, and null
        // texts are dropped by showBasicNotification.
        if (intent == null) return;
        showBasicNotification(
                544,
                context,
                title,
                content,
                "OPEN_NOTIFICATION_FROM_RECENT");
    }

    @Override
    public final void showAfter5MinNotification(Context context) {
        NotificationConfig config = loadNotificationConfig();
        if (!canShowNotification(config.getAfter5min(), intent)) {
            return;
        }
        // Ids 544, 546 and 547 differ from 545 and from each other, so each kind replaces only its
        // own earlier notification.
        showBasicNotification(
                546,
                context,
                config.getAfter5min().getTitle(),
                config.getAfter5min().getContent(),
                "OPEN_NOTIFICATION_FROM_AFTER_5MIN");
    }

    @Override
    public final void showAfter30MinNotification(Context context) {
        NotificationConfig config = loadNotificationConfig();
        // Checks only that the entry exists and is enabled, not the intent; showBasicNotification
        // supplies a fallback target and returns early on null texts.
        if (config.getAfter30min() != null && config.getAfter30min().getEnableNotification()) {
            showBasicNotification(
                    547,
                    context,
                    config.getAfter30min().getTitle(),
                    config.getAfter30min().getContent(),
                    "OPEN_NOTIFICATION_FROM_AFTER_30MIN");
        }
    }

    @Override
    public final NotificationConfig getNotificationConfig() {
        return loadNotificationConfig();
    }
}
