/*
 * Robolectric tests of the image detail screen and the paths that lead to it. Test images are PNGs
 * written to shared storage, and the screen is opened either with a file_model extra or with the
 * intent a real entry point started. That entry point is the Image tab's fragment or the splash
 * screen reached from a screenshot notification. The menu helper opens the more sheet and taps a
 * row. The rename and delete dialogs it raises are then driven through their buttons, and the
 * results are checked on disk and on screen. Screens started for a result get their result passed
 * back by hand.
 */
package com.jaldavo.all.documentreader.documentapp.activities

import android.Manifest
import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.download_listen.NotificationHelper
import com.jaldavo.all.documentreader.documentapp.ui.fragment.search.ImageFragment
import com.jaldavo.all.documentreader.documentapp.ui.mergePDF.MergeSuccessActivity
import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.PreviewBeforeCreateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/**
 * Each test starts from a fresh Robolectric application and storage.
 */
@RunWith(RobolectricTestRunner::class)
class ImageDetailActivityTest {
    @Test
    fun tappedImageOpensThenIsRenamedAndDeletedFromItsMenu() {
        val photo = File(Environment.getExternalStorageDirectory(), "Pictures/photo.png").apply {
            // Ten zero bytes suffice here; this test only checks the name shown and the file
            // moves.
            parentFile!!.mkdirs(); writeBytes(ByteArray(10))
        }
        // the Image tab's list hands the tapped row to its fragment
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ImageFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.onFileClicked(FileHolderModel().apply {
            // The model keeps the short name in path and the absolute path in name and
            // displayName, as the helper model() below does.
            path = photo.name; name = photo.absolutePath; displayName = photo.absolutePath
        })
        // The intent the fragment started, replayed here to build the detail screen as the app
        // would.
        val opened = shadowOf(host).nextStartedActivity
        val detail = Robolectric.buildActivity(ImageDetailActivity::class.java, opened).setup().get()
        assertEquals("photo.png", detail.findViewById<TextView>(R.id.tvFileName).text.toString())

        menu(detail, R.id.menuRename)
        val rename = ShadowDialog.getLatestDialog()
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, rename.window!!.attributes.width) // words on its buttons stay whole
        val input = rename.findViewById<EditText>(R.id.editInput)
        assertEquals("photo", input.text.toString()) // the shown file's name, less its extension
        input.setText("holiday")
        rename.findViewById<View>(R.id.confirmButton).performClick()
        val renamed = File(photo.parentFile, "holiday.png")
        // The old file is gone and a file with the new stem and the same .png extension is in its
        // place.
        assertFalse(photo.exists())
        assertTrue(renamed.exists())
        // The screen's title follows the rename without being reopened.
        assertEquals("holiday.png", detail.findViewById<TextView>(R.id.tvFileName).text.toString())

        menu(detail, R.id.menuDelete)
        val delete = ShadowDialog.getLatestDialog()
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, delete.window!!.attributes.width)
        delete.findViewById<View>(R.id.confirmButton).performClick()
        // Confirming deletes the renamed file, so the screen must track the file's current name.
        assertFalse(renamed.exists())
    }

    @Test
    fun renamingKeepsTheFolderAndTheExtensionThatBearTheFilesName() {
        // The folder and the file share the stem p. A rename that replaced every occurrence of the
        // name in the path would also change the folder.
        val photo = png("Pictures/p/p.png")
        val detail = Robolectric.buildActivity(ImageDetailActivity::class.java, Intent().putExtra("file_model", model(photo)))
            .setup().get()
        menu(detail, R.id.menuRename)
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<EditText>(R.id.editInput).setText("dog")
        rename.findViewById<View>(R.id.confirmButton).performClick()
        // The new file sits in the original folder p with its .png extension kept.
        assertTrue(File(photo.parentFile, "dog.png").exists())
    }

    @Test
    fun convertOpensThePreviewWithTheImageAndCreatePdfMakesIt() {
        val photo = png("Pictures/photo.png")
        val detail = Robolectric.buildActivity(ImageDetailActivity::class.java, Intent().putExtra("file_model", model(photo)))
            .setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        detail.findViewById<View>(R.id.btnConvert).performClick()
        idle()
        // Started for a result, so the detail screen is the one that later gets the preview's
        // outcome.
        val opened = shadowOf(detail).nextStartedActivityForResult
        assertEquals(PreviewBeforeCreateActivity::class.java.name, opened.intent.component!!.className)

        val preview = Robolectric.buildActivity(PreviewBeforeCreateActivity::class.java, opened.intent).setup().get()
        val shown = preview.findViewById<ImageView>(R.id.ivPreview)
        // Polls up to 200 times, about 10 ms of real time and 100 ms of looper time each.
        for (i in 0 until 200) { if (shown.drawable != null) break; idle() } // Glide decodes off the main thread
        // Pixel (5, 5) lies inside the 60 x 80 image that png() fills blue.
        assertEquals(Color.BLUE, (shown.drawable as BitmapDrawable).bitmap.getPixel(5, 5))
        assertEquals(2, preview.findViewById<RecyclerView>(R.id.rvPhotos).adapter!!.itemCount) // the photo, then "add"

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        preview.findViewById<View>(R.id.tvCreatePdf).performClick()
        // Robolectric builds each activity on its own, so the preview's result code and data are
        // delivered to the detail screen by hand.
        shadowOf(detail).receiveResult(opened.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        // Handling that result makes the detail screen start the merge success screen.
        assertEquals(MergeSuccessActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun screenshotNotificationOpensTheImageThroughTheSplash() {
        val app = RuntimeEnvironment.getApplication()
        // Granted first, so the notification below is really posted and can be read back.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowEnvironment.addExternalDir("emulated/0")
        val shot = png("Pictures/Screenshots/shot.png")
        NotificationHelper.postNotification(app, shot.name, "", shot.absolutePath, "screenshot")
        // The first posted notification is taken; this test posts only that one.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications[0]
        // savedIntent is the intent the PendingIntent would start on a tap, so it is handed to the
        // splash as is.
        val tap = shadowOf(posted.contentIntent).savedIntent

        Robolectric.buildActivity(SplashActivity::class.java, tap).setup()
        var next: Intent? = null
        // Each nextStartedActivity call removes one intent, so screens the splash starts before
        // the detail screen are skipped. The loop stops after 100 polls.
        for (i in 0 until 100) {
            next = shadowOf(app).nextStartedActivity
            if (next?.component?.className == ImageDetailActivity::class.java.name) break
            idle()
        }
        val detail = Robolectric.buildActivity(ImageDetailActivity::class.java, next).setup().get()
        assertEquals("shot.png", detail.findViewById<TextView>(R.id.tvFileName).text.toString())
        // The drawable is 80 high, matching the PNG's 80-pixel height, so the real file was
        // decoded.
        assertEquals(80, detail.findViewById<ImageView>(R.id.ivImage).drawable.intrinsicHeight) // the file, decoded
        detail.onBackPressedDispatcher.onBackPressed() // opened from a notification, back goes home
        assertEquals(MainActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    /**
     * Writes a 60 x 80 solid blue PNG. The quality value 100 does not matter for PNG, which is
     * lossless.
     */
    private fun png(path: String) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Puts the short name in path and the absolute path in name and displayName.
     */
    private fun model(file: File) =
        FileHolderModel().apply { path = file.name; name = file.absolutePath; displayName = file.absolutePath }

    private fun idle() {
        // A short real sleep lets work outside the main looper finish before 100 ms of looper time
        // is run.
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Opens the screen's more menu and taps one of its rows. */
    private fun menu(detail: ImageDetailActivity, row: Int) {
        // the more button ignores taps within a second of the last (the clock starts near zero)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Opening the sheet only posts the transaction; idle() below runs it so the sheet can be
        // found by tag.
        detail.findViewById<View>(R.id.btnMore).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if no dialog fragment is registered under that tag.
        val sheet = detail.supportFragmentManager.findFragmentByTag("BottomSheetDialog") as DialogFragment
        // the sheet heads its rows with the shown file's name
        assertEquals(detail.findViewById<TextView>(R.id.tvFileName).text, (sheet.dialog as Dialog).findViewById<TextView>(R.id.tvName).text)
        (sheet.dialog as Dialog).findViewById<View>(row).performClick()
        // Runs the row's posted work, so the rename or delete dialog exists when getLatestDialog
        // is called.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
