package callbacks

import com.jaldavo.all.documentreader.documentapp.ui.mergePDF.MergePDFActivity

/**
 * Runs when a file is removed from the merge list: the list is shown again without it.
 */
class MergeListRefresher(private val activity: MergePDFActivity) : () -> Unit {
    override fun invoke() {
        activity.mergeAdapter.notifyDataSetChanged()
    }
}
