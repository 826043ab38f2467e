/*
 * Tests CameraViewModel.saveFile on its own, without an activity. A 40 x 30 bitmap saved under the
 * app's files dir must come back in photos with its path and name, and a failed write must leave
 * photos unset. Each test drains the main looper before reading photos, so a value posted to it
 * has arrived.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CameraViewModelTest {
    @Test
    fun savedPhotoIsWrittenUnderFilesAndPosted() {
        val context = RuntimeEnvironment.getApplication()
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val model = CameraViewModel()

        model.saveFile(context, bitmap)
        shadowOf(Looper.getMainLooper()).idle()

        val photo = model.photos.value!!.single()
        val file = File(photo.path)
        assertEquals(File(context.filesDir, "pdf"), file.parentFile)
        assertTrue(file.name.endsWith(".png"))
        // The photo's name is the file name up to its first dot; for example, abc.png gives abc.
        assertEquals(file.name.substringBefore("."), photo.name)
        val saved = BitmapFactory.decodeFile(photo.path)
        // Decoding the file back shows that the pixels were written at full size, not just a path.
        assertEquals(40, saved.width)
        assertEquals(30, saved.height)
    }

    @Test
    fun aPictureThatCannotBeWrittenIsNotPosted() {
        val context = RuntimeEnvironment.getApplication()
        File(context.filesDir, "pdf").writeText("") // a file where the folder should be: the write fails
        val model = CameraViewModel()

        model.saveFile(context, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        shadowOf(Looper.getMainLooper()).idle()

        // photos has no value at all, not even an empty list.
        assertNull(model.photos.value)
    }
}
