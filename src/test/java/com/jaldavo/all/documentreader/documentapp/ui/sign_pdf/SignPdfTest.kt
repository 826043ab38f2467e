/*
 * Robolectric tests for signing. They cover drawing, saving and deleting a signature, including a
 * delete confirmed after the list screen is recreated. They also place a signature on a PDF and
 * check the saved copy, and exercise the PDF picker's bookmark star and its delete and rename
 * handling under search. Signatures are files under filesDir/SignNMH: `signatures` lists them, and
 * drawAndSaveSignature creates one for each test that needs it. Native graphics mode and the
 * ShadowPdfRenderer shadows render pages to real pixels, and savedFirstPage reads a saved page's
 * image samples back. The main looper is drained in loops because rendering and file loading
 * finish off the main thread.
 */
package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.TestPdfs
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.host.MediaStoreProvider
import com.jaldavo.all.documentreader.documentapp.host.ShadowPdfRenderer
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class SignPdfTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Lists the saved signature files. The `!!` fails the test if the folder does not exist, which
     * is the case when nothing has been saved.
     */
    private fun signatures() = File(context.filesDir, "SignNMH").listFiles()!!.toList()

    /** Draws one stroke in red on the drawing screen and taps done. */
    private fun drawAndSaveSignature() {
        val activity = Robolectric.buildActivity(CreateSignatureActivity::class.java).setup().get()
        val view = activity.binding!!.signatureView
        // Red is chosen before drawing, and the saved record is later expected to hold Color.RED.
        activity.binding!!.rbRed.performClick()
        val time = SystemClock.uptimeMillis()
        // Draws one stroke: down at x=10, move to 60, up at 90, with y = 20 + x/2 (that is 25, 50
        // and 65). All events share one timestamp. The saved bounds are later expected to run from
        // 10 to 90 in x.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 20f + x / 2, 0))
        }
        // Done must save the signature and finish with RESULT_OK. Idling first runs anything the
        // click posted.
        activity.binding!!.imgDone.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aDrawnSignatureIsSavedAndCanBeDeleted() {
        drawAndSaveSignature()

        // Exactly one file must exist. One stroke gives one entry in `points`, and the chosen
        // colour is read back from the field named pageIndex.
        val saved = SignatureUtils.readViewHolder(signatures().single())
        assertEquals(1, saved.points.size)
        assertEquals(Color.RED, saved.pageIndex)
        assertEquals(10f, saved.bounds.left)
        assertEquals(90f, saved.bounds.right)

        val list = Robolectric.buildActivity(ListSignatureActivity::class.java).setup().get()
        assertEquals(1, list.signFiles.size)
        // Confirms the delete of position 0 directly, without showing the dialog. Both the file
        // and the entry in signFiles must be gone.
        DeleteSignatureListener(list, 0).onDeleteConfirmed()
        assertTrue(signatures().isEmpty())
        assertTrue(list.signFiles.isEmpty())
    }

    @Test
    fun aDeleteConfirmedAfterTheScreenIsRecreatedStillDeletesTheSignature() {
        drawAndSaveSignature()
        val controller = Robolectric.buildActivity(ListSignatureActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.recyclerView)
        // Measures and lays out the list by hand at 720×1440, so that it has a first row to tap.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 720, 1440)
        // Tapping the signature image opens the delete question. After idling, it is shown as a
        // dialog fragment.
        list.getChildAt(0).findViewById<View>(R.id.signatureImage).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate() // e.g. the screen turns while the question is open
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation, the dialog is found again by its tag in the new activity's fragment
        // manager. Confirming it there must still remove the file.
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("DeleteSignatureDialogKotlin") as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.confirmButton).performClick()
        assertTrue(signatures().isEmpty())
    }

    @Test
    fun theSignedPdfCarriesThePagesAsImages() {
        drawAndSaveSignature()
        // Builds a 3-page PDF. In the model, name and displayName carry the absolute path and path
        // carries only the file name.
        val report = TestPdfs.make(context, File(context.filesDir, "report.pdf"), 3)
        val model = FileHolderModel().apply {
            name = report.absolutePath
            path = report.name
            displayName = report.absolutePath
        }
        val intent = Intent(context, SignPDFActivity::class.java).putExtra("PDF_SIGN_FILE", model)
        val activity = Robolectric.buildActivity(SignPDFActivity::class.java, intent).setup().get()
        // Pages render off the main thread, then the list lays out its rows on the next frames.
        for (i in 0 until 100) {
            if (activity.binding!!.rcvPdf.adapter != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Placing the single saved signature must leave a cached bitmap for page 0 in the adapter.
        activity.placeSignature(signatures().single())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.signPDFAdapter.bitmapCache.containsKey(0))
        // The host's window pass leaves the list without rows; it is laid out here by hand.
        val list = activity.binding!!.rcvPdf
        // The width is exactly 320 and the height is unspecified, so the list measures to fit its
        // rows.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        // Saves under the name "signed". savedFirstPage then reads signed.pdf from Documents.
        SignPdfSaveListener(activity).onSave("signed")

        val pixels = savedFirstPage("signed.pdf")
        // The page is drawn with the red signature over it.
        assertTrue(pixels.any { Color.red(it) > 200 && Color.green(it) < 80 && Color.blue(it) < 80 })
        // No box is drawn around the strokes.
        assertEquals(0, pixels.count { Color.alpha(it) > 0 && Color.blue(it) > 200 && Color.red(it) < 80 && Color.green(it) < 80 })
        // The result screen is told the file came from signing.
        assertEquals("sign", shadowOf(activity).nextStartedActivity.getStringExtra("FROM_SPLIT_OR_MERGE"))

        // Scrolled to the last page, the signed first page has no row on screen; it is saved signed all the same.
        list.scrollToPosition(2)
        list.measure(
            View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 320, 200)
        assertNull(list.findViewHolderForAdapterPosition(0))
        SignPdfSaveListener(activity).onSave("scrolled")
        assertTrue(savedFirstPage("scrolled.pdf").any { Color.red(it) > 200 && Color.green(it) < 80 && Color.blue(it) < 80 })
    }

    /**
     * The first page's pixels of a saved three-page PDF in Documents, read from the image's own samples
     * (RGB, alpha from the soft mask): this host's Bitmap takes the RGBA bytes that pdfbox-android
     * decodes into it as BGRA, so a decoded or rendered page shows red as blue.
     */
    private fun savedFirstPage(name: String): IntArray {
        // Both saves are expected in the public Documents directory under the given name plus
        // .pdf.
        val signed = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), name)
        PDDocument.load(signed).use { doc ->
            assertEquals(3, doc.numberOfPages)
            val page = doc.getPage(0)
            // The page must hold exactly one XObject, the page image; single() fails the test
            // otherwise.
            val image = page.resources.xObjectNames.map { page.resources.getXObject(it) }.single() as PDImageXObject
            // The image stream's decoded bytes are packed RGB, three bytes per pixel.
            val rgb = image.cosObject.createInputStream().use { it.readBytes() }
            // The soft mask, when present, gives one alpha byte per pixel. Without a mask, every
            // pixel gets alpha 255.
            val alpha = image.softMask?.cosObject?.createInputStream()?.use { it.readBytes() }
            return IntArray(image.width * image.height) { i ->
                fun at(b: ByteArray, k: Int) = b[k].toInt() and 0xff
                // Pixel i takes bytes 3i, 3i+1 and 3i+2; for example, pixel 2 reads bytes 6, 7 and
                // 8. Masking with 0xff turns signed bytes into values from 0 to 255.
                Color.argb(alpha?.let { at(it, i) } ?: 255, at(rgb, 3 * i), at(rgb, 3 * i + 1), at(rgb, 3 * i + 2))
            }
        }
    }

    /** The sign list's PDF picker over these files in Documents, once they have loaded. */
    private fun signList(vararg names: String): ListPDFSignActivity {
        // Sets up an external storage dir and the media provider, then writes each named file
        // under Documents with placeholder text.
        ShadowEnvironment.addExternalDir("emulated/0")
        MediaStoreProvider.register()
        for (name in names) {
            val pdf = File(Environment.getExternalStorageDirectory(), "Documents/$name")
            pdf.parentFile!!.mkdirs()
            pdf.writeText("content")
        }
        val activity = Robolectric.buildActivity(ListPDFSignActivity::class.java).setup().get()
        // Runs a fixed 20 rounds of a 10 ms sleep plus 100 ms of looper time, with no early exit.
        for (i in 0 until 20) { // the files load off the main thread
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return activity
    }

    @Test
    fun theSignListsStarAddsAFileToTheFavouritesAndTakesItOff() {
        val activity = signList("plan.pdf")
        val pdf = File(Environment.getExternalStorageDirectory(), "Documents/plan.pdf")
        val list = activity.binding.fileList
        list.measure(
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 720, 1440)
        // The first row's ic_more view works as the bookmark star.
        val star = list.getChildAt(0).findViewById<ImageView>(R.id.ic_more)
        val db = DbHelper.getInstance(context)

        // Each click toggles the bookmark. The first click stores the path in DbHelper and shows
        // ic_bookmarked; the second removes it and shows ic_bookmark.
        star.performClick()
        assertTrue(db.isBookmarked(pdf.path))
        assertEquals(R.drawable.ic_bookmarked, shadowOf(star.drawable).createdFromResId)
        star.performClick()
        assertFalse(db.isBookmarked(pdf.path))
        assertEquals(R.drawable.ic_bookmark, shadowOf(star.drawable).createdFromResId)
    }

    @Test
    fun filesDeletedOrRenamedInTheSignListShowAsTheyAreNowWhenTheListIsSearched() {
        val activity = signList("plan.pdf", "memo.pdf", "p.pdf")
        val adapter = activity.adapter!!
        val plan = adapter.items.single { it.path == "plan.pdf" }
        // Judging by the expected result below, onClose on plan's listener removes plan.pdf, and
        // onSelect("x") on p's listener renames p.pdf to x.pdf.
        adapter.createBottomDialogListener(plan, DbHelper.getInstance(context), adapter.items.indexOf(plan)).onClose()
        val p = adapter.items.single { it.path == "p.pdf" }
        adapter.createBottomDialogListener(p, DbHelper.getInstance(context), adapter.items.indexOf(p)).onSelect("x")

        // Searching "pdf" filters the list again. The list must reflect the current files,
        // memo.pdf and x.pdf, and not the stale plan.pdf or p.pdf.
        activity.binding.searchField.setText("pdf")
        assertEquals(listOf("memo.pdf", "x.pdf"), adapter.items.map { it.path }.sorted())
        // The rename must also have happened on disk.
        assertTrue(File(Environment.getExternalStorageDirectory(), "Documents/x.pdf").exists())
    }
}
