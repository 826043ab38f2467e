/*
 * Drives the document monitor service and the workers around it under Robolectric, checking the
 * notifications they post and the intents behind them. Before each test, WorkManager is set up
 * with an executor that runs jobs on the calling thread, and startMonitor builds, creates and
 * starts one DocumentFileMonitorService. The tests feed the service either real files in shared
 * storage or notification data saved in preferences. They then poll or idle the main looper until
 * the expected notification or started service appears. The reminder tests call
 * ScheduleNextCheckTask directly on a started service instead of waiting for it to be scheduled.
 */
package com.jaldavo.all.documentreader.documentapp.download_listen

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.SplashActivity
import com.jaldavo.all.documentreader.documentapp.activities.language.DataLanguage
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils
import com.jaldavo.all.documentreader.documentapp.download_listen.download_receiver.DocumentFileMonitorService
import com.jaldavo.all.documentreader.documentapp.download_listen.download_receiver.FileMonitorWorker
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean.SplashCleanActivity
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.work_manager.RepeatingNotificationWorker
import com.jaldavo.all.documentreader.documentapp.download_listen.download_receiver.ScheduleNextCheckTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.time.Duration
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class DocumentMonitorTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read fetches the NotificationManager from the context again.
     */
    private val manager get() = context.getSystemService(NotificationManager::class.java)

    @Before
    fun workManager() {
        // The host's part: WorkManager started with an executor that runs its jobs in place.
        try {
            // getInstance throws IllegalStateException while WorkManager is not set up, so
            // initialize runs only when no instance exists yet.
            WorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            WorkManager.initialize(context, Configuration.Builder().setExecutor(Executor { it.run() }).build())
        }
    }

    /**
     * Starts the service with flags 0 and start id 1; get returns the created service instance.
     */
    private fun startMonitor(): DocumentFileMonitorService =
        Robolectric.buildService(DocumentFileMonitorService::class.java).create().startCommand(0, 1).get()

    /**
     * Polls the posted notifications every 50 ms for one whose text equals text. It returns that
     * notification, or null once waitMs has passed, so a null result is how the test shows that
     * nothing was posted.
     */
    private fun postedFor(text: String, waitMs: Long): Notification? {
        val deadline = System.currentTimeMillis() + waitMs
        while (true) {
            shadowOf(manager).allNotifications.firstOrNull { it.extras.getString(Notification.EXTRA_TEXT) == text }?.let { return it }
            if (System.currentTimeMillis() > deadline) return null
            Thread.sleep(50)
        }
    }

    @Test
    fun newDocumentInDownloadPostsNotificationThatOpensItThroughSplash() {
        // The monitor watches the device's fixed shared-storage folders; the folder must exist
        // before it starts, and the file system's own events reach its FileObservers.
        val download = File("/storage/emulated/0/Download")
        // the first of its folders that this test makes, taken away again when it ends
        val made = generateSequence(download) { it.parentFile }.lastOrNull { !it.exists() }
        download.mkdirs()
        startMonitor()
        val pdf = File(download, "report.pdf").apply { writeText("%PDF-1.4") }
        val exe = File(download, "notes.exe").apply { writeText("x") }
        try {
            // Waits up to 10 s for the observer to report report.pdf; the !! turns a timeout into
            // a test failure.
            val posted = postedFor("File: report.pdf", 10_000)!!
            assertEquals(context.getString(R.string.file_download_notification_title), posted.extras.getString(Notification.EXTRA_TITLE))
            // savedIntent is the intent inside the PendingIntent that the notification fires on
            // tap.
            val tap = shadowOf(posted.contentIntent).savedIntent
            assertEquals(SplashActivity::class.java.name, tap.component!!.className)
            // The fileUri extra is a path string, turned into a canonical File before it is
            // compared with the file written above.
            assertEquals(pdf, File(tap.getStringExtra("fileUri")!!).canonicalFile)
            assertEquals("document", tap.getStringExtra("type_notify"))
            // The .exe in the same folder must post nothing. A short wait is enough here, since
            // the .exe has already had as long as the pdf took to be reported.
            assertNull(postedFor("File: notes.exe", 500))
        } finally {
            // Cleanup runs even when an assert fails, so the written files and any made folders do
            // not reach later tests.
            pdf.delete()
            exe.delete()
            made?.deleteRecursively()
        }
    }

    @Test
    fun reminderOfTheCurrentMinuteIsPosted() {
        val minute = SimpleDateFormat("HH:mm", Locale.US)
        val now = System.currentTimeMillis()
        // Four copies of one clean reminder, joined into the body of a JSON array.
        val items = (1..4).joinToString(",") { """{"title":"Tidy up","message":"Free space now","type":"clean"}""" }
        // Two keys, the current minute and the next, for example "09:15" and "09:16", so a run
        // that crosses into the next minute still finds an entry.
        val keys = listOf(now, now + 60_000).joinToString(",") { "\"${minute.format(Date(it))}\":[$items]" }
        // The data is stored under "en", and commit writes it before the service starts and reads
        // it.
        SharedPreferenceUtils.getInstance(context).editor.putString("CACHE_NOTIFY_DATA_ALL", """{"en":{$keys}}""").commit()
        val service = startMonitor()

        // Runs one check in place instead of waiting for the service to schedule it.
        ScheduleNextCheckTask(service).run()

        // single fails unless exactly one notification on the scheduled channel was posted, even
        // though eight entries were stored.
        val reminder = shadowOf(manager).allNotifications.single { it.channelId == "scheduled_notifications" }
        assertEquals(true, shadowOf(reminder.contentIntent).savedIntent.getBooleanExtra("IS_FROM_REPEAT_NOTIFY", false))
    }

    @Test
    fun firstStartDefaultMessagesPostTheReminderOfTheirTime() {
        // Grants the notification permission and sets up the splash screen. The loop below then
        // waits until default messages land in CACHE_NOTIFY_DATA_ALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val prefs = SharedPreferenceUtils.getInstance(context).sharedPreferences
        val deadline = System.currentTimeMillis() + 10_000
        // The loop allows up to 10 s of real time and advances the main looper 100 ms per round,
        // so work posted to the looper runs.
        while (prefs.getString("CACHE_NOTIFY_DATA_ALL", "").isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // The splash screen must have started the monitor service, and that start intent is used
        // to build the service.
        val start = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(DocumentFileMonitorService::class.java.name, start.component!!.className)
        val service = Robolectric.buildService(DocumentFileMonitorService::class.java, start).create().startCommand(0, 1).get()
        // a user who chose French at first start: the code the language chooser saves for it
        SharedPreferenceUtils.getInstance(context).editor.putString("language_name", DataLanguage.getLocale("french").language).commit()

        // the device's clock at 09:00:01, a time the default messages name
        val day = 86_400_000L
        // Zone offset in ms that makes local time 09:00:01, kept between minus and plus half a
        // day. If the UTC time of day is 20:00:00 (72,000,000), then 32,401,000 minus it is
        // -39,599,000, and Kotlin's % keeps that sign. Adding a day and a half gives 90,001,000; %
        // day gives 3,601,000; less half a day gives -39,599,000, about -11 h. 20:00 UTC then
        // reads as 09:00:01.
        val offset = ((9 * 3_600_000L + 1_000 - System.currentTimeMillis() % day) % day + day + day / 2) % day - day / 2
        val zone = TimeZone.getDefault()
        // The default zone is shared by the whole process, so it is put back in finally even if
        // the task throws.
        TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "nine"))
        try {
            ScheduleNextCheckTask(service).run()
        } finally {
            TimeZone.setDefault(zone)
        }

        val reminder = shadowOf(manager).allNotifications.single { it.channelId == "scheduled_notifications" }
        // Inflates the notification's custom layout into a throwaway parent so its TextViews can
        // be read.
        val shown = reminder.contentView.apply(context, FrameLayout(context))
        assertTrue(shown.findViewById<TextView>(R.id.txtTitle).text.isNotEmpty())
        // A time label equal to the repeat_notify string marks a clean reminder, which must open
        // SplashCleanActivity; any other label must open SplashActivity.
        val clean = shown.findViewById<TextView>(R.id.txtTime).text == context.getString(R.string.repeat_notify)
        val screen = if (clean) SplashCleanActivity::class.java else SplashActivity::class.java
        assertEquals(screen.name, shadowOf(reminder.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun monitorStartEnqueuesTheReminderAndMonitorWorkers() {
        // One clean reminder at 09:30; its unique work name checked below is repeat_notify_
        // followed by that time.
        SharedPreferenceUtils.getInstance(context).editor.putString(
            "CACHE_NOTIFY_DATA", """[{"type":"clean","time":"09:30","title":"t","message":"m"}]"""
        ).commit()
        startMonitor()
        // Idles the main looper so any work the service posted there has run before WorkManager is
        // queried.
        shadowOf(Looper.getMainLooper()).idle()

        val workManager = WorkManager.getInstance(context)
        // single fails unless exactly one request exists under that unique name.
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfosForUniqueWork("repeat_notify_09:30").get().single().state)
        // The monitor worker has no initial delay, so it may already be running.
        assertFalse(workManager.getWorkInfosForUniqueWork("file_monitor").get().single().state.isFinished)
    }

    @Test
    fun workersDoTheirWorkWhenRun() {
        val workManager = WorkManager.getInstance(context)
        // The current minute goes in as scheduled_time, with the notification id that the test
        // looks up later.
        val minute = SimpleDateFormat("HH:mm", Locale.US).format(Date())
        // result.get() blocks until each enqueue has completed.
        workManager.enqueue(
            OneTimeWorkRequestBuilder<RepeatingNotificationWorker>()
                .setInputData(Data.Builder().putString("scheduled_time", minute).putInt("notification_id", 240601).build())
                .build()
        ).result.get()
        // The file monitor worker; the effect checked below is that it starts
        // DocumentFileMonitorService.
        workManager.enqueue(OneTimeWorkRequestBuilder<FileMonitorWorker>().build()).result.get()

        // One 10 s deadline covers both waits below.
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(manager).getNotification(240601) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val reminder = shadowOf(manager).getNotification(240601)!!
        // The reminder the worker posted must open SplashCleanActivity.
        assertEquals(SplashCleanActivity::class.java.name, shadowOf(reminder.contentIntent).savedIntent.component!!.className)
        // peekNextStartedService leaves the started service in the queue, so the assert below can
        // take it.
        while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(
            DocumentFileMonitorService::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className
        )
    }
}
