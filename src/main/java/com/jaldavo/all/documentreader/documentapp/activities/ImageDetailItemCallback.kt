/*
 * Item-click listener that ignores both position and data and simply finishes the given
 * ImageDetailActivity.
 */
package com.jaldavo.all.documentreader.documentapp.activities

import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem

class ImageDetailItemCallback(private val activity: ImageDetailActivity) : ICallBackItem {
    override fun onItemClick(position: Int, data: Any?) {
        activity.finish()
    }
}
