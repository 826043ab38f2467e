package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import com.jaldavo.all.documentreader.documentapp.listener.SaveFileDialogListener
import com.jaldavo.all.documentreader.documentapp.ui.dialog.SaveFileDialog
import kotlinx.coroutines.launch

/**
 * Asks for the name of the file to write, full width, once the screen is ready to show it.
 */
fun showSaveFileDialog(activity: Activity, scope: LifecycleCoroutineScope, listener: SaveFileDialogListener) {
    scope.launch {
        if (activity.isFinishing) return@launch
        val dialog = SaveFileDialog(activity, listener)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }
}
