package com.jaldavo.all.documentreader.documentapp.activities

import android.content.Intent
import android.media.MediaScannerConnection
import android.util.Log
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.ui.dialog.BottomFileSheetDialog
import com.jaldavo.all.documentreader.documentapp.util.AppUtils
import kotlin.jvm.internal.Ref
import java.io.File

/**
 * Rename and delete of the image shown in ImageDetailActivity, for the file sheet's menu.
 */
class ImageDetailDialogMore(
    private val activity: ImageDetailActivity,
    private val fileModelRef: Ref.ObjectRef<FileHolderModel?>
) : BottomFileSheetDialog.Listener {
    override fun onDelete() {
        val dbHelper = DbHelper.getInstance(activity)

        // Nothing happens when there is no absolute path.
        if (fileModelRef.element?.displayName != null) {
            val file = File(fileModelRef.element!!.displayName!!)
            // If the file is still there after delete(), the steps below are skipped.
            if (!file.delete() && file.exists()) return

            // Rescanning the path lets the media store update its entry for this file.
            MediaScannerConnection.scanFile(
                activity,
                arrayOf(fileModelRef.element!!.displayName),
                null,
                null
            )

            // Recent and bookmark rows are keyed by the absolute path.
            if (dbHelper.isRecent(fileModelRef.element!!.displayName)) {
                dbHelper.deleteRecent(fileModelRef.element!!.displayName)
            }
            if (dbHelper.isBookmarked(fileModelRef.element!!.displayName)) {
                dbHelper.deleteBookmark(fileModelRef.element!!.displayName)
            }
            Toast.makeText(
                activity,
                activity.getString(R.string.delete_success),
                Toast.LENGTH_SHORT
            ).show()

            // LocalBroadcastManager delivers this only to receivers in this process
            // registered for this action.
            val intent = Intent("${activity.packageName}.FILE_LIST_UPDATED").apply {
                putExtra("RELOAD_DATA", true)
                putExtra("IS_RELOAD_DATA", true)
            }
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
        }
    }

    override fun onRename(newName: String) {
        val context = activity
        val dbHelper = DbHelper.getInstance(context)
        // Without an absolute path the rename returns and shows no message.
        val oldFile = File(fileModelRef.element?.displayName ?: return)

        val oldPath = fileModelRef.element?.displayName ?: return
        val currentName = AppUtils.removePdfExtension(fileModelRef.element?.path ?: "")
        // The new name takes the place of currentName at the start of the file name only. With
        // currentName "cat", renaming "/cat/cat.jpg" to "dog" gives "/cat/dog.jpg".
        val newPath = File(oldFile.parentFile, newName + oldFile.name.substring(currentName.length)).path

        // If renameTo fails, only the cant_rename toast shows; the database and the
        // model stay unchanged.
        if (oldFile.renameTo(File(newPath))) {
            // Rows are updated only if one already exists for the old path.
            if(dbHelper.isRecent(oldFile.absolutePath)){
                dbHelper.updateRecentPath( fileModelRef.element?.displayName,  newPath)
            }
            if(dbHelper.isBookmarked(oldFile.absolutePath)){
                dbHelper.updateBookmarkPath( fileModelRef.element?.displayName,  newPath)
            }
            // The new model uses the same field layout: `path` is the file name,
            // `name` and `displayName` the absolute path.
            val newFileModel = FileHolderModel().apply {
                val newFile = File(newPath)
                path = newFile.name
                name = newFile.absolutePath
                displayName = newFile.absolutePath
                fileSize = newFile.length()
                lastModified = newFile.lastModified()
                isFolder = newFile.isDirectory
            }

            // Cập nhật binding để hiển thị tên mới
            activity.binding?.tvFileName?.text = newFileModel.path

            // Lưu trực tiếp vào `fileModelRef.element`, không cần dùng biến ngoài
            fileModelRef.element = newFileModel

            // As the delete broadcast, this one carries the reload extras.
            val intent = Intent("${context.packageName}.FILE_LIST_UPDATED").apply {
                putExtra("RELOAD_DATA", true)
                putExtra("IS_RELOAD_DATA", true)
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            Log.d("24hq", "Broadcast onRename: ${intent.action}")
            Toast.makeText(context, context.getString(R.string.file_renamed), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, R.string.cant_rename, Toast.LENGTH_SHORT).show()
        }
    }

    // "Add to PDF" from the sheet runs the same convert step as the screen's convert button.
    override fun onAddPdf() {
        ImageDetailActionHandler(activity, fileModelRef, 2).invoke(null)
    }
}
