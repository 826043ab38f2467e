/*
 * Runs as a long-lived started service that watches download and messaging-app folders and posts a
 * notification when a document or screenshot appears in one of them. onCreate creates one
 * FileObserver per folder, and each observer's callback passes new file names to
 * handleDocumentEvent or handleScreenshotEvent, which filter by extension. onCreate also starts a
 * Timer whose ScheduleNextCheckTask queues itself again every minute and calls showNotification
 * for stored reminders. onStartCommand and onConfigurationChanged both call
 * showForegroundNotification, which builds the persistent custom notification, wires its buttons
 * through bindClickIntents and promotes the service to the foreground. onDestroy undoes onCreate
 * through the shared fileObservers and checkTimer fields.
 */
package com.jaldavo.all.documentreader.documentapp.download_listen.download_receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.os.FileObserver
import android.os.IBinder
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.SplashActivity
import com.jaldavo.all.documentreader.documentapp.download_listen.NotificationHelper
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean.SplashCleanActivity
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.work_manager.ScheduledNotificationManager
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import w.ForegroundNotifier
import java.io.File
import java.util.Timer

class DocumentFileMonitorService : Service() {

    /**
     * Folders watched for downloaded documents, as absolute primary-storage paths not resolved
     * through Environment; each entry gets its own observer in onCreate, and an entry whose
     * observer throws is logged and skipped without stopping the others.
     */
    val watchedPaths = listOf(
        "/storage/emulated/0/Download/",
        "/storage/emulated/0/Download/Zalo/",
        "/storage/emulated/0/Telegram/Telegram Documents/",
        "/storage/emulated/0/Telegram/Telegram Files/",
        "/storage/emulated/0/Telegram/",
        "/storage/emulated/0/WhatsApp/Media/WhatsApp Documents/",
        "/storage/emulated/0/Zalo/",
        "/storage/emulated/0/Viber/",
        "/storage/emulated/0/Android/data/com.zing.zalo/files/ZaloDownload",
        "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images",
        "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video",
        "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents",
        "/storage/emulated/0/Telegram/Telegram Documents",
        "/storage/emulated/0/Telegram/Telegram Images",
        "/storage/emulated/0/Telegram/Telegram Video",
        "/storage/emulated/0/Messenger",
        "/storage/emulated/0/Android/data/com.facebook.orca/files",
        "/storage/emulated/0/Download/Instagram",
        "/storage/emulated/0/Download",
        "/storage/emulated/0/DCIM/TikTok",
        "/storage/emulated/0/Snapchat",
        "/storage/emulated/0/Viber/Media/Viber Images",
        "/storage/emulated/0/Viber/Media/Viber Video",
        "/storage/emulated/0/Viber/Media/Viber Documents"
    )

    /**
     * Screenshot folders under the public Pictures and DCIM roots; onCreate only observes those
     * that already exist, so a folder created later is not watched until the service is created
     * again.
     */
    val screenshotDirectories = listOf(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/Screenshots",
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + "/Screenshots"
    )

    // Define the file extensions you want to monitor
    val documentExtensions =
        setOf("xls", "xlsx", "html", "htm", "pdf", "ppt", "pptx", "pft", "txt", "doc", "docx")
    /**
     * Lowercase extensions accepted by handleScreenshotEvent; the file's extension is lowercased
     * before the check, so "shot.PNG" matches.
     */
    val imageExtensions = setOf("png", "jpg", "jpeg", "webp")

    /**
     * Every observer started in onCreate, kept so onDestroy can stop them; an observer only
     * delivers events between startWatching and stopWatching.
     */
    private val fileObservers = mutableListOf<FileObserver>()
    /**
     * Timer shared with ScheduleNextCheckTask, which reaches it only through this field to queue
     * its successor; onDestroy cancels it and sets it to null so a task already running queues
     * nothing more.
     */
    var checkTimer: Timer? = null

    /**
     * Returns null, so the service cannot be bound and runs only as a started service.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        Log.d("24hq", "onCreate: start Service")

        watchedPaths.forEach { path ->
            try {
                // The File-based constructor exists from Android 10 (API 29); older releases only
                // have the String-path one. The mask MOVED_TO or CREATE reports files moved into
                // the folder and files newly created there, not edits or deletions.
                val observer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    @Suppress("DEPRECATION")
                    object : FileObserver(File(path), FileObserver.MOVED_TO or FileObserver.CREATE) {
                        override fun onEvent(event: Int, pathDetect: String?) {
                            // onEvent runs on the observer's own background thread, and pathDetect
                            // is the name relative to the watched folder; a null name carries no
                            // file and is dropped.
                            pathDetect?.let {
                                handleDocumentEvent(event, it, path)
                            }
                        }
                    }
                } else {
                    object : FileObserver(path, FileObserver.MOVED_TO or FileObserver.CREATE) {
                        override fun onEvent(event: Int, pathDetect: String?) {
                            pathDetect?.let {
                                handleDocumentEvent(event, it, path)
                            }
                        }
                    }
                }
                // Watching begins only here, and the observer is stored so onDestroy can stop it
                // later.
                observer.startWatching()
                fileObservers.add(observer)
            } catch (e: Exception) {
                Log.d("24hq", "Skip file not valid: ${e.message}", e)
            }
        }

        screenshotDirectories.forEach { path ->
            try {
                // A missing folder is skipped silently, unlike a thrown exception, which is logged
                // below.
                if (File(path).exists()) {
                    val observer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        @Suppress("DEPRECATION")
                        object : FileObserver(File(path), FileObserver.MOVED_TO or FileObserver.CREATE) {
                            override fun onEvent(event: Int, pathDetect: String?) {
                                pathDetect?.let {
                                    handleScreenshotEvent(event, it, path)
                                }
                            }
                        }
                    } else {
                        object : FileObserver(path, FileObserver.MOVED_TO or FileObserver.CREATE) {
                            override fun onEvent(event: Int, pathDetect: String?) {
                                pathDetect?.let {
                                    handleScreenshotEvent(event, it, path)
                                }
                            }
                        }
                    }
                    observer.startWatching()
                    fileObservers.add(observer)
                }
            } catch (e: Exception) {
                Log.d("24hq", "Skip file screenshots not valid: ${e.message}", e)
            }
        }


        // The first check runs 60 seconds after creation as a one-shot task; each
        // ScheduleNextCheckTask then queues the next one itself on this same Timer, giving a chain
        // of roughly one run per minute.
        checkTimer = Timer()
        checkTimer?.schedule(
            ScheduleNextCheckTask(this),
            60000
        ) // kiểm tra mỗi phút
        // The reminders saved "for the service" and the worker that keeps this service running.
        ScheduledNotificationManager.schedule(this)
    }

    /**
     * Called from a document observer with the event code, the name relative to dir, and the
     * watched folder. Only MOVED_TO or CREATE codes go on. The extension comes from the name alone
     * and is lowercased, so "Report.PDF" gives "pdf" and is accepted, while "notes.md" is logged
     * and ignored. A match posts a notification through NotificationHelper with the joined path
     * and the "document" tag; any exception while building or posting it is printed and swallowed,
     * so the observer thread keeps running.
     */
    private fun handleDocumentEvent(event: Int, name: String, dir: String) {
        Log.d("24hq", "actionEvenWatchingFile: $event --- $name")
        if (event == FileObserver.MOVED_TO || event == FileObserver.CREATE) {
            val fullPath = "${dir}/${name}"
            val file = File(name)
            val fileName = file.name
            val extension = file.extension.lowercase()

            if (extension in documentExtensions) {
                try {
                    val context = applicationContext
                    val title = getString(R.string.file_download_notification_title)
                    val message = "File: $fileName"

                    NotificationHelper.postNotification(
                        context,
                        title,
                        message,
                        fullPath,
                        "document"
                    )
                    Log.d("24hq", "fullPath: $fullPath")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                Log.d("24hq", "Skip file not valid: $fileName")
            }
        }
    }
    /**
     * Follows the same flow as handleDocumentEvent for screenshot folders, with these differences:
     * the extension comes from the joined full path, and only image extensions pass. The file name
     * becomes the title, a fixed string becomes the message, and the tag is "screenshot". Other
     * extensions are dropped without a log line.
     */
    private fun handleScreenshotEvent(event: Int, name: String, dir: String) {
        Log.d("24hq", "actionScreenshotDetected: $event --- $name")
        if (event == FileObserver.MOVED_TO || event == FileObserver.CREATE) {
            val fullPath = "${dir}/${name}"
            val file = File(fullPath)
            val fileName = file.name
            val extension = file.extension.lowercase()

            if (extension in imageExtensions) {
                try {
                    val context = applicationContext
                    val title = fileName.toString()
                    val message = getString(R.string.screenshot_detect)

                    NotificationHelper.postNotification(
                        context,
                        title,
                        message,
                        fullPath,
                        "screenshot"
                    )
                    Log.d("24hq", "fullPath: $fullPath")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling first and nulling the field means a ScheduleNextCheckTask that is mid-run
        // finds no timer and does not reschedule.
        checkTimer?.cancel()
        checkTimer = null
        // Stops each observer so no more events reach the handlers once the service is gone.
        fileObservers.forEach { it.stopWatching() }
    }

    /**
     * Builds the persistent notification with collapsed and expanded custom layouts and makes the
     * service a foreground service with it. It runs on every start command and configuration
     * change, so it must stay repeatable: creating the channel again with the same id adds no
     * second channel, and posting under the same foreground id replaces the earlier notification.
     * A RuntimeException anywhere in building or starting is caught, and the service stops itself
     * instead of crashing.
     */
    fun showForegroundNotification() {
        try {
            // Tạo channel cho Android 8.0+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Silent channel hidden from the lock screen; once a channel exists, creating it
                // again with the same id leaves most of its settings, such as importance and
                // sound, as they already are.
                val channel = NotificationChannel(
                    "download_monitor_channel",
                    "Document Monitor Service",
                    NotificationManager.IMPORTANCE_NONE  // No sound, only display
                ).apply {
                    setSound(null, null)
                    enableLights(false)
                    enableVibration(false)
                    setShowBadge(false)
                    lockscreenVisibility = Notification.VISIBILITY_SECRET
                    importance = NotificationManager.IMPORTANCE_NONE
                    canBypassDnd()
                }
                getSystemService(NotificationManager::class.java)!!
                    .createNotificationChannel(channel)
            }

            val remoteViewsCollapsed = RemoteViews(packageName, R.layout.notification_document)
            val remoteViewsExpanded =
                RemoteViews(packageName, R.layout.notification_document_expand)

            // The night bits of uiMode decide the color: UI_MODE_NIGHT_YES gives white text, and
            // anything else, including an undefined night mode, gives black.
            val isDarkMode =
                (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            val textColor = if (isDarkMode) Color.WHITE else Color.BLACK

            // The same three text ids are colored in both layouts, so each layout file must
            // contain views with those ids.
            remoteViewsExpanded.setTextColor(R.id.txtClean, textColor)
            remoteViewsExpanded.setTextColor(R.id.txtFile, textColor)
            remoteViewsExpanded.setTextColor(R.id.txtStatus, textColor)

            remoteViewsCollapsed.setTextColor(R.id.txtClean, textColor)
            remoteViewsCollapsed.setTextColor(R.id.txtFile, textColor)
            remoteViewsCollapsed.setTextColor(R.id.txtStatus, textColor)


            bindClickIntents(remoteViewsExpanded, remoteViewsCollapsed)

            // Ongoing and not auto-cancelled, so it cannot be swiped or tapped away while the
            // service runs; the system shows the collapsed view normally and the expanded one when
            // the notification is opened.
            val notification = NotificationCompat.Builder(this, "download_monitor_channel")
                .setSmallIcon(R.drawable.img_notification_small)
                .setColor(Color.parseColor("#F44336"))
                .setCustomBigContentView(remoteViewsExpanded)
                .setCustomContentView(remoteViewsCollapsed)
                .setOngoing(true)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .setAutoCancel(false)
                .setSilent(false)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(false)
                .build()

            // Start foreground với notification
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // From Android 14 the start goes through ForegroundNotifier; below that
                // startForeground uses the fixed id 1, so each repeat call updates the same
                // notification.
                ForegroundNotifier.start(this, notification)
            } else {
                @Suppress("WRONG_CONSTANT")
                startForeground(1, notification)
            }
        } catch (e: RuntimeException) {
            // Nếu không thể start foreground service, thử dừng service
            stopSelf()
        }
    }

    /**
     * Attaches one PendingIntent per button to both the expanded and collapsed views. Each button
     * uses its own request code (100, 200, 300, 0) because PendingIntents that differ only in
     * extras count as the same one. With a shared code, FLAG_UPDATE_CURRENT would overwrite the
     * extras; for example, if Documents and Scan both used 200, both buttons would carry SCAN.
     * FLAG_IMMUTABLE is set because Android 12 and later demand an explicit mutability flag.
     */
    fun bindClickIntents(
        remoteViews: RemoteViews,
        remoteViewsCollapsed: RemoteViews,
    ) {
        // ==== Button Clean
        // ✅ Luôn dùng cleanPending
        val cleanIntent = if (AdsConfig.isFullAdsEnabled()) {
            // With full ads enabled, the clean button opens SplashCleanActivity directly;
            // otherwise SplashActivity is opened with ACTION_NOTIFY set to CLEAN_FILE.
            Intent(this, SplashCleanActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        } else {
            Intent(this, SplashActivity::class.java).apply {
                val dataIntent = "CLEAN_FILE"
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("ACTION_NOTIFY", dataIntent)
            }
        }
        // Every intent built here carries IS_FROM_NOTIFY true and clears the existing task before
        // starting.
        cleanIntent.putExtra("IS_FROM_NOTIFY", true)

        val cleanPending = PendingIntent.getActivity(
            this, 100, cleanIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.btnClean, cleanPending)
        remoteViewsCollapsed.setOnClickPendingIntent(R.id.btnClean, cleanPending)

        // ==== Button Documents
        val openDocumentIntent = Intent(this, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("ACTION_NOTIFY", "DOCUMENT")
        }
        openDocumentIntent.putExtra("IS_FROM_NOTIFY", true)
        val pendingDocument = PendingIntent.getActivity(
            this, 200, openDocumentIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.btnFileSelected, pendingDocument)

        remoteViewsCollapsed.setOnClickPendingIntent(R.id.btnFileSelected, pendingDocument)

        // ==== Button Scan

        val openScanIntent = Intent(this, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("ACTION_NOTIFY", "SCAN")
        }
        openScanIntent.putExtra("IS_FROM_NOTIFY", true)

        val pendingScan = PendingIntent.getActivity(
            this, 300, openScanIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.btnScan, pendingScan)
        remoteViewsCollapsed.setOnClickPendingIntent(R.id.btnScan, pendingScan)

        // ==== MainView
        val openMainIntent = Intent(this, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        openMainIntent.putExtra("IS_FROM_NOTIFY", true)
        val pendingMain = PendingIntent.getActivity(
            this, 0, openMainIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Taps outside the buttons land on the root layouts, whose ids differ between the expanded
        // and collapsed files, and open SplashActivity with no ACTION_NOTIFY extra.
        remoteViews.setOnClickPendingIntent(R.id.layoutNotificationExpand, pendingMain)
        remoteViewsCollapsed.setOnClickPendingIntent(R.id.layoutNotificationSmall, pendingMain)
    }

    /**
     * Posts one reminder notification; ScheduleNextCheckTask calls it from the timer thread with a
     * stored title, message and type. A type of "clean" opens SplashCleanActivity and labels the
     * header with the repeat text; any other type opens SplashActivity with ACTION_NOTIFY DOCUMENT
     * and the document label. Each call posts a separate notification with a background picked at
     * random from seven drawables.
     */
    fun showNotification(title: String, message: String, type: String) {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val builder: NotificationCompat.Builder
        val intent: Intent

        // Tạo channel id
        val channelId = "scheduled_notifications"

        // thong bao lap lai
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    "Reminder",
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.apply {
                    enableLights(true)
                    lightColor = Color.RED
                    enableVibration(false)
                    setSound(null, null)
                    description = "Reminder"
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    setShowBadge(false)
                }
                notificationManager.createNotificationChannel(channel)
            }
        }

        // Milliseconds modulo 100000 give an id from 0 to 99999, used as both the notification id
        // and the PendingIntent request code, so each reminder gets its own tap target; a clock
        // value ending in 123456789 gives 56789. Ids repeat every 100 seconds, and a repeated id
        // replaces the earlier notification.
        val notificationId = (System.currentTimeMillis() % 100000).toInt()

        if (type == "clean") {
            intent = Intent(this, SplashCleanActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("IS_FROM_NOTIFY", true)
                putExtra("IS_FROM_REPEAT_NOTIFY", true)
            }
        } else {
            intent = Intent(this, SplashActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("ACTION_NOTIFY", "DOCUMENT")
            }
        }

        val pendingIntent = PendingIntent.getActivity(
            this, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val remoteViews = RemoteViews(packageName, R.layout.notification_lap_lai)
        val remoteViewsExpanded =
            RemoteViews(packageName, R.layout.notification_lap_lai_expanded)
        // Set label - expanded layout
        remoteViewsExpanded.setTextViewText(
            R.id.txtTime,
            getString(if (type == "clean") R.string.repeat_notify else R.string.document)
        )
        // Set label - collapsed layout
        remoteViews.setTextViewText(
            R.id.txtTime,
            getString(if (type == "clean") R.string.repeat_notify else R.string.document)
        )

        // Check night mode for both layouts
        val isDarkMode =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val textColor = if (isDarkMode) Color.WHITE else Color.BLACK

        // Set text colors for collapsed layout
        remoteViews.setTextColor(R.id.txtTitle, textColor)
        remoteViews.setTextColor(R.id.txtDetails, textColor)

        // Set text colors for expanded layout
        remoteViewsExpanded.setTextColor(R.id.txtTitle, textColor)
        remoteViewsExpanded.setTextColor(R.id.txtDetails, textColor)

        val imageList = listOf(
            R.drawable.image_notify_lv1, R.drawable.image_notify_lv2,
            R.drawable.image_notify_lv3, R.drawable.image_notify_lv4,
            R.drawable.image_notify_lv5, R.drawable.image_notify_lv6, R.drawable.image_notify_lv7
        )
        // One drawable is picked per call and set on both layouts, so the collapsed and expanded
        // views match.
        val randomImage = imageList.random()

        // Set background image for both layouts - same image
        remoteViewsExpanded.setImageViewResource(R.id.imgBackground, randomImage)
        remoteViews.setImageViewResource(R.id.imgBackground, randomImage)

        // Set content for both layouts - same content
        remoteViewsExpanded.setTextViewText(R.id.txtTitle, title)
        remoteViewsExpanded.setTextViewText(R.id.txtDetails, message)
        remoteViews.setTextViewText(R.id.txtTitle, title)
        remoteViews.setTextViewText(R.id.txtDetails, message)

        // On Android 8.0 and later, the channel's settings (no sound, no vibration) take
        // precedence over setPriority and setDefaults, which only apply on older releases.
        // Auto-cancel removes the notification once it is tapped.
        builder = NotificationCompat.Builder(this, channelId)
            .setCustomBigContentView(remoteViewsExpanded)
            .setCustomContentView(remoteViews)
            .setSmallIcon(R.drawable.img_notification_small)
            .setColor(Color.parseColor("#F44336"))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(Notification.DEFAULT_ALL)

        val notification = builder.build()
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Each start request refreshes the foreground notification. START_STICKY asks the system to
     * recreate the service after killing it, which runs onCreate again and then calls this with a
     * null intent, which is never read.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showForegroundNotification()
        return START_STICKY
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilding reruns the night-mode check, so the text switches between white and black
        // with the system theme.
        showForegroundNotification() // gọi lại để cập nhật notification
    }

}
