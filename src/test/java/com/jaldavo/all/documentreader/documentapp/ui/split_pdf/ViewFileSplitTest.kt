/*
 * Robolectric tests of the chosen-pages screen. With a 3-page PDF and pages 1 and 3 chosen, the
 * list must show two laid-out rows. With a path to a file that does not exist, the screen must
 * show no adapter and raise no crash. Pages render through the ShadowPdfRenderer shadows in native
 * graphics mode.
 */
package com.jaldavo.all.documentreader.documentapp.ui.split_pdf

import android.content.Intent
import android.os.Looper
import com.jaldavo.all.documentreader.documentapp.TestPdfs
import com.jaldavo.all.documentreader.documentapp.host.ShadowPdfRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class ViewFileSplitTest {
    @Test
    fun theChosenPagesListShowsARowPerChosenPage() {
        val context = RuntimeEnvironment.getApplication()
        val report = TestPdfs.make(context, File(context.filesDir, "report.pdf"), 3)
        val intent = Intent(context, ViewFileSplitActivity::class.java)
            .putExtra("SELECTED_PAGES", intArrayOf(1, 3))
            .putExtra("PDF_PATH", report.absolutePath)
        val activity = Robolectric.buildActivity(ViewFileSplitActivity::class.java, intent).setup().get()
        val list = activity.binding!!.recyclerView
        // The pages are rendered off the main thread, then the list gets its adapter.
        for (i in 0 until 50) {
            // Stops as soon as there is an adapter with at least one child, or after 50 rounds of
            // 100 ms.
            if (list.adapter != null && list.childCount > 0) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // One row per chosen page, here pages 1 and 3.
        assertEquals(2, list.adapter!!.itemCount)
        // A nonzero height shows that the list was really laid out, not just given an adapter.
        assertTrue(list.height > 0)
        assertEquals(2, list.childCount)
    }

    @Test
    fun aFileGoneBeforeThePreviewShowsNoPagesWithoutACrash() {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(context, ViewFileSplitActivity::class.java)
            .putExtra("SELECTED_PAGES", intArrayOf(1))
            .putExtra("PDF_PATH", File(context.filesDir, "moved.pdf").absolutePath)
        // A crash in the screen's coroutine reaches the main thread's handler, not the test.
        val crashes = mutableListOf<Throwable>()
        // Keeps the current handler and installs one that collects throwables. The finally block
        // puts the old handler back so later tests are unaffected.
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            val activity = Robolectric.buildActivity(ViewFileSplitActivity::class.java, intent).setup().get()
            for (i in 0 until 10) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // With no readable file, no adapter must be set.
            assertNull(activity.binding!!.recyclerView.adapter)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        // Checked after the handler is restored: nothing may have reached the collecting handler.
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
