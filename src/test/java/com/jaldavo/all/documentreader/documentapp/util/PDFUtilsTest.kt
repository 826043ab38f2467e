/*
 * Robolectric test of PDFUtils.generateThumbnails on a 3-page PDF. It renders through the
 * ShadowPdfRenderer shadows in native graphics mode and runs the suspending call with runBlocking.
 * It checks one thumbnail file per page, the thumbnail size and sample pixels.
 */
package com.jaldavo.all.documentreader.documentapp.util

import android.graphics.BitmapFactory
import android.graphics.Color
import com.jaldavo.all.documentreader.documentapp.TestPdfs
import com.jaldavo.all.documentreader.documentapp.host.ShadowPdfRenderer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class PDFUtilsTest {
    @Test
    fun thumbnailsAreOnePerPageWithThePageDrawn() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val pdf = TestPdfs.make(context, File(context.filesDir, "report.pdf"), 3)

        // Returns one image file path per page, in page order.
        val thumbnails = PDFUtils.generateThumbnails(context, pdf)

        assertEquals(3, thumbnails.size)
        val first = BitmapFactory.decodeFile(thumbnails[0])
        // The first thumbnail is expected to be 500×700.
        assertEquals(500, first.width)
        assertEquals(700, first.height)
        // The page fills the thumbnail: its black left half, then no paper behind the right half.
        assertEquals(Color.BLACK, first.getPixel(100, 350))
        assertEquals(Color.TRANSPARENT, first.getPixel(400, 350))
    }
}
