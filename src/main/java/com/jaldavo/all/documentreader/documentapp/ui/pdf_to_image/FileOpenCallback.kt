/*
 * Opens PDFToLongImageActivity for the file model given at construction; the click's type and data
 * arguments are ignored.
 */
package com.jaldavo.all.documentreader.documentapp.ui.pdf_to_image

import android.content.Intent
import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel

class FileOpenCallback internal constructor(
    private val activity: ListPDFFileActivity,
    private val fileModel: FileHolderModel?
) : ICallBackItem {
    override fun onItemClick(type: Int, data: Any?) {
        val openIntent = Intent(activity, PDFToLongImageActivity::class.java)
        // A null fileModel is still put under this key, so the receiving screen must cope with a
        // missing file.
        openIntent.putExtra("PDF_TO_IMAGE_FILE", fileModel)
        activity.startActivity(openIntent)
    }
}
