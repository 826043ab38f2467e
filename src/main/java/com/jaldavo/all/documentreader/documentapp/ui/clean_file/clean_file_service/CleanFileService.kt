/*
 * Runs a foreground cleanup that deletes the file paths handed over in a start intent, grouped by
 * category, and reports progress through notifications. onStartCommand first stores the categories
 * and their path lists in fields. It then promotes the service to the foreground with the ongoing
 * notification 1001 and launches a coroutine that counts the files, deletes them one by one while
 * adding freed bytes to cleanedSize, and refreshes notifications after each file. If deletion ends
 * early, the progress is stretched so the run lasts at least a minute. A STOP_CLEANING intent,
 * sent by the notification's cancel action, cancels the scope, and each run ends with a finish
 * notification and stopSelf.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.clean_file_service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import android.content.pm.ServiceInfo
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.CleanJunkActivity
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.model.FileInfo
import java.io.File
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CleanFileService : Service() {

    /**
     * Work runs on the Default dispatcher under a SupervisorJob, and the scope is cancelled both
     * by STOP_CLEANING and in onDestroy.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private var totalSize: Long = 0
    /**
     * Running total of bytes actually deleted. The progress and milestone notifications read it,
     * and no START_CLEANING command resets it.
     */
    private var cleanedSize: Long = 0
    private var selectedCategories = arrayListOf<String>()
    /**
     * Maps each selected category to the paths sent as extra_files_<category>. A category without
     * that extra maps to an empty list.
     */
    private var selectedFiles = mapOf<String, List<String>>()

    companion object {
        const val ZERO_COUNT = 0
        // Always refreshes the ongoing notification 1001 with the new percent, then adds a
        // short-lived alert: a scanning notice at 0, or a milestone notice when progress is a
        // positive multiple of 25. Percents come from integer division. With 3 files the values
        // are 33, 66 and 100, so only 100 reaches a milestone, while 4 files give 25, 50, 75 and
        // 100.
        private fun showProgressNotification(service: CleanFileService, progress: Int) {
            val notificationManager =
                service.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val notification = service.createProgressNotification(progress)
            notificationManager.notify(1001, notification)

            if (progress == 0) {
                val notificationManager =
                    service.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                val intent = Intent(service, CleanJunkActivity::class.java)
                val pendingIntent = PendingIntent.getActivity(
                    service,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val builder = NotificationCompat.Builder(service, "clean_file_channel")
                builder.setContentTitle(service.getString(R.string.txt_scanning_storage))
                builder.setContentText(service.getString(R.string.txt_analyzing_files_old))
                builder.setSmallIcon(R.drawable.logo_app)
                builder.setContentIntent(pendingIntent)
                builder.setCategory(NotificationCompat.CATEGORY_STATUS)
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                builder.setDefaults(NotificationCompat.DEFAULT_SOUND)
                builder.setAutoCancel(true)
                builder.setShowWhen(true)
                builder.setTimeoutAfter(3000L)
                val notification = builder.build()

                notificationManager.notify(1101, notification)
            } else if (progress % 25 == 0 && progress > 0) {
                val notificationManager =
                    service.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                val intent = Intent(service, CleanJunkActivity::class.java)
                val pendingIntent = PendingIntent.getActivity(
                    service,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val freedSpace = service.cleanedSize
                val message = when (progress) {
                    // Only the 25 percent message includes freed bytes, taken from cleanedSize at
                    // that moment.
                    25 -> "${service.getString(R.string.txt_25_done)} - ${formatFileSize(freedSpace)} ${service.getString(R.string.txt_saved)}"
                    50 -> service.getString(R.string.txt_50_done)
                    75 -> service.getString(R.string.txt_75_done)
                    100 -> service.getString(R.string.txt_100_done)
                    else -> "📊 $progress% ${service.getString(R.string.txt_completed)}"
                }

                val builder = NotificationCompat.Builder(service, "clean_file_channel")
                builder.setContentTitle(service.getString(R.string.txt_clean_in_progress))
                builder.setContentText(message)
                builder.setSmallIcon(R.drawable.logo_app)
                builder.setContentIntent(pendingIntent)
                builder.setCategory(NotificationCompat.CATEGORY_PROGRESS)
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                builder.setAutoCancel(true)
                builder.setShowWhen(true)
                builder.setProgress(100, progress, false)
                builder.setTimeoutAfter(4000L)
                val notification = builder.build()

                // Each milestone gets its own ID (1226, 1251, 1276, 1301), so milestone alerts
                // stack instead of replacing one another, and none collides with 1001 or 1101.
                notificationManager.notify(1201 + progress, notification)
            }
        }

        // Picks the unit from the base-1024 logarithm. For 1536 bytes the log ratio is about 1.06,
        // so digitGroups is 1 and 1536 / 1024 = 1.5, formatted as "1.5 KB". Zero or negative sizes
        // return early because log10 is undefined there.
        private fun formatFileSize(bytes: Long): String {
            if (bytes <= 0) return "0 B"
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            val digitGroups = (log10(bytes.toDouble()) / log10(1024.0)).toInt()
            return DecimalFormat("#,##0.##").format(bytes / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
        }
    }

    /**
     * Builds the ongoing notification posted under ID 1001, both by startForeground and by every
     * later refresh. Its text shows cleanedSize as it stands at build time. The cancel action
     * delivers STOP_CLEANING back to onStartCommand through a service PendingIntent, while tapping
     * the body opens CleanJunkActivity.
     */
    private fun createProgressNotification(progress: Int): Notification {
        val cancelIntent = Intent(this, CleanFileService::class.java).apply {
            action = "STOP_CLEANING"
        }
        val cancelPendingIntent = PendingIntent.getService(
            this,
            0,
            cancelIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val intent = Intent(this, CleanJunkActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(this, "clean_file_channel")
        builder.setContentTitle(getString(R.string.txt_cleaning_storage))
        builder.setContentText("${getString(R.string.txt_freeing_space)} ${formatFileSize(cleanedSize)} ${getString(R.string.txt_saved)}")
        builder.setSmallIcon(R.drawable.logo_app)
        builder.setProgress(100, progress, false)
        builder.setContentIntent(pendingIntent)
        builder.setOngoing(true)
        builder.addAction(R.drawable.ic_stop_hours_app, getString(R.string.txt_cancel), cancelPendingIntent)
        builder.setCategory(NotificationCompat.CATEGORY_PROGRESS)
        return builder.build()
    }

    private fun showFinishNotification(success: Boolean) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Removes the ongoing progress notification before the result is posted as 1002, so only
        // the outcome stays visible.
        notificationManager.cancel(1001)

        val intent = Intent(this, CleanJunkActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The success flag picks the title, text and icon together, and the light colour further
        // down follows the same flag: green on success, red otherwise.
        val (title, content, icon) = if (success) {
            Triple(getString(R.string.txt_clean_complete), getString(R.string.txt_awesome_work), R.drawable.done)
        } else {
            Triple(getString(R.string.txt_clean_completed_oops), getString(R.string.txt_warning_files), R.drawable.waning)
        }

        val builder = NotificationCompat.Builder(this, "clean_file_channel")
        builder.setContentTitle(title)
        builder.setContentText(content)
        builder.setSmallIcon(icon)
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        builder.setCategory(NotificationCompat.CATEGORY_STATUS)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setDefaults(NotificationCompat.DEFAULT_ALL)
        builder.setVibrate(null)
        builder.setLights(if (success) 0xFF00FF00.toInt() else 0xFFFF0000.toInt(), 1000, 1000)
        builder.setShowWhen(true)
        val notification = builder.build()

        notificationManager.notify(1002, notification)
    }

    override fun onCreate() {
        super.onCreate()
        // Channels exist only from API 26. onCreate runs before the first onStartCommand, so
        // clean_file_channel is registered before any notification uses it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "clean_file_channel", getString(R.string.txt_cleaning_storage), NotificationManager.IMPORTANCE_HIGH
            )
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any cleanup still running when the system destroys the service.
        scope.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "START_CLEANING" -> {
                totalSize = intent.getLongExtra("extra_total_size", 0)
                selectedCategories = intent.getStringArrayListExtra("extra_selected_categories")?.let { ArrayList(it) } ?: arrayListOf()
                // If no categories arrive, both selection fields stay empty, so the deletion loop
                // does nothing and the run consists only of the padding phase.
                selectedFiles = selectedCategories.associateWith { intent.getStringArrayListExtra("extra_files_$it") ?: emptyList<String>() }
                // From API 34 the foreground call names the data sync type. The service enters the
                // foreground before the long work is launched.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    startForeground(1001, createProgressNotification(0), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
                } else {
                    startForeground(1001, createProgressNotification(0))
                }
                scope.launch {
                    try {
                        var processedFiles = 0
                        val startTime = System.currentTimeMillis()
                        val minimumDuration = 60000L

                        // This first pass over all categories only counts files. The count is
                        // clamped to at least 1, so the later percent divisions never divide by
                        // zero.
                        val totalFiles = withContext(Dispatchers.IO) {
                            var count = 0
                            selectedCategories.forEach { category ->
                                count += getFilesForCategory(category).size
                            }
                            count.takeIf { it >= 1 } ?: 1
                        }

                        selectedCategories.forEach { category ->
                            getFilesForCategory(category).forEach { file ->
                                val fileSize = withContext(Dispatchers.IO) {
                                    try {
                                        val fileToDelete = File(file.path)
                                        if (fileToDelete.exists()) {
                                            // The size is read before delete because the file is
                                            // gone afterwards. A missing file, a failed delete or
                                            // any exception counts as 0 freed bytes, and the loop
                                            // moves on.
                                            val size = fileToDelete.length()
                                            if (fileToDelete.delete()) size else 0L
                                        } else {
                                            0L
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        0L
                                    }
                                }
                                cleanedSize += fileSize
                                processedFiles++
                                val progress = processedFiles * 100 / (totalFiles.takeIf { it >= 1 } ?: 1)
                                // After each file the percent is recomputed and the notifications
                                // refreshed. The 100 ms pause per file, plus 200 ms per category,
                                // paces these updates.
                                showProgressNotification(this@CleanFileService, progress)
                                delay(100)
                            }
                            delay(200)
                        }

                        // Spread the remaining progress steps so the whole run lasts at least minimumDuration
                        val actualProcessingTime = System.currentTimeMillis() - startTime
                        if (actualProcessingTime < minimumDuration) {
                            val remainingTime = minimumDuration - actualProcessingTime
                            // Starts at the current percent and posts every value up to 100
                            // inclusive, splitting the remaining time evenly over 101 - start
                            // steps. With no files, totalFiles is 1 and processedFiles 0, so it
                            // runs 101 steps of remainingTime / 101. After a full deletion pass
                            // start is 100, so a single step waits out the whole remainder.
                            var remainingProgress = processedFiles * 100 / (totalFiles.takeIf { it >= 1 } ?: 1)
                            val startProgress = remainingProgress
                            while (remainingProgress <= 100) {
                                showProgressNotification(this@CleanFileService, remainingProgress)
                                val progressStep = remainingTime / (101 - startProgress)
                                delay(progressStep)
                                remainingProgress++
                            }
                        }

                        showFinishNotification(true)
                    } catch (e: Exception) {
                        // Cancellation by STOP_CLEANING surfaces as a CancellationException at a
                        // delay or withContext, which this catch also takes, so a cancelled run
                        // posts the failure notice here as well.
                        e.printStackTrace()
                        showFinishNotification(false)
                    } finally {
                        // Runs after success, failure and cancellation alike.
                        stopSelf()
                    }
                }
            }
            "STOP_CLEANING" -> {
                // Cancelling the scope ends the running coroutine at its next suspension point.
                scope.cancel()
                showFinishNotification(false)
                stopSelf()
            }
        }
        // If the process is killed, the service is not recreated and the run is not resumed.
        return START_NOT_STICKY
    }

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null


    // The files of the category that the scan found and the user left ticked.
    private suspend fun getFilesForCategory(category: String): List<FileInfo> {
        return withContext(Dispatchers.IO) {
            // Rebuilds FileInfo entries from the stored paths on every call, reading length and
            // lastModified from disk. Each run calls it twice per category, once to count and once
            // to delete.
            selectedFiles[category].orEmpty().map { File(it).let { f -> FileInfo(f.path, f.length(), f.lastModified()) } }
        }
    }
}
