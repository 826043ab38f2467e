/*
 * Opens the file given at construction in its viewer through the result screen's launcher; kind
 * plays no part.
 */
package callbacks

import android.view.View
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.ui.mergePDF.MergeSuccessActivity
import com.jaldavo.all.documentreader.documentapp.util.AppUtils

/**
 * Kind 1 opens the given (renamed) result file in its viewer.
 */
class ItemActionCallback(
    private val kind: Int,
    private val activity: MergeSuccessActivity,
    private val file: FileHolderModel
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A click argument that is not a View throws ClassCastException.
        p1 as View?
        AppUtils.openFileViewer(activity, file, activity.resultLauncher, false)
    }
}
