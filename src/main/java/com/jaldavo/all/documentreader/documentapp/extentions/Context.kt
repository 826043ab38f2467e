/*
 * Context helpers to test a set of permissions and open this app's settings page.
 */
package com.jaldavo.all.documentreader.documentapp.extentions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat

/**
 * Returns true at once when the first entry is an empty string; otherwise has turns false on any
 * denied permission and stays false, since return@forEach only moves to the next entry.
 */
fun Context.hasAllPermissions(str: Array<String>): Boolean {
    if (str[0] == "") return true
    var has = true
    str.forEach {
        if (ContextCompat.checkSelfPermission(
                this,
                it
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            has = false
            return@forEach
        }
    }
    return has
}

fun Context.openAppSettings() {
    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
    intent.data = Uri.fromParts("package", packageName, null)
    startActivity(intent)
}
