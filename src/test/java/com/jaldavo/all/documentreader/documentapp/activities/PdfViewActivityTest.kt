/*
 * Robolectric tests for the PDF viewer, run with native graphics so pages really render. Each test
 * builds a PDF with TestPdfs, then opens PdfViewActivity through open(), which passes the file's
 * absolute path and name as intent extras. settle() then gives the view's worker threads time to
 * finish. The first test reads the page counter at three points: right after opening, after a
 * go-to-page listener callback, and after a thumbnail pick comes back as an activity result. The
 * second test fills in the password dialog, first with a wrong password and then with the right
 * one.
 */
package com.jaldavo.all.documentreader.documentapp.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.TestPdfs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfViewActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The view decodes and draws on its own threads; this lets them finish and posts their results. */
    private fun settle() {
        // Each of the 30 rounds sleeps 50 ms of real time for the workers and then runs 100 ms of
        // main-looper time. That totals about 1.5 s real and 3 s simulated; a load slower than
        // that leaves the counter stale.
        repeat(30) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun open(file: File): PdfViewActivity {
        val intent = Intent(context, PdfViewActivity::class.java)
            .putExtra("KEY_SELECTED_FILE_URI", file.absolutePath)
            .putExtra("KEY_SELECTED_FILE_NAME", file.name)
        // setup() takes the activity through create, start and resume before settle() lets the
        // first page load.
        val activity = Robolectric.buildActivity(PdfViewActivity::class.java, intent).setup().get()
        settle()
        return activity
    }

    @Test
    fun pagesAreCountedAndReachedByGoToPageAndThumbnails() {
        val activity = open(TestPdfs.make(context, File(context.filesDir, "report.pdf"), 3))
        val binding = activity.binding!!
        assertEquals("report.pdf", binding.txtFileName.text.toString())
        // The counter reads "current / total" and counts from one, so a fresh three-page file
        // shows "1 / 3".
        assertEquals("1 / 3", binding.pageCounter.text.toString())

        // Selecting 3 shows "3 / 3", so onPageSelected takes a one-based page number; the 5 is
        // passed as it stands.
        PdfGoPageListener(5, binding.pdfView).onPageSelected(3)
        settle()
        assertEquals("3 / 3", binding.pageCounter.text.toString())

        // A page picked on the thumbnails screen comes back by its position.
        activity.onActivityResult(3432434, Activity.RESULT_OK, Intent().putExtra("page_pdf", 1))
        // Position 1 under "page_pdf" shows "2 / 3", so this result value counts from zero.
        settle()
        assertEquals("2 / 3", binding.pageCounter.text.toString())
    }

    @Test
    fun aProtectedPdfAsksForItsPasswordUntilTheRightOneIsGiven() {
        val activity = open(TestPdfs.make(context, File(context.filesDir, "secret.pdf"), 2, password = "pw"))

        // submit() always takes the latest dialog, so it must run after the activity has shown
        // one. It types the password, clicks submit, settles, and returns the dialog it used.
        fun submit(password: String): Dialog {
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            dialog.findViewById<EditText>(R.id.input)!!.setText(password)
            dialog.findViewById<TextView>(R.id.btn_submit)!!.performClick()
            settle()
            return dialog
        }

        val first = submit("wrong")
        // A newer dialog replacing the first shows that a rejected password brings up a fresh
        // prompt.
        assertNotSame(first, ShadowDialog.getLatestDialog())
        submit("pw")
        // Once the right password is given, the two-page file opens at its first page.
        assertEquals("1 / 2", activity.binding!!.pageCounter.text.toString())
    }
}
