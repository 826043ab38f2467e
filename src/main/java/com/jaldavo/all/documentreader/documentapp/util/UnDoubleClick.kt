/*
 * Click listener that drops clicks arriving under one second after the last accepted click.
 */
package com.jaldavo.all.documentreader.documentapp.util

import android.os.SystemClock
import android.view.View

class UnDoubleClick(private val clickListener: (View) -> Any?) : View.OnClickListener {
    private val minClickIntervalMs = 1000
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // Dropped clicks leave lastClickTime unchanged. Example: accepted at 4000, clicks at 4500
        // and 4900 are ignored, and a click at 5000 fires.
        if (SystemClock.elapsedRealtime() - lastClickTime < minClickIntervalMs) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        clickListener.invoke(v)
    }
}
