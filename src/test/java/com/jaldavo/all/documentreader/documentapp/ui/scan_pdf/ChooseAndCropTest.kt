/*
 * Drives the scan-to-PDF flow through its real screens: camera, gallery chooser, image preview,
 * crop screen and the preview that creates the PDF. Results are passed between activities by hand:
 * each started intent builds the next activity, and createPdf hands the create screen's result
 * back to the camera, which must then start the success screen. The created PDF is loaded with
 * PdfBox, and its page widths, taken from the images' pixel widths, show which photos went in and
 * how they were cropped.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.host.MediaStoreProvider
import com.jaldavo.all.documentreader.documentapp.ui.mergePDF.MergeSuccessActivity
import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image.ChooseImageActivity
import com.google.gson.Gson
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChooseAndCropTest {
    private fun bitmap(w: Int, h: Int) = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }

    /**
     * Writes a solid-blue PNG of the given pixel size, creating its folders first.
     */
    private fun image(file: File, w: Int, h: Int) = file.apply {
        parentFile!!.mkdirs()
        outputStream().use { bitmap(w, h).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun storage(path: String, w: Int, h: Int) = image(File(Environment.getExternalStorageDirectory(), path), w, h)

    /**
     * A short real sleep lets background threads post, then the main looper runs ms of time.
     */
    private fun idle(ms: Long = 100) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** The preview's Create PDF answers the camera screen, which writes the PDF and opens the result screen. */
    private fun createPdf(camera: Activity, request: Intent, previewIntent: Intent): List<Float> {
        val preview = Robolectric.buildActivity(PreviewBeforeCreateActivity::class.java, previewIntent).setup().get()
        // Two seconds of looper time pass before Create PDF is clicked.
        idle(2000)
        preview.findViewById<View>(R.id.tvCreatePdf).performClick()
        // The result is delivered to the camera against the request that started the chain, as the
        // camera's onActivityResult would receive it.
        shadowOf(camera).receiveResult(request, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        val done = shadowOf(camera).nextStartedActivity
        assertEquals(MergeSuccessActivity::class.java.name, done.component!!.className)
        // The page widths, in page order, come from the PDF named in the success screen's extra.
        return PDDocument.load(File(done.getStringExtra("FILE_SUCCESS")!!)).use { pdf -> pdf.pages.map { it.mediaBox.width } }
    }

    @Test
    fun addMoreThroughTheGalleryMakesAPdfOfTheEarlierAndTheChosenPhotos() {
        MediaStoreProvider.register()
        // Two pictures are in the Holiday album and one is elsewhere, so the chooser starts with
        // three and the album view shows two.
        storage("Pictures/Holiday/h1.png", 60, 80)
        storage("Pictures/Holiday/h2.png", 90, 40)
        storage("DCIM/Camera/c1.png", 50, 50)
        val earlier = image(File(RuntimeEnvironment.getApplication().filesDir, "pdf/earlier.png"), 70, 70)
        // The earlier photo reaches the camera as JSON, and its 70-pixel width marks its page in
        // the PDF.
        val photo = PhotoModel(1, earlier.path, earlier.name, earlier.length(), 0, "", "")
        // the preview's "add more" opens the camera with the photos so far
        val camera = Robolectric.buildActivity(CameraActivity::class.java, Intent()
            .putExtra("DATA_FROM_CAMERA", Gson().toJson(listOf(photo))).putExtra("ADD_MORE", true)).setup().get()
        camera.findViewById<View>(R.id.galleryButton).performClick()
        // The gallery is opened for a result, and that request is reused when the final result
        // comes back.
        val gallery = shadowOf(camera).nextStartedActivityForResult
        val chooser = Robolectric.buildActivity(ChooseImageActivity::class.java, gallery.intent).setup().get()
        val grid = chooser.findViewById<RecyclerView>(R.id.imageList)
        // Waits up to 200 rounds for the grid to show all three pictures.
        for (i in 0 until 200) { if (grid.childCount == 3) break; idle() }

        idle(2000)
        chooser.findViewById<View>(R.id.doneText).performClick() // the albums
        idle()
        val albums = chooser.findViewById<RecyclerView>(R.id.folderList)
        (0 until albums.childCount).map { albums.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.nameText).text == "Holiday" }.performClick()
        idle()
        // Only the two Holiday pictures remain after the album is chosen.
        assertEquals(2, grid.childCount)
        grid.getChildAt(0).performClick()
        idle()
        grid.getChildAt(1).performClick()
        chooser.findViewById<View>(R.id.chooseTitleText).performClick() // Next
        val next = shadowOf(chooser).nextStartedActivity
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0) // its result goes to the camera

        // The forwarded result is delivered against the gallery request, because the chooser
        // passed it on.
        val widths = createPdf(camera, gallery.intent, next)
        assertEquals(70f, widths[0])
        // The earlier photo comes first. The two picked pages are compared as a set, so their
        // order between themselves is not checked.
        assertEquals(setOf(60f, 90f), widths.drop(1).toSet())
    }

    @Test
    fun cropMarksPartOfTheCaptureAndThatPartBecomesThePage() {
        // Started with no extras, so this is a fresh capture rather than add-more.
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        camera.viewModel.saveFile(camera, bitmap(60, 80)) // what a capture does
        // Waits for the saved photo to be posted; after that the camera has opened the preview for
        // a result.
        for (i in 0 until 100) { if (camera.viewModel.photos.value != null) break; idle() }
        val capture = shadowOf(camera).nextStartedActivityForResult
        val previewScreen = Robolectric.buildActivity(PreviewImageActivity::class.java, capture.intent).setup()
        idle(2000)
        previewScreen.get().findViewById<View>(R.id.ivCrop).performClick()

        // Crop opens UCropActivity for a result, and its class name is checked before the activity
        // is built.
        val request = shadowOf(previewScreen.get()).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, request.intent.component!!.className)
        val crop = Robolectric.buildActivity(UCropActivity::class.java, request.intent).setup().get()
        idle()
        // The crop area and the button bar are found by their position in the content view, not by
        // id.
        val screen = crop.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val area = screen.getChildAt(0)
        // drag from the top left to the middle of the bottom: the left half of the photo
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        area.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, area.width / 2f, area.height.toFloat(), 0))
        (screen.getChildAt(1) as ViewGroup).getChildAt(1).performClick() // OK
        // The preview is paused and resumed as it is when the crop screen closes; only after that
        // is its next started intent taken for createPdf.
        previewScreen.pause().resume()

        // Cropping the left half of the 60-wide capture gives one page that is 30 wide.
        assertEquals(listOf(30f), createPdf(camera, capture.intent, shadowOf(previewScreen.get()).nextStartedActivity))
    }
}
