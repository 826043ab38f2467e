/*
 * Shows a bottom sheet with two buttons, each of which runs a callback supplied by the caller and
 * then closes the sheet. The callbacks default to doing nothing, so the caller assigns them before
 * a button is tapped. The caller opens the sheet through showDialog, which calls show() and then
 * changes the window's flags and bar colours.
 */
package com.jaldavo.all.documentreader.documentapp.ui.dialog.set_default

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.databinding.DialogSetDefaultBinding
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

class SetDefaultDialog @Inject constructor(@ActivityContext private val context: Context) : BottomSheetDialog(context, R.style.SheetDialog) {
    private val binding = DialogSetDefaultBinding.inflate(LayoutInflater.from(context))
    var onSetDefault: () -> Unit = {}
    /**
     * This runs only from the "not now" button. Cancelling the sheet some other way closes it
     * without calling either callback.
     */
    var onDismiss: () -> Unit = {}

    init {
        setContentView(binding.root)
        setCancelable(true)
        // This sets the width to the screen width scaled by 100 percent, so for example 1080 px
        // gives 1080 / 100 × 100, about 1080. Only the factor of 100 would need changing to make
        // the sheet narrower.
        binding.root.getLayoutParams().width = ((context.getResources().getDisplayMetrics().widthPixels / 100f) * 100).toInt()
        initView()
        eventClick()
    }

    private fun eventClick() {
        binding.btnSetDefault.setOnUnDoubleClickListener {
            onSetDefault()
            dismiss()
        }
        binding.btnNotNow.setOnUnDoubleClickListener {
            onDismiss()
            dismiss()
        }
    }

    private fun initView() {}

    fun showDialog() {
        show()
        // These window changes are made after show() and only here, so showing the sheet with a
        // plain show() keeps the theme's default window.
        window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window?.navigationBarColor = Color.WHITE
        window?.statusBarColor = Color.TRANSPARENT

        window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

    }
}
