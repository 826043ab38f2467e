/*
 * Tests the merge flow: merging picked PDFs in their chosen order, renaming the result twice on
 * the success screen, and refusing an import of fewer than two files. Each test instance makes two
 * PDFs in the app's files dir: a with two pages and b with one page that is 200 wide. model wraps
 * a file in a FileHolderModel. The merge and import tests build their activities without setup,
 * call the item or action callback directly, then read the files on disk and the intent started
 * next.
 */
package com.jaldavo.all.documentreader.documentapp.ui.mergePDF

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import callbacks.ImportActionCallback
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.TestPdfs
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MergePdfTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets freshly written files.
     */
    private val a = TestPdfs.make(context, File(context.filesDir, "a.pdf"), 2)
    private val b = TestPdfs.make(context, File(context.filesDir, "b.pdf"), 1, firstWidth = 200)

    /**
     * path gets the bare file name, while name and displayName get the absolute path; the import
     * test reads path back.
     */
    private fun model(file: File) = FileHolderModel().apply {
        name = file.absolutePath
        path = file.name
        displayName = file.absolutePath
    }

    @Test
    fun mergeWritesThePagesInTheChosenOrderAndOpensTheResult() {
        // get() without setup() gives an activity whose lifecycle has not run. Only fileList is
        // set before the callback.
        val activity = Robolectric.buildActivity(MergePDFActivity::class.java).get()
        activity.fileList = arrayListOf(model(b), model(a))

        // b is first in the list, so its 200-wide page comes first, followed by a's pages of 100
        // and 110.
        MergePDFActivity.MergeItemCallback(activity).onItemClick(0, null)

        // Exactly one MergedPDF_ file must exist in public Documents, because single() fails on
        // none or on several.
        val merged = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            .listFiles { f -> f.name.startsWith("MergedPDF_") }!!.single()
        assertEquals(listOf(200, 100, 110), TestPdfs.pageWidths(merged))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MergeSuccessActivity::class.java.name, next.component!!.className)
        // This extra tells the success screen that it came from a merge.
        assertEquals("merge", next.getStringExtra(MergeSuccessActivity.FROM_SPLIT_MERGE))
    }

    @Test
    fun twoRenamesInARowOnTheResultScreenLeaveTheFileUnderTheSecondName() {
        val result = TestPdfs.make(context, File(context.filesDir, "p.pdf"), 1) // its name is in its extension too
        val intent = Intent(context, MergeSuccessActivity::class.java)
            .putExtra(MergeSuccessActivity.KEY_FILE_SUCCESS, model(result))
        // setup() runs the whole lifecycle, so the screen shows the file before the first rename.
        val activity = Robolectric.buildActivity(MergeSuccessActivity::class.java, intent).setup().get()
        for (name in listOf("Quarterly report", "Q4 final")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // one tap a second passes
            activity.binding!!.menuButton.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.editInput).setText(name)
            dialog.findViewById<View>(R.id.confirmButton).performClick()
        }
        // The second rename acts on the file the first rename produced, so only Q4 final.pdf
        // remains. Neither p.pdf nor the first name is left, and .pdf is added to each typed name.
        assertFalse(result.exists())
        assertFalse(File(context.filesDir, "Quarterly report.pdf").exists())
        assertTrue(File(context.filesDir, "Q4 final.pdf").exists())
        // The screen's path text shows the name from the second rename.
        assertEquals("Q4 final.pdf", activity.binding!!.filePathText.text.toString())
    }

    @Test
    fun fewerThanTwoPickedFilesAreRefused() {
        val activity = Robolectric.buildActivity(ImportPDFActivity::class.java).get()
        activity.pendingFiles = arrayListOf(model(a))

        // With only one file pending, the callback starts nothing and shows the select-two toast.
        ImportActionCallback(activity, 2).invoke(null)

        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.merge_select_two), ShadowToast.getTextOfLatestToast())

        // pendingFiles is the same list the callback reads, so adding b lets the second call go
        // through.
        activity.pendingFiles.add(model(b))
        ImportActionCallback(activity, 2).invoke(null)

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MergePDFActivity::class.java.name, next.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val picked = next.getSerializableExtra("LIST_ITEM_IMPORT") as ArrayList<FileHolderModel>
        // The list passed on keeps the pick order, a then b.
        assertEquals(listOf("a.pdf", "b.pdf"), picked.map { it.path })
    }
}
