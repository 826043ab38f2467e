/*
 * Turns the cached notification list into WorkManager jobs. For each entry it parses the time,
 * works out the delay until its next occurrence and enqueues a unique daily
 * RepeatingNotificationWorker. Each job carries the raw time string and a notification id. The
 * worker later uses that same string to choose its text and to check that it runs on time.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.work_manager

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils
import com.jaldavo.all.documentreader.documentapp.download_listen.download_receiver.FileMonitorWorker
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ScheduledNotificationManager {

    /**
     * Only time is read here; the other fields just have to parse.
     */
    data class NotificationData(
        @SerializedName("type")
        val type: String,
        @SerializedName("time")
        val time: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("message")
        val message: String
    )

    companion object {
        /**
         * Enqueues one daily RepeatingNotificationWorker per "HH:mm" entry of the list the splash
         * screen saved (CACHE_NOTIFY_DATA), first run at its next occurrence, and the 15-minute
         * FileMonitorWorker that keeps the monitor service running.
         */
        fun schedule(context: Context) {
            val workManager = WorkManager.getInstance(context)
            val json = SharedPreferenceUtils.getInstance(context).sharedPreferences
                .getString("CACHE_NOTIFY_DATA", "")
            // An empty or absent preference yields null from Gson, which becomes an empty list, so
            // only the file monitor is enqueued.
            val list: List<NotificationData> = Gson().fromJson<List<NotificationData>>(
                json, object : TypeToken<List<NotificationData>>() {}.type
            ) ?: emptyList()
            list.forEachIndexed { index, item ->
                val parts = item.time.replace("PM", "").replace("AM", "").trim().split(":")
                val now = Calendar.getInstance()
                val next = (now.clone() as Calendar).apply {
                    set(Calendar.HOUR_OF_DAY, parts[0].toInt().let {
                        if (item.time.contains("PM")) it % 12 + 12
                        else if (item.time.contains("AM")) it % 12 else it
                    })
                    set(Calendar.MINUTE, parts[1].toInt())
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                    // A time at or before now moves to tomorrow; for example, at 10:00 an entry of
                    // "9:00 AM" gets a delay of 23 hours.
                    if (!after(now)) add(Calendar.DAY_OF_MONTH, 1)
                }
                val request = PeriodicWorkRequestBuilder<RepeatingNotificationWorker>(1, TimeUnit.DAYS)
                    .setInitialDelay(next.timeInMillis - now.timeInMillis, TimeUnit.MILLISECONDS)
                    .setInputData(
                        Data.Builder()
                            .putString("scheduled_time", item.time)
                            .putInt("notification_id", 240600 + index)
                            .build()
                    )
                    .build()
                // Work is keyed by the time string, so two entries with the same time share one
                // job, and the later entry's request replaces the earlier one; UPDATE also
                // replaces an existing job's delay and data on each reschedule.
                workManager.enqueueUniquePeriodicWork(
                    "repeat_notify_${item.time}", ExistingPeriodicWorkPolicy.UPDATE, request
                )
            }
            // KEEP leaves an already-enqueued monitor untouched, and 15 minutes is the shortest
            // period WorkManager allows.
            workManager.enqueueUniquePeriodicWork(
                "file_monitor", ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequestBuilder<FileMonitorWorker>(15, TimeUnit.MINUTES).build()
            )
        }
    }
}
