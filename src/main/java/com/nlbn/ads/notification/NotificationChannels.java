/*
 * Static helpers that build and look up the app's notification channels, plus a few that build
 * file-system exceptions, paths and a date formatter. Each create method returns a new channel
 * object that takes effect only once passed to NotificationManager.createNotificationChannel. The
 * get methods return null while no channel with that ID is registered. The new-file and recent
 * channels use their ID as the name users see; the others have readable names.
 */
package com.nlbn.ads.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.format.DateTimeFormatter;

public abstract class NotificationChannels {

    public static final String NEW_FILE_NOTIFICATION_CHANNEL_ID="new_file_notification_channel";
    /**
     * Returns null until a channel from createNewFileChannel has been registered on this manager,
     * which callers use to decide whether to create it.
     */
    public static NotificationChannel getNewFileChannel(NotificationManager m) {
        return m.getNotificationChannel(NEW_FILE_NOTIFICATION_CHANNEL_ID);
    }
    public static NotificationChannel createNewFileChannel() {
        // High importance lets this channel's notifications make sound and appear as heads-up; the
        // ID doubles as the name shown in system settings.
        return new NotificationChannel(
                NotificationChannels.NEW_FILE_NOTIFICATION_CHANNEL_ID,
                NotificationChannels.NEW_FILE_NOTIFICATION_CHANNEL_ID,
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    public static final String RECENT_NOTIFICATION_CHANNEL_ID="recent_notification_channel";
    public static NotificationChannel createRecentChannel() {
        return new NotificationChannel(
                NotificationChannels.RECENT_NOTIFICATION_CHANNEL_ID,
                NotificationChannels.RECENT_NOTIFICATION_CHANNEL_ID,
                NotificationManager.IMPORTANCE_HIGH
        );
    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createFileObserverChannel() {
        // Low importance keeps this channel's notifications silent.
        return new NotificationChannel(
                Notification_Channel_ID,
                "File Observer Service",
                NotificationManager.IMPORTANCE_LOW
        );
    }
    /**
     * Declared after its use above; as a static final String it is a compile-time constant, so
     * that order does not matter.
     */
    public static final String Notification_Channel_ID = "FileObserverChannel";

    // Creates a notification channel for showing download-related notifications
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static NotificationChannel createDownloadChannel() {
        // Creates a new NotificationChannel instance
        return new NotificationChannel(
                "download_channel", // ID of the notification channel
                "Download Notifications", // name of the channel shown to users
                NotificationManager.IMPORTANCE_HIGH // importance level of the channel, which determines how intrusive it is to display notifications
        );
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void emptyHookQ() {
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void setDownloadDescription(NotificationChannel channel) {
        // Sets the description of the channel
        channel.setDescription("Notify when file is available for download");
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel getReminderChannel(NotificationManager manager) {
        // Returns null while the reminder channel has not been created on this manager.
        return manager.getNotificationChannel(REMINDER_NOTIFICATION_CHANNEL_ID);
    }

    public static final String REMINDER_NOTIFICATION_CHANNEL_ID = "reminder_channel";

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static NotificationChannel createReminderChannel() {
        return new NotificationChannel(
                REMINDER_NOTIFICATION_CHANNEL_ID,
                "Reminder Notifications",
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void emptyHookA() {
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void setReminderDescription(NotificationChannel channel) {
        channel.setDescription("Notifications to remind user to come back");
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static FileSystemException newFileSystemException(String mFile) {
        return new FileSystemException(mFile);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void emptyHookX() {
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static FileSystemLoopException newFileSystemLoopException(String path) {
        return new FileSystemLoopException(path);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Path buildPath(String[] strings) {
        // Joins the segments onto an empty first element, so {"a","b"} yields the relative path
        // a/b and an empty array yields the empty path.
        return Paths.get("", strings);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static DateTimeFormatter createDateFormatter() {
        // Prints year-month-day, a literal T, 24-hour time to seconds, then the zone offset such
        // as +0000; the value being formatted must carry an offset, which a plain LocalDateTime
        // does not.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Path buildParentPath(String[] strings) {
        // Like buildPath but prefixed with "..", so {"a","b"} yields ../a/b, one level above the
        // current directory.
        return Paths.get("..", strings);
    }
}
