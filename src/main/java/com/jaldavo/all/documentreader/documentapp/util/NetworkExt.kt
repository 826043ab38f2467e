/*
 * Reports whether the device has a connection by scanning every network the ConnectivityManager
 * lists; only connected WIFI or MOBILE networks count, and all other types are ignored.
 */
package com.jaldavo.all.documentreader.documentapp.util

import android.content.Context
import android.net.ConnectivityManager

fun Context.isNetworkConnected(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var cellular = false
    var wifi = false
    val netArr = cm.allNetworkInfo
    for (ni in netArr) {
        // Type names are matched ignoring case, and an empty network list leaves both flags false.
        if (ni.typeName.equals("WIFI", true)) if (ni.isConnected) wifi = true
        if (ni.typeName.equals("MOBILE", true)) if (ni.isConnected) cellular = true
    }
    return wifi || cellular
}
