package com.jaldavo.all.documentreader.documentapp.util

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.jaldavo.all.documentreader.documentapp.R

fun Activity.showCustomToast(message: String) {
    // Duration, gravity and view are all set on this instance before show().
    val toast = Toast(this)
    val inflater = layoutInflater
    // Khởi tạo layout custom_toast
    val layout = inflater.inflate(R.layout.custom_toast, findViewById(R.id.toast_container))
    // Thiết lập TextView
    val text = layout.findViewById<TextView>(R.id.toast_text)!!
    // The message goes into the layout's own TextView, since the toast displays this view in place
    // of a default one.
    text.text = message
    // Áp dụng vị trí cho Toast
    toast.setGravity(Gravity.BOTTOM, 0, 0)
    toast.duration = Toast.LENGTH_SHORT
    toast.view = layout
    // Hiển thị Toast
    toast.show()
}

// Plain forms of Context.isNetworkConnected (NetworkExt.kt) for callers that pass the context.
fun isNetworkConnected(context: Context): Boolean = context.isNetworkConnected()

fun isNetworkAvailable(context: Context): Boolean = context.isNetworkConnected()
