/*
 * Finishes the given list activity when invoked, ignoring position and item; the back
 * interstitial's continuation uses it.
 */
package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem

class FinishActivityCallback(val activity: ListPDFSignActivity)
    : ICallBackItem {
    override fun onItemClick(position: Int, item: Any?) {
        activity.finish()
    }
}
