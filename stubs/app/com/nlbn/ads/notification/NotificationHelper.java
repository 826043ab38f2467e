// Stand-in for the ad library's NotificationHelper (the library's core is not served).
// The abstract base that the app's com/nlbn NotificationHelperImpl implements.
package com.nlbn.ads.notification;

import android.content.Context;
import android.content.Intent;

public abstract class NotificationHelper {
    public abstract void initNotification(Intent intent);

    public abstract void setCurrentPathFile(String path);

    public abstract void showNewFileDownloadedNotification(Context context, String path);

    public abstract void showNewScreenshotNotification(Context context, String path);

    public abstract void showRecentAppNotification(Context context, Intent intent);

    public abstract void showRecentSpecial(Context context, String title, String content);

    public abstract void showAfter5MinNotification(Context context);

    public abstract void showAfter30MinNotification(Context context);

    public abstract NotificationConfig getNotificationConfig();
}
