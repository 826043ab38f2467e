package com.jaldavo.all.documentreader.documentapp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.core.content.FileProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.listener.RenameDialogListener
import com.jaldavo.all.documentreader.documentapp.util.AppUtils
import java.io.File

/**
 * Bottom sheet of actions on one file. Rename asks for the new name and delete asks for a
 * confirmation before the listener hears of them; view and share act on the file itself. Each menu
 * row closes the sheet first.
 */
class BottomFileSheetDialog(
    private val host: Context,
    private val fileHolder: FileHolderModel? = null,
    popupInterface: Listener? = null
) : BottomSheetDialogFragment() {

    interface Listener {
        fun onRename(newName: String)
        fun onDelete()

        /** Turning the file into a PDF is left to the screen that shows it. */
        fun onAddPdf() {}
    }

    private var sheetListener: Listener? = popupInterface

    val listener: Listener?
        get() = sheetListener

    fun setListener(listener: Listener) {
        sheetListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_more_option, container, false)
        fileHolder?.let {
            view.findViewById<TextView>(R.id.tvName)?.text = it.path
            view.findViewById<TextView>(R.id.tvSize)?.text =
                "${AppUtils.formatDate(it.lastModified)}   ${Formatter.formatShortFileSize(host, it.fileSize ?: 0L)}"
        }
        view.findViewById<View>(R.id.menuRename)?.setOnClickListener { dismiss(); actionRename() }
        view.findViewById<View>(R.id.view_menu)?.setOnClickListener { dismiss(); actionView() }
        view.findViewById<View>(R.id.menuShare)?.setOnClickListener { dismiss(); actionShare() }
        view.findViewById<View>(R.id.menuAddPdf)?.setOnClickListener { dismiss(); actionAddPdf() }
        view.findViewById<View>(R.id.menuDelete)?.setOnClickListener { dismiss(); actionDelete() }
        return view
    }

    fun actionRename() {
        showFullWidth(RenameDialog(host, AppUtils.getBaseName(fileHolder?.path ?: ""), RenameDialogListener { newName ->
            sheetListener?.onRename(newName)
        }))
    }

    fun actionDelete() {
        showFullWidth(ConfirmDeleteDialog(host, ConfirmDeleteDialogListener(this)))
    }

    /** As BottomDialogFragment shows them: a transparent window as wide as the screen. */
    private fun showFullWidth(dialog: Dialog) {
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    fun actionShare() {
        val path = fileHolder?.displayName ?: return
        AppUtils.scanAndShareFile(host, File(path))
    }

    /** Opens the file in an app chosen by the user, through the app's FileProvider. */
    fun actionView() {
        val file = File(fileHolder?.displayName ?: return)
        val uri = FileProvider.getUriForFile(host, host.packageName + ".provider", file)
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, mime)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        host.startActivity(Intent.createChooser(intent, null))
    }

    fun actionAddPdf() {
        sheetListener?.onAddPdf()
    }
}
