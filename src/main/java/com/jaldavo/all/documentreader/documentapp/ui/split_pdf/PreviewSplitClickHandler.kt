/*
 * Every call with a nonzero kind takes an Int page, toggles it in the activity's selectedPages,
 * then sets btnSplit to full alpha if any page is still selected and to 0.5 if none is.
 */
package com.jaldavo.all.documentreader.documentapp.ui.split_pdf

import android.view.View
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityPreviewSplitBinding

// kind 0: back click; otherwise: toggles the selection of a page
class PreviewSplitClickHandler(val activity: PreviewSplitActivity,val kind:Int): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(kind){
            0-> {
                p1 as View?
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                p1 as Int
                if (activity.selectedPages.contains(p1)) {
                    activity.selectedPages.remove(p1)
                } else {
                    activity.selectedPages.add(p1)
                }
                // The check runs after the toggle. Tapping page 3 on an empty selection selects it
                // and gives alpha 1, and tapping it again empties the selection and gives 0.5.
                if (activity.selectedPages.isNotEmpty()) {
                    (activity.binding as ActivityPreviewSplitBinding? ?: return).btnSplit?.alpha = 1f
                } else {
                    (activity.binding as ActivityPreviewSplitBinding? ?: return).btnSplit?.alpha = 0.5f
                }

            }
        }

    }
}
