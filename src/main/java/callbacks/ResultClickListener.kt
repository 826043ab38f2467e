/*
 * Acts on the result screen's fileModel, read anew at each click, by kind. Opening passes a
 * possibly null model to openFileViewer, while share and rename do nothing without one.
 */
package callbacks

import android.view.View
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper
import com.jaldavo.all.documentreader.documentapp.ui.dialog.RenameDialog
import com.jaldavo.all.documentreader.documentapp.ui.mergePDF.MergeSuccessActivity
import com.jaldavo.all.documentreader.documentapp.util.AppUtils
import java.io.File

/**
 * Result screen buttons: 0 opens the file, 1 shares it, 2 closes the screen, 3 renames the file.
 */
class ResultClickListener(private val activity: MergeSuccessActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as View?
        val model = activity.fileModel
        when (kind) {
            0 -> AppUtils.openFileViewer(activity, model, activity.resultLauncher, false)
            1 -> if (model != null) activity.shareFile(model)
            2 -> activity.finish()
            else -> {
                if (model == null) return
                // The dialog starts from the path without its .pdf extension, and RenameHandler
                // gets a File of the display name plus the database helper.
                RenameDialog(
                    activity,
                    AppUtils.removePdfExtension(model.path),
                    MergeSuccessActivity.RenameHandler(activity, File(model.displayName), DbHelper.getInstance(activity))
                ).show()
            }
        }
    }
}
