package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import android.content.Intent
import android.view.View

/**
 * Buttons of the paged sign screen: 0 opens the saved signatures, 1 closes the screen.
 */
class ItemClickCallback(private val activity: SignPDF2Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.resultLauncher.launch(Intent(activity, ListSignatureActivity::class.java))
            else -> activity.finish()
        }
    }
}
