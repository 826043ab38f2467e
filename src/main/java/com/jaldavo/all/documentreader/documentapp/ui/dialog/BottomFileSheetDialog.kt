package com.jaldavo.all.documentreader.documentapp.ui.dialog

import android.content.Context

import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel

/**
 * Holds one file and the callbacks for renaming or deleting it.
 */
class BottomFileSheetDialog(
    val context: Context,
    val fileHolder: FileHolderModel,
    val listener: Listener
) {

    interface Listener {
        fun onRename(newName: String)
        fun onDelete()
    }
}
