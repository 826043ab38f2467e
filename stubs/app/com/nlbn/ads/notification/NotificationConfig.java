// Stand-in for the ad library's NotificationConfig (the library's core is not served).
// The Gson model of the remote config value "notification_config"; the JSON names are the
// field names below. A missing entry stays null, and NotificationHelperImpl then shows nothing.
package com.nlbn.ads.notification;

public class NotificationConfig {
    private NotificationAttribute newFileDownloaded;
    private NotificationAttribute screenShoot;
    private NotificationAttribute recent;
    private NotificationAttribute after5min;
    private NotificationAttribute after30min;

    public NotificationAttribute getNewFileDownloaded() {
        return newFileDownloaded;
    }

    public NotificationAttribute getScreenShoot() {
        return screenShoot;
    }

    public NotificationAttribute getRecent() {
        return recent;
    }

    public NotificationAttribute getAfter5min() {
        return after5min;
    }

    public NotificationAttribute getAfter30min() {
        return after30min;
    }
}
