/*
 * Bridges a child-row click to the parent list: it selects the parent row at position, then
 * reports the parent model to itemCallback and drops the incoming data.
 */
package com.jaldavo.all.documentreader.documentapp.activities.language

import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem
import com.jaldavo.all.documentreader.documentapp.data.models.LanguageTreeModel

class TreeAdapterItemCallback(
    private val adapter: LanguageAdapter,
    private val position: Int,
    private val model: LanguageTreeModel
) : ICallBackItem {
    override fun onItemClick(action: Int, data: Any?) {
        adapter.selectItem(position)
        adapter.itemCallback?.onItemClick(action, model)
    }
}
