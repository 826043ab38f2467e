package callbacks

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.ui.mergePDF.ImportPDFActivity
import com.jaldavo.all.documentreader.documentapp.ui.mergePDF.MergePDFActivity

/**
 * Import screen actions: 0 back, 1 clears the search, 2 goes on to the merge screen with the picked
 * files in the order they were picked (fewer than two are refused), 3 closes the screen after the
 * back interstitial.
 */
class ImportActionCallback(private val activity: ImportPDFActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as View?
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                p1 as View?
                activity.binding?.searchInput?.setText("")
            }
            2 -> {
                p1 as View?
                if (activity.pendingFiles.size < 2) {
                    Toast.makeText(activity, R.string.merge_select_two, Toast.LENGTH_SHORT).show()
                    return
                }
                val intent = Intent(activity, MergePDFActivity::class.java)
                intent.putExtra("LIST_ITEM_IMPORT", ArrayList(activity.pendingFiles))
                activity.startActivity(intent)
            }
            else -> {
                p1 as Boolean
                activity.finish()
            }
        }
    }
}
