/*
 * Gson-mapped title, message and type fields, each an empty string unless set.
 */
package com.jaldavo.all.documentreader.documentapp.download_listen.download_receiver

import com.google.gson.annotations.SerializedName

data class MessageItem(
    @SerializedName("title")
    val title: String = "",

    @SerializedName("message")
    val message: String = "",

    @SerializedName("type")
    val type: String = ""
)
