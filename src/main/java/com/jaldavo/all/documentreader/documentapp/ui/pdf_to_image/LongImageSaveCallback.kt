/*
 * Adapts an item-click interface to the activity. Any click, whatever its position or payload,
 * saves the long image for the model given at construction.
 */
package com.jaldavo.all.documentreader.documentapp.ui.pdf_to_image

import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel

class LongImageSaveCallback(private val activity: PDFToLongImageActivity, private val model: FileHolderModel) : ICallBackItem {
    override fun onItemClick(position: Int, aClass: Any?) {
        activity.saveLongImage(model)
    }
}
