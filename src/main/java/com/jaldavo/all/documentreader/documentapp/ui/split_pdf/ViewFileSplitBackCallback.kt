/*
 * Back simply finishes ViewFileSplitActivity; the callback is enabled from creation.
 */
package com.jaldavo.all.documentreader.documentapp.ui.split_pdf

import androidx.activity.OnBackPressedCallback

class ViewFileSplitBackCallback(private val activity: ViewFileSplitActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
