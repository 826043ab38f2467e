/*
 * A Runnable posted to a view that redraws one row of the junk-list adapter. The argument order of
 * the constructor used decides whether the position is first checked against the list size.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file

class AdapterItemRefresher(private val activity: CleanJunkActivity, private val position: Int) : Runnable {
    private var checkBounds = false

    // Refreshes the item only while it is still in range
    constructor(position: Int, activity: CleanJunkActivity) : this(activity, position) {
        checkBounds = true
    }

    override fun run() {
        if (checkBounds) {
            if (position < activity.displayItems.size) activity.adapter.notifyItemChanged(position)
        } else {
            activity.adapter.notifyItemChanged(position)
        }
    }
}
