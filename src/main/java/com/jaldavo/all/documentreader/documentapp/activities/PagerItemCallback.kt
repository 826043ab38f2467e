/*
 * An ICallBackItem tied to a MainActivity whose onItemClick does nothing, so clicks reported
 * through it are ignored.
 */
package com.jaldavo.all.documentreader.documentapp.activities

import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem

class PagerItemCallback(private val outer: MainActivity) : ICallBackItem {
    override fun onItemClick(position: Int, value: Any?) {
    }
}
