/*
 * Robolectric tests for turning photos into a PDF. The first test checks that the photo picker's
 * view model groups images on external storage into folders, with an all-photos entry first. The
 * second test gives PhotoPdfCreator a preview result of two photos, then checks the PDF it writes
 * and the screen it opens. `image` writes real PNG files to disk. `photo` wraps such a file in a
 * PhotoModel, and the preview result carries the list as JSON.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import com.jaldavo.all.documentreader.documentapp.host.MediaStoreProvider
import com.jaldavo.all.documentreader.documentapp.ui.mergePDF.MergeSuccessActivity
import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image.PhotoRepository
import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image.PhotoViewModel
import com.google.gson.Gson
import com.tom_roush.pdfbox.pdmodel.PDDocument
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScanToPdfTest {
    /**
     * Writes a solid blue PNG of w×h pixels under external storage, creating parent folders first,
     * and returns the file. The size chosen here later becomes the page size, for example 90 wide
     * for the second photo.
     */
    private fun image(path: String, w: Int = 60, h: Int = 80) =
        File(Environment.getExternalStorageDirectory(), path).apply {
            parentFile!!.mkdirs()
            outputStream().use {
                Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }

    /**
     * The id comes from the file's hash code, so different paths normally get different ids. The
     * remaining fields are zero or empty strings.
     */
    private fun photo(file: File) = PhotoModel(file.hashCode().toLong(), file.path, file.name, file.length(), 0, "", "")

    @Test
    fun galleryGroupsPhotosByFolderWithAllPhotoFirst() {
        MediaStoreProvider.register()
        image("Pictures/Screenshots/a.png")
        image("Pictures/Screenshots/b.png")
        image("DCIM/Camera/c.png")
        // A GIF in Download sits next to the PNGs. The expected counts (three photos and no
        // Download folder) require the loader to leave it out.
        File(Environment.getExternalStorageDirectory(), "Download/anim.gif").apply { parentFile!!.mkdirs(); writeText("GIF89a") }
        val model = PhotoViewModel(PhotoRepository())

        model.loadPhotoStorage(RuntimeEnvironment.getApplication())
        // Polls for up to 10 seconds, sleeping 20 ms and draining the main looper on each pass, so
        // that whatever the load posts to the main thread can run and set `folders`.
        val deadline = System.currentTimeMillis() + 10_000
        while (model.folders.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val folders = model.folders.value!!
        // The all-photos entry must come first and hold all 3 images. Each other entry is named by
        // its folder's last path segment. Comparing as a map leaves the order of those entries
        // unchecked.
        assertEquals("All Photo", folders[0].name)
        assertEquals(3, folders[0].photos.size)
        assertEquals(mapOf("Screenshots" to 2, "Camera" to 1), folders.drop(1).associate { it.name to it.photos.size })
    }

    @Test
    fun createPdfWritesOnePagePerPhotoAndOpensTheResultScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The two sizes, 60×80 and 90×40, make the pages tell apart, so page index 1 must come
        // from the second photo.
        val photos = listOf(photo(image("Pictures/p1.png", 60, 80)), photo(image("Pictures/p2.png", 90, 40)))
        val result = Intent().putExtra("PHOTO_TO_PREVIEW", Gson().toJson(photos))

        PhotoPdfCreator.onPreviewResult(activity, Activity.RESULT_OK, result)

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MergeSuccessActivity::class.java.name, next.component!!.className)
        assertEquals("create", next.getStringExtra("FROM_SPLIT_OR_MERGE"))
        val pdf = File(next.getStringExtra("FILE_SUCCESS")!!)
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), pdf.parentFile)
        PDDocument.load(pdf).use {
            assertEquals(2, it.numberOfPages)
            // The page width matches the image's pixel width, here 90 for the second photo.
            assertEquals(90f, it.getPage(1).mediaBox.width)
        }
    }
}
