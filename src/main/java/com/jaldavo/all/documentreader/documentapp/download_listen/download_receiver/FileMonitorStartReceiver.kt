package com.jaldavo.all.documentreader.documentapp.download_listen.download_receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives "<package>.START_FILE_MONITOR", which FileMonitorWorker sends when it could not start
 * the monitor itself, and starts DocumentFileMonitorService.
 */
class FileMonitorStartReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        context.startForegroundService(Intent(context, DocumentFileMonitorService::class.java))
    }
}
