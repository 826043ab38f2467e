/*
 * Shows one high-priority notification per file path. Tapping it reopens the app at
 * SplashActivity, and the notification then dismisses itself. On Android 8 and later, the new-file
 * channel is created first if it is missing.
 */
package com.jaldavo.all.documentreader.documentapp.download_listen

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.SplashActivity
import com.nlbn.ads.notification.NotificationChannels

/**
 * Posts the "new document" / "screenshot" notification; a tap opens the splash screen with
 * fileUri and type_notify, which routes the file to its viewer.
 */
object NotificationHelper {

    fun postNotification(context: Context, title: String, message: String, fullPath: String, type: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android 8; the channel is created once, when the lookup finds
        // none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && NotificationChannels.getNewFileChannel(manager) == null) {
            manager.createNotificationChannel(NotificationChannels.createNewFileChannel())
        }
        val intent = Intent(context, SplashActivity::class.java).apply {
            // NEW_TASK is needed because context may not be an Activity. CLEAR_TASK clears any
            // task the splash activity would join, so it starts afresh.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("fileUri", fullPath)
            putExtra("type_notify", type)
        }
        // One notification per file: the path gives both the id and the request code.
        val id = fullPath.hashCode()
        // UPDATE_CURRENT puts the latest extras into an existing intent with the same request
        // code. Two paths with equal hash codes share one notification and one intent.
        val pendingIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, NotificationChannels.NEW_FILE_NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.img_notification_small)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .build()
        // A later call with the same id replaces the notification already shown.
        manager.notify(id, notification)
    }
}
