/*
 * Posts the daily cleanup reminder for the time slot the worker was scheduled with. It reads a
 * cached map of language to time slot to texts from shared preferences, then picks text for the
 * saved language and its "scheduled_time" input. It posts only when the clock is within five
 * minutes of that slot. The notification uses small and big custom layouts coloured for day or
 * night and opens SplashCleanActivity with extras marking a repeat-notification launch. Both the
 * skip path and the post path report success.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.work_manager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean.SplashCleanActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import java.util.Calendar
import kotlin.math.abs
import kotlin.random.Random

class RepeatingNotificationWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // Parse JSON
        val messageMapJson = SharedPreferenceUtils.getInstance(context).sharedPreferences
            .getString("CACHE_NOTIFY_DATA_ALL", "")
        // A null or non-map parse result falls back to an empty map, which later forces the
        // default text and skips the time check.
        val messageMap: Map<String, Map<String, List<CachedNotificationText>>> = try {
            Gson().fromJson<Any>(
                messageMapJson,
                object : TypeToken<Map<String, Map<String, List<CachedNotificationText>>>>() {}.type
            ) as? Map<String, Map<String, List<CachedNotificationText>>> ?: emptyMap()
        } catch (e: JSONException) {
            e.printStackTrace()
            emptyMap()
        }

        // The default id matches the base id ScheduledNotificationManager adds its list index to.
        val notifyId = inputData.getInt("notification_id", 240600)
        var title: String? = "Morning cleanup time"
        var message: String? = "Boost speed by removing yesterday’s clutter!"
        // With no cached map, scheduledTime is empty, so the time check below passes and the
        // default title and message are posted.
        val scheduledTime = if (messageMap.isNotEmpty()) {
            val language = SharedPreferenceUtils.getInstance(context).sharedPreferences
                .getString("language_name", "") ?: ""

            val time = inputData.getString("scheduled_time") ?: ""
            val list = messageMap[language]?.get(time)
            // A language or slot with no entries keeps the default title and message but still
            // runs the time check.
            if (!list.isNullOrEmpty()) {
                // Picks one of the first four entries (of all, when fewer) at random.
                val item = list[Random.nextInt(0, minOf(4, list.size))]
                title = item.title
                message = item.message
            }
            time
        } else ""

        // validate time
        try {
            // Times are read as "h:mm" with an optional AM/PM; for example, "9:30 PM" gives hour 9
            // % 12 + 12 = 21 and sched 1290, and at 21:33 curr is 1293 and diff is 3, so the run
            // is valid.
            val valid = if (scheduledTime.isNotEmpty()) {
                val cleaned = scheduledTime.replace("PM", "").replace("AM", "").trim()
                val parts = cleaned.split(":")
                val hour = parts[0].toInt().let {
                    // The % 12 maps "12 AM" to hour 0 and "12 PM" to hour 12; text without AM or
                    // PM is taken as a 24-hour hour.
                    if (scheduledTime.contains("PM")) it % 12 + 12
                    else if (scheduledTime.contains("AM")) it % 12 else it
                }
                val minute = parts[1].toInt()
                val now = Calendar.getInstance()
                val sched = hour * 60 + minute
                val curr = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
                val diff = abs(sched - curr)
                // The wrap-around distance handles midnight: sched 1438 ("11:58 PM") against curr
                // 2 (00:02) gives diff 1436, and 1440 - 1436 = 4, which is within 5.
                minOf(diff, 24 * 60 - diff) <= 5
            } else true
            // Returning success for an off-time run leaves the periodic work scheduled while
            // posting nothing.
            if (!valid) return Result.success()
        } catch (_: Exception) { }

        // Build notification
        val notificationManager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O; this creates the channel on every run
        // before posting to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "scheduled_notifications",
                "Scheduled Notifications",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.setShowBadge(true)
            notificationManager.createNotificationChannel(channel)
        }
        val clickIntent = Intent(context, SplashCleanActivity::class.java).apply {
            putExtra("IS_FROM_NOTIFY", true)
            putExtra("IS_FROM_REPEAT_NOTIFY", true)
        }
        // Using notifyId as the request code keeps one PendingIntent per slot, and
        // FLAG_UPDATE_CURRENT refreshes its extras on each run.
        val clickPending = PendingIntent.getActivity(
            context, notifyId, clickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // RemoteViews
        val bigView = RemoteViews(context.packageName, R.layout.view_noti_clean_big)
        val smallView = RemoteViews(context.packageName, R.layout.view_noti_clean_small)
        val mode = context.resources.configuration.uiMode
        // The custom layouts get white text in night mode and black text otherwise, applied alike
        // to both views.
        val textColor = if ((mode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES) Color.WHITE else Color.BLACK
        bigView  .setTextColor(R.id.tvMessage, textColor)
        bigView  .setTextColor(R.id.tvValue,   textColor)
        smallView.setTextColor(R.id.tvMessage, textColor)
        smallView.setTextColor(R.id.tvValue,   textColor)
        // One random image is chosen and shared by both views, so the collapsed and expanded forms
        // match.
        val img = listOf(
            R.drawable.img1, R.drawable.img2, R.drawable.img3,
            R.drawable.img4, R.drawable.img5, R.drawable.img6,
            R.drawable.img7
        ).random()
        smallView.setImageViewResource(R.id.ivImage, img)
        bigView  .setImageViewResource(R.id.ivImage, img)
        // title and message may be null when the cached entry had nulls.
        smallView.setTextViewText(R.id.tvMessage, title)
        smallView.setTextViewText(R.id.tvValue,   message)
        bigView  .setTextViewText(R.id.tvMessage, title)
        bigView  .setTextViewText(R.id.tvValue,   message)
        val builder = NotificationCompat
            .Builder(context, "scheduled_notifications")
            .setCustomContentView(smallView)
            .setCustomBigContentView(bigView)
            .setSmallIcon(R.drawable.ic_icon_notification)
            .setColor(Color.parseColor("#F44336"))
            .setContentIntent(clickPending)
            .setAutoCancel(false)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
        // Posting under the slot's id replaces that slot's previous reminder instead of stacking a
        // new one.
        notificationManager.notify(notifyId, builder.build())
        return Result.success()
    }
}
