/*
 * Each click hands the stored file to the activity's shareFile, whatever kind was given; the
 * listener holds no other state.
 */
package handlers

import android.view.View
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.ui.mergePDF.MergeSuccessActivity

/**
 * Kind 2 shares the given (renamed) result file.
 */
class FileClickListener(
    private val file: FileHolderModel,
    private val activity: MergeSuccessActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.shareFile(file)
    }
}
