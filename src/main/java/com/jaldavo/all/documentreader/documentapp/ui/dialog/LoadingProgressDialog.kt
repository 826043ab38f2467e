/*
 * Like LoadingDialog but with no key hook. It builds a non-cancelable AlertDialog whose builder
 * view is the progress layout, in a transparent window sized to its content.
 */
package com.jaldavo.all.documentreader.documentapp.ui.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import com.jaldavo.all.documentreader.documentapp.R

class LoadingProgressDialog(context: Context) {
    val dialog: AlertDialog

    init {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        @SuppressLint("InflateParams") val dialogView =
            inflater.inflate(R.layout.dialog_loading_progress, null)

        builder.setView(dialogView)
        // Back and outside touches can't close it, so whoever holds dialog must dismiss it.
        builder.setCancelable(false)
        dialog = builder.create()

        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window's content is also set directly, from the plain loading layout.
        window?.setContentView(R.layout.dialog_loading)
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    }
}
