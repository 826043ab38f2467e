/*
 * Starts the split preview screen for the first adapter entry marked isFolder, ignoring the
 * clicked position and item.
 */
package com.jaldavo.all.documentreader.documentapp.ui.split_pdf

import android.content.Intent
import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem

class OpenFirstSelectedPreviewCallback (val activity: SplitPDFActivity): ICallBackItem{
    override fun onItemClick(position: Int, item: Any?) {
        val intent = Intent(activity, PreviewSplitActivity::class.java)
        intent.putExtra(
            "PATH_FILE_PREVIEW",
            activity.adapter?.files?.firstOrNull { it.isFolder }
        )
        activity.startActivity(intent)
    }
}
