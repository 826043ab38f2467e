/*
 * Opens PreviewPdfActivity with the report's file URI string and name. The test polls until its
 * adapter exists, then checks that the three thumbnails carry pages 1 to 3 and each has a
 * non-empty image file. Finally it simulates a pick and checks the result intent and that the
 * screen finishes.
 */
package com.jaldavo.all.documentreader.documentapp.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.jaldavo.all.documentreader.documentapp.TestPdfs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreviewPdfActivityTest {
    @Test
    fun thePickedThumbnailGoesBackAsItsPage() {
        val context = RuntimeEnvironment.getApplication()
        val report = TestPdfs.make(context, File(context.filesDir, "report.pdf"), 3)
        val intent = Intent(context, PreviewPdfActivity::class.java)
            .putExtra("PDF_URI", Uri.fromFile(report).toString())
            .putExtra("PDF_FILE_NAME", report.name)
        val activity = Robolectric.buildActivity(PreviewPdfActivity::class.java, intent).setup().get()
        // The loop polls at most 40 times; once the adapter is set, the remaining rounds do
        // nothing. If the adapter never appears, the asserts below fail.
        repeat(40) {
            if (activity.adapter == null) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }

        assertEquals(listOf(1, 2, 3), activity.adapter.pages.map { it.pageNumber })
        // Each page's uri is a file path, and the file it names must hold bytes, meaning the
        // thumbnail was written out.
        assertTrue(activity.adapter.pages.all { File(it.uri.path!!).length() > 0 })
        // Picking page 2 must return 2 under "page_pdf", the same key PdfViewActivityTest feeds
        // back to the viewer.
        activity.adapter.listener.onPageChanged(2)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(2, shadowOf(activity).resultIntent.getIntExtra("page_pdf", -1))
        assertTrue(activity.isFinishing)
    }
}
