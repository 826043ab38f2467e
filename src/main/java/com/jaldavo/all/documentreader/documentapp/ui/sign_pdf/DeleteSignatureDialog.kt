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
        ConfirmDeleteDialog(requireContext()) {
            // A dialog re-created with its activity has lost the listener; it is rebuilt from the
            // new activity and the saved position.
            (listener ?: (activity as? ListSignatureActivity)?.let {
                DeleteSignatureListener(it, requireArguments().getInt("position"))
            })?.onDeleteConfirmed()
        }

    companion object {
        fun newInstance(listener: DeleteDialogListener, position: Int) =
            DeleteSignatureDialog().apply {
                this.listener = listener
                arguments = Bundle().apply { putInt("position", position) }
            }
    }
}
