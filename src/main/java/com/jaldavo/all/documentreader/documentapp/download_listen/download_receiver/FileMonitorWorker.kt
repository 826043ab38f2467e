/*
 * Keeps the document monitor service alive from a WorkManager job: doWork checks whether the
 * service is listed as running, starts it if not, waits a second and checks again. If the start
 * fails, or the service still does not show up, it falls back to sendStartBroadcast, which asks
 * the app's own receiver to start the service instead. The companion helpers hold no state, so
 * other classes can call them directly.
 */
package com.jaldavo.all.documentreader.documentapp.download_listen.download_receiver

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters

class FileMonitorWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        val context = applicationContext

        return try {
            if (!isServiceRunning(context)) {
                Log.d("24hq", "Service not running, attempting to start...")

                val intent = Intent(context, DocumentFileMonitorService::class.java)

                // From API 26 a background start needs startForegroundService; if the system
                // refuses, the broadcast path is tried instead of failing the job.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        context.startForegroundService(intent)
                    } catch (e: Exception) {
                        Log.e("24hq", "Failed to start foreground service: ${e.message}")
                        // Use companion object method
                        sendStartBroadcast(context)
                    }
                } else {
                    context.startService(intent)
                }

                // Gives the service a moment to register before the second check; blocking is
                // acceptable because doWork runs on a worker thread.
                Thread.sleep(1000L)

                val isRunning = isServiceRunning(context)
                Log.d("24hq", "Service started successfully: $isRunning")

                if (!isRunning) {
                    // Use companion object method
                    sendStartBroadcast(context)
                }

            } else {
                Log.d("24hq", "Service is already running")
            }

            Result.success()

        } catch (e: Exception) {
            Log.e("24hq", "Worker failed: ${e.message}")
            // Use companion object method
            sendStartBroadcast(context)
            // An unexpected error still sends the broadcast, then returns a retry result so
            // WorkManager runs the job again.
            Result.Retry()
        }
    }

    companion object {
        fun isServiceRunning(context: Context): Boolean {
            // Scans the running-service list for this class name; any exception counts as not
            // running, which makes doWork try to start the service.
            return try {
                (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                    .getRunningServices(Integer.MAX_VALUE)
                    .any { DocumentFileMonitorService::class.java.name == it.service.className }
            } catch (e: Exception) {
                Log.e("24hq", "Error checking service status: ${e.message}")
                false
            }
        }

        fun sendStartBroadcast(context: Context) {
            // The action is built from the package name, so it is unique to this app; the package
            // makes it reach the app's own manifest receiver (implicit broadcasts do not, API 26+).
            context.sendBroadcast(Intent("${context.packageName}.START_FILE_MONITOR").setPackage(context.packageName))
            Log.d("24hq", "Sent broadcast to start service from Activity")
        }
    }
}
