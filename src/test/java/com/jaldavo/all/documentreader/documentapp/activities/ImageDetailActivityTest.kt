package com.jaldavo.all.documentreader.documentapp.activities

import android.app.Dialog
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.ImageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ImageDetailActivityTest {
    @Test
    fun tappedImageOpensThenIsRenamedAndDeletedFromItsMenu() {
        val photo = File(Environment.getExternalStorageDirectory(), "Pictures/photo.png").apply {
            parentFile!!.mkdirs(); writeBytes(ByteArray(10))
        }
        // the Image tab's list hands the tapped row to its fragment
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ImageFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.onFileClicked(FileHolderModel().apply {
            path = photo.name; name = photo.absolutePath; displayName = photo.absolutePath
        })
        val opened = shadowOf(host).nextStartedActivity
        val detail = Robolectric.buildActivity(ImageDetailActivity::class.java, opened).setup().get()
        assertEquals("photo.png", detail.findViewById<TextView>(R.id.tvFileName).text.toString())

        menu(detail, R.id.menuRename)
        val rename = ShadowDialog.getLatestDialog()
        val input = rename.findViewById<EditText>(R.id.editInput)
        assertEquals("photo.png", input.text.toString()) // the sheet knows the shown file
        input.setText("holiday")
        rename.findViewById<View>(R.id.confirmButton).performClick()
        val renamed = File(photo.parentFile, "holiday.png")
        assertFalse(photo.exists())
        assertTrue(renamed.exists())
        assertEquals("holiday.png", detail.findViewById<TextView>(R.id.tvFileName).text.toString())

        menu(detail, R.id.menuDelete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton).performClick()
        assertFalse(renamed.exists())
    }

    /** Opens the screen's more menu and taps one of its rows. */
    private fun menu(detail: ImageDetailActivity, row: Int) {
        // the more button ignores taps within a second of the last (the clock starts near zero)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        detail.findViewById<View>(R.id.btnMore).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = detail.supportFragmentManager.findFragmentByTag("BottomSheetDialog") as DialogFragment
        (sheet.dialog as Dialog).findViewById<View>(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
