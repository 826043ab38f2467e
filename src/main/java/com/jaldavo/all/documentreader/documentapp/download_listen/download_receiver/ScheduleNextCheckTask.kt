/*
 * Runs once per check on the service's Timer thread: it reads stored reminder data, shows at most
 * one reminder for the current language and minute, and then queues the next run 60 seconds later.
 * The stored JSON maps a language name to a map from an "HH:mm" key to a list of items. Each item
 * supplies the title, message and type passed to showNotification.
 */
package com.jaldavo.all.documentreader.documentapp.download_listen.download_receiver

import android.util.Log
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.Locale
import java.util.TimerTask

class ScheduleNextCheckTask(private val service: DocumentFileMonitorService) : TimerTask() {

    override fun run() {

        val sharedPref =
            SharedPreferenceUtils.instance(service).prefs
        val json = sharedPref.getString("CACHE_NOTIFY_DATA_ALL", "")

        try {
            // The top level must be a JSON object; blank or non-object data is only logged, and
            // the run still reaches the reschedule below.
            if (json.isNullOrBlank() || !json.trim().startsWith("{")) {
                Log.w("DocumentMonitor", "Scheduled notification data is invalid or missing.")
            } else {
                val gson = Gson()

                val type = object : TypeToken<Map<String, Map<String, List<MessageItem>>>>() {}.type
                @Suppress("UNCHECKED_CAST")
                val allLangNotifyData =
                    gson.fromJson<Any>(json, type) as Map<String, Map<String, List<MessageItem>>>

                val now = Calendar.getInstance()
                // Builds a zero-padded 24-hour key, so 9:05 gives "09:05"; Locale.ROOT keeps ASCII
                // digits whatever the device locale.
                val currentMinuteKey =
                    String.format(Locale.ROOT, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE))

                if (allLangNotifyData.isNotEmpty()) {
                    val currentLang =
                        SharedPreferenceUtils.instance(service).prefs.getString("language_name", "en")
                    // A missing language or minute yields null, so nothing is shown for that run.
                    val todayNotifyList = allLangNotifyData[currentLang ?: ""]?.get(currentMinuteKey)

                    todayNotifyList?.let {
                        // Picks an index from 0 to 3, or below the list size when it holds fewer
                        // than four items. An empty list throws, and the catch below logs it.
                        val indexRandom = (0 until minOf(4, it.size)).random()
                        val randomNotify = it[indexRandom]

                        service.showNotification(
                            randomNotify.title,
                            randomNotify.message,
                            randomNotify.type
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("DocumentMonitor", "Error parsing scheduled notification data: ${e.message}")
        }

        // Runs after the try even when parsing fails, so bad data does not end the chain. The
        // delay counts from the end of this run, and a null checkTimer after onDestroy stops the
        // chain.
        service.checkTimer?.schedule(
            ScheduleNextCheckTask(service),
            60_000
        ) // kiểm tra mỗi phút
    }
}
