/*
 * Checks that SaveFileDialog refuses a whitespace-only name and stays open, and that it passes a
 * real name to its listener and closes.
 */
package com.jaldavo.all.documentreader.documentapp.ui.dialog

import android.app.Activity
import android.view.View
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.listener.SaveFileDialogListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SaveFileDialogTest {
    @Test
    fun aBlankNameIsRefusedAndANamedOneIsSaved() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val saved = mutableListOf<String>()
        // The listener records each name passed on apply.
        val dialog = SaveFileDialog(activity, SaveFileDialogListener { saved.add(it) })
        dialog.show()
        val input = dialog.fileNameInput

        // Two spaces count as blank, so nothing is saved and the dialog stays open.
        input.setText("  ")
        dialog.findViewById<View>(R.id.btnApply)!!.performClick()
        assertTrue(saved.isEmpty())
        assertTrue(dialog.isShowing)

        // The name reaches the listener exactly as typed, with no extension added.
        input.setText("signed")
        dialog.findViewById<View>(R.id.btnApply)!!.performClick()
        assertEquals(listOf("signed"), saved)
        assertFalse(dialog.isShowing)
    }
}
