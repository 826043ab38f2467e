/*
 * Implements ICallBackItem with an item-click handler that throws NullPointerException every time
 * it is called.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean

import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem

class NativeFullCallback2 : ICallBackItem {
    override fun onItemClick(pos: Int, item: Any?) {
        throw NullPointerException()
    }
}
