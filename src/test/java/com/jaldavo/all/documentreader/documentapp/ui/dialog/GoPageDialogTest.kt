/*
 * Checks that GoPageDialog for a three-page document passes only a page number from 1 to 3 to its
 * listener, and closes only when it does.
 */
package com.jaldavo.all.documentreader.documentapp.ui.dialog

import android.app.Activity
import android.view.View
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.listener.GoPageDialogListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoPageDialogTest {
    @Test
    fun onlyAPageOfTheDocumentIsAccepted() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val chosen = mutableListOf<Int>()
        // 3 is the page count, and the listener records each page it is given.
        val dialog = GoPageDialog(activity, GoPageDialogListener { chosen.add(it) }, 3)
        dialog.show()

        // 4 is past the last page, 0 is before the first, and the empty text is no number. All
        // three are refused and the dialog stays open.
        for (typed in listOf("4", "0", "")) {
            dialog.pageInput.setText(typed)
            dialog.findViewById<View>(R.id.confirmButton)!!.performClick()
        }
        assertTrue(chosen.isEmpty())
        assertTrue(dialog.isShowing)

        dialog.pageInput.setText("3")
        dialog.findViewById<View>(R.id.confirmButton)!!.performClick()
        assertEquals(listOf(3), chosen)
        assertFalse(dialog.isShowing)
    }
}
