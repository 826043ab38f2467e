/*
 * Builds one non-cancelable AlertDialog that shows the loading layout in a transparent window
 * sized to its content. Callers show and dismiss it through dialog.
 */
package com.jaldavo.all.documentreader.documentapp.ui.dialog

import listeners.DialogKeyListener

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.jaldavo.all.documentreader.documentapp.R

class LoadingDialog(context: Activity, onKeyListener: DialogInterface.OnKeyListener) {
    val dialog: AlertDialog

    init {
        val builder = AlertDialog.Builder(context)
        val inflater: LayoutInflater = LayoutInflater.from(context)
        @SuppressLint("InflateParams") val dialogView: View =
            inflater.inflate(R.layout.dialog_loading, null)
        builder.setView(dialogView)
        // The back key and outside touches can't cancel it, so its owner must dismiss it.
        builder.setCancelable(false)
        dialog = builder.create()
        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setContentView(R.layout.dialog_loading)
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Key events go to a DialogKeyListener built from the caller's listener and this wrapper.
        // This is the only key hook while the dialog can't be cancelled.
        dialog.setOnKeyListener(DialogKeyListener(onKeyListener, this))
    }
}
