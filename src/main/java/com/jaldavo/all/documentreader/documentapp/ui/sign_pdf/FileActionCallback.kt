/*
 * Acts on a signature file chosen on the list screen. Mode 0 returns the file's absolute path to
 * the caller under "FileName" as RESULT_OK and closes the screen. Any other mode opens a delete
 * confirmation whose listener acts on the row position.
 */
package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import com.jaldavo.all.documentreader.documentapp.ui.dialog.ConfirmDeleteDialog
import java.io.File

class FileActionCallback(
    private val activity: ListSignatureActivity,
    private val mode: Int
) : Function3<View?, File, Int, Unit> {

    override fun invoke(view: View?, file: File, position: Int) {
        when {
            mode == 0 -> {

                val resultIntent = Intent().apply {
                    // SignPDFActivity reads this same "FileName" key to place the signature.
                    putExtra("FileName", file.absolutePath)
                }
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }

            else -> {
                val deleteDialog = ConfirmDeleteDialog(activity, DeleteSignatureListener(activity, position))

                // `window!!` throws if the dialog has no window, and the transparent, full-width
                // window is set before `show`.
                deleteDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                deleteDialog.window!!.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                // A touch outside does not dismiss the confirmation.
                deleteDialog.setCanceledOnTouchOutside(false)
                deleteDialog.show()
            }
        }

    }

}
