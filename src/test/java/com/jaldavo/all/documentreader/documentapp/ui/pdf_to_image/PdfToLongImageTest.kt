/*
 * Renders a three-page PDF in the long-image screen and saves it as one JPEG in public Pictures.
 * Native graphics mode gives real bitmaps to draw and decode, and the PDF renderer shadow and its
 * page shadow are installed for the run. The test waits for the adapter to be set, calls
 * saveLongImage, waits for the activity to finish, then decodes the single file written and checks
 * its pixel size.
 */
package com.jaldavo.all.documentreader.documentapp.ui.pdf_to_image

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Looper
import com.jaldavo.all.documentreader.documentapp.TestPdfs
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.host.ShadowPdfRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class PdfToLongImageTest {
    @Test
    fun savingStitchesEveryPageIntoOneJpeg() {
        val context = RuntimeEnvironment.getApplication()
        val pdf = TestPdfs.make(context, File(context.filesDir, "report.pdf"), 3)
        val model = FileHolderModel().apply {
            name = pdf.absolutePath
            path = pdf.name
            displayName = pdf.absolutePath
        }
        val intent = Intent(context, PDFToLongImageActivity::class.java).putExtra("PDF_TO_IMAGE_FILE", model)
        val activity = Robolectric.buildActivity(PDFToLongImageActivity::class.java, intent).setup().get()
        idleUntil { activity.binding?.recyclerView?.adapter != null } // pages render off the main thread
        // There is one item for each page.
        assertEquals(3, activity.adapter.itemCount)

        // The save ends with the activity finishing, and the test polls for that state rather than
        // for the file.
        activity.saveLongImage(model)
        idleUntil { activity.isFinishing }

        val jpeg = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .listFiles { f -> f.name.startsWith("pdf_to_image_") && f.name.endsWith(".jpg") }!!.single()
        val image = BitmapFactory.decodeFile(jpeg.path)
        // Pages of 100, 110 and 120 x 300 points: as wide as the widest, as tall as all three.
        assertEquals(120, image.width)
        assertEquals(900, image.height)
        assertTrue(activity.isFinishing)
    }

    /**
     * Polls for up to 10 s. Each round sleeps 20 ms of real time for background threads, then runs
     * every due main-looper task. On timeout it returns quietly, and the assertions that follow
     * fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
