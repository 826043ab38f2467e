/*
 * Passes a confirmed delete to whatever listener the sheet holds at that moment, if any.
 */
package com.jaldavo.all.documentreader.documentapp.ui.dialog

import com.jaldavo.all.documentreader.documentapp.listener.DeleteDialogListener

class ConfirmDeleteDialogListener(val sheet: BottomFileSheetDialog): DeleteDialogListener {
    override fun onDeleteConfirmed() {
        sheet.listener?.onDelete()
    }
}
