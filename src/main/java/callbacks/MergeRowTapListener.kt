package callbacks

import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.listener.SelectFileListener

/**
 * Row taps on the merge list: the files there are already chosen, so a tap changes nothing.
 */
class MergeRowTapListener : SelectFileListener {
    override fun onFileCheckListener(file: FileHolderModel) {
    }
}
