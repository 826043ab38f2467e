package com.jaldavo.all.documentreader.documentapp.download_listen.download_receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Receives "<package>.START_FILE_MONITOR", which FileMonitorWorker sends when it could not start
 * the monitor itself, and starts DocumentFileMonitorService.
 */
class FileMonitorStartReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val serviceIntent = Intent(context, DocumentFileMonitorService::class.java)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent)
            } else {
                context.startService(serviceIntent)
            }
        } catch (e: IllegalStateException) {
            // The system does not allow starting the service from this state.
        }
    }
}
