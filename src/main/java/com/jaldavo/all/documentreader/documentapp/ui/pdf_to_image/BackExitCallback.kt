/*
 * Closes the given ListPDFFileActivity whenever its item callback fires, whatever type or data it
 * receives.
 */
package com.jaldavo.all.documentreader.documentapp.ui.pdf_to_image

import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem

class BackExitCallback(private val activity: ListPDFFileActivity) :
    ICallBackItem {
    override fun onItemClick(type: Int, data: Any?) {
        activity.finish()
    }
}
