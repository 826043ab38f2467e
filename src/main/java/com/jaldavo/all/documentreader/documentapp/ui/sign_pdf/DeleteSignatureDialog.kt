package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.jaldavo.all.documentreader.documentapp.listener.DeleteDialogListener
import com.jaldavo.all.documentreader.documentapp.ui.dialog.ConfirmDeleteDialog

/**
 * Asks before a saved signature is deleted; the listener runs only on confirm.
 */
class DeleteSignatureDialog : DialogFragment() {
    private var listener: DeleteDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ConfirmDeleteDialog(requireContext()) { listener?.onDeleteConfirmed() }

    companion object {
        fun newInstance(listener: DeleteDialogListener) =
            DeleteSignatureDialog().apply { this.listener = listener }
    }
}
