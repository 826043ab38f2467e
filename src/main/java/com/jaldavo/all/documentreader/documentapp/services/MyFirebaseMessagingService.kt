/*
 * Writes incoming Firebase Cloud Messaging messages and refreshed registration tokens to the debug
 * log under one tag. Nothing is shown to the user or stored.
 */
package com.jaldavo.all.documentreader.documentapp.services

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.from)

        // The data map is logged only when it has entries, so notification-only messages log no
        // payload line.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
        }

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.notification!!.body)
        }
        if (remoteMessage.data.containsKey("af-uinstall-tracking")) {
            // Skip processing
        }

    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")

    }

    companion object {
        private const val TAG = "SERVICE"
    }
}
