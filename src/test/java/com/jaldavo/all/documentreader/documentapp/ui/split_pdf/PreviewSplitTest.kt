/*
 * Robolectric test of the split preview. It opens a 3-page PDF and checks that splitting with no
 * page chosen does nothing. It then chooses pages through PreviewSplitClickHandler and checks the
 * pages and path passed to ViewFileSplitActivity. Pages render through the ShadowPdfRenderer
 * shadows in native graphics mode.
 */
package com.jaldavo.all.documentreader.documentapp.ui.split_pdf

import android.content.Intent
import android.os.Looper
import com.jaldavo.all.documentreader.documentapp.TestPdfs
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.host.ShadowPdfRenderer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class PreviewSplitTest {
    @Test
    fun goingOnNeedsAChosenPageAndPassesTheChosenPages() {
        val context = RuntimeEnvironment.getApplication()
        val report = TestPdfs.make(context, File(context.filesDir, "report.pdf"), 3)
        // name and displayName carry the absolute path, and path carries only the file name.
        // PDF_PATH is later expected to equal the absolute path.
        val model = FileHolderModel().apply {
            name = report.absolutePath
            path = report.name
            displayName = report.absolutePath
        }
        val intent = Intent(context, PreviewSplitActivity::class.java).putExtra("PATH_FILE_PREVIEW", model)
        val activity = Robolectric.buildActivity(PreviewSplitActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // One row per page of the 3-page file.
        assertEquals(3, activity.binding!!.recyclerView.adapter!!.itemCount)

        // With no page chosen, the button must start no activity.
        activity.binding!!.btnSplit.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)

        // Pages 3 and 1 are tapped (by position), page 2 is tapped twice and so left out.
        for (position in listOf(2, 1, 0, 1)) PreviewSplitClickHandler(activity, 1).invoke(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the double-tap guard
        activity.binding!!.btnSplit.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ViewFileSplitActivity::class.java.name, next.component!!.className)
        // The chosen pages pass as ascending 1-based numbers. Positions 2 and 0, tapped in that
        // order, become [1, 3].
        assertArrayEquals(intArrayOf(1, 3), next.getIntArrayExtra("SELECTED_PAGES"))
        assertEquals(report.absolutePath, next.getStringExtra("PDF_PATH"))
    }
}
