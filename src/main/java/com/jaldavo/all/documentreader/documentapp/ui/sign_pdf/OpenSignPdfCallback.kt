/*
 * Opens SignPDFActivity for the chosen file, passing the FileHolderModel as the "PDF_SIGN_FILE"
 * extra; position and item are ignored.
 */
package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import android.content.Intent
import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel

class OpenSignPdfCallback(val activity: ListPDFSignActivity , val fileModel: FileHolderModel)
    : ICallBackItem {
    override fun onItemClick(position: Int, item: Any?) {
        activity.startActivity(
            Intent(activity, SignPDFActivity::class.java).putExtra("PDF_SIGN_FILE" , fileModel)
        )
    }
}
