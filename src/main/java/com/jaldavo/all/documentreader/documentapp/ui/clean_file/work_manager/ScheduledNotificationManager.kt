package com.jaldavo.all.documentreader.documentapp.ui.clean_file.work_manager

import com.google.gson.annotations.SerializedName

class ScheduledNotificationManager {

    /**
     * Serialized names pin the JSON keys, so renaming a property does not change them.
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

}
