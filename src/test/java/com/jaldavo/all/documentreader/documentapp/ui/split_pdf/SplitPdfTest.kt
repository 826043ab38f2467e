/*
 * Robolectric test of the split step itself. ViewFileSplitActivity, given a PDF path and chosen
 * pages, must write a PDF holding only those pages to public Documents and open the success
 * screen. The activity is built without setup, its fields are set directly, and a list click
 * triggers the split.
 */
package com.jaldavo.all.documentreader.documentapp.ui.split_pdf

import android.os.Environment
import com.jaldavo.all.documentreader.documentapp.TestPdfs
import com.jaldavo.all.documentreader.documentapp.ui.mergePDF.MergeSuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SplitPdfTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun splitWritesTheChosenPagesAndOpensTheResult() {
        val report = TestPdfs.make(context, File(context.filesDir, "report.pdf"), 3)
        // Built without setup, so no lifecycle callbacks run; pdfPath and selectedPages are
        // assigned by hand.
        val activity = Robolectric.buildActivity(ViewFileSplitActivity::class.java).get()
        activity.pdfPath = report.absolutePath
        activity.selectedPages = intArrayOf(1, 3)

        // A click on position 0, with no view, starts the split.
        SplitPagesItemClickListener(activity).onItemClick(0, null)

        // The output is found by its name prefix, and exactly one such file must exist.
        val split = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            .listFiles { f -> f.name.startsWith("Split_SelectedPages_") }!!.single()
        // The expected widths, 100 and 120, mark pages 1 and 3 of the source in that order.
        assertEquals(listOf(100, 120), TestPdfs.pageWidths(split))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MergeSuccessActivity::class.java.name, next.component!!.className)
        assertEquals("split", next.getStringExtra(MergeSuccessActivity.FROM_SPLIT_MERGE))
    }
}
