/*
 * Item-click callback that ignores the clicked position and data and always opens
 * CleanJunkActivity from CleanCenterActivity.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean

import android.content.Intent
import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.CleanJunkActivity

class GotoCleanJunkCallback(
    private val activity: CleanCenterActivity
) : ICallBackItem {
    override fun onItemClick(position: Int, dataItem: Any?) {
        activity.startActivity(Intent(activity, CleanJunkActivity::class.java))
    }
}
