/*
 * When deletion is confirmed, deletes the signature file at the stored position in the activity's
 * list if it still exists, then has the activity reload the list from disk.
 */
package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import com.jaldavo.all.documentreader.documentapp.listener.DeleteDialogListener

class DeleteSignatureListener(
    private val activity: ListSignatureActivity,
    private val position: Int
) : DeleteDialogListener {
    override fun onDeleteConfirmed() {
        val fileToDeleteAt = activity.signFiles[position]
        if (fileToDeleteAt.exists()) {
            fileToDeleteAt.delete()
        }
        activity.createDataSource()
    }
}
