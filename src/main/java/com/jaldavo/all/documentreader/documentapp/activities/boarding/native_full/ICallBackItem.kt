/*
 * Contract for reporting a tap on an item, with its position and optional data.
 */
package com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full

interface ICallBackItem {
	fun onItemClick(position: Int, data: Any?)
}
