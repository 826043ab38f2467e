/*
 * Presenter base with a required context, a view and a click throttle.
 */
package com.jaldavo.all.documentreader.documentapp.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

abstract class BasePresenter<V : Any>(context: Context?, val view: V) {
    protected val context: Context = context!!
    private var lastClickTime: Long = 0
    init {
        try {
            // initialize runs inside the base constructor, before subclass properties are
            // initialized. A context that is not an AppCompatActivity makes the cast throw, which
            // skips initialize.
            val activity = this.context as AppCompatActivity
            initialize()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    protected abstract fun initialize()

    fun isClickAllowed(): Boolean {
        val t = System.currentTimeMillis()
        // Accepts a click only when at least 800 ms have passed since the last accepted one.
        if (t - this.lastClickTime >= 800L) {
            this.lastClickTime = t
            return true
        }
        return false
    }
}
