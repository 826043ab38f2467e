/*
 * Closes the split screen whenever the item callback fires, and ignores the position and item it
 * receives.
 */
package com.jaldavo.all.documentreader.documentapp.ui.split_pdf

import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem

class FinishActivityCallback (val activity: SplitPDFActivity): ICallBackItem{
    override fun onItemClick(position: Int, item: Any?) {
        activity.finish()
    }
}
