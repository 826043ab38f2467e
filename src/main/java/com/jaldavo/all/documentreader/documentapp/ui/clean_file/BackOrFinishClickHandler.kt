/*
 * Click handler for two clean screens. Action 0 casts the activity to CleanCompleteActivity and
 * goes back through its dispatcher; any other value casts it to CleanProgressActivity and finishes
 * it.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file

import android.view.View
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2

class BackOrFinishClickHandler(private val activity: BaseActivityV2<*>, private val actionId: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        when (actionId) {
            0 -> (activity as CleanCompleteActivity).onBackPressedDispatcher.onBackPressed()
            else -> (activity as CleanProgressActivity).finish()
        }
    }
}
