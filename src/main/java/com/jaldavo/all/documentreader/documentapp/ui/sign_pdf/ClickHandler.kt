package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import android.view.View
import com.jaldavo.all.documentreader.documentapp.extentions.hideView
import com.jaldavo.all.documentreader.documentapp.extentions.showView

/**
 * Buttons of the sign list: 0 goes back, any other kind opens the search field in place of the
 * title.
 */
class ClickHandler(private val activity: ListPDFSignActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                showView(activity.binding?.searchField)
                hideView(activity.binding?.titleText)
            }
        }
    }
}
