package com.jaldavo.all.documentreader.documentapp.activities

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import com.jaldavo.all.documentreader.documentapp.util.ICallBackCheck

/** MainActivity's result and exit-dialog callbacks; kind is the variant its caller passes. */
class ActivityResultHelper {

    /** The main screen's result launcher: nothing is read back from the screens it starts. */
    class StartActivityContract(private val kind: Int) : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
        }
    }

    /** "No" in the exit dialog: closes the dialog and lets the main screen refresh its lists and ads. */
    class DialogClickListener(
        private val kind: Int,
        private val dialog: AlertDialog,
        private val onStay: ICallBackCheck
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            dialog.dismiss()
            onStay.check()
        }
    }
}
