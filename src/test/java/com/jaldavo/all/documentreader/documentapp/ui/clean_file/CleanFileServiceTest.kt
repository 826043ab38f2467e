/*
 * Starts CleanFileService with a cleaning intent and checks that it deletes only the files the
 * intent lists for each category. junk writes a 100-byte file under external storage and creates
 * its folders. The intent names the selected categories, and for each category it carries a list
 * under extra_files_ followed by the category name. A file that is in no list stays.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file

import android.content.Intent
import android.os.Environment
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.clean_file_service.CleanFileService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CleanFileServiceTest {
    private fun junk(path: String) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeText("x".repeat(100))
    }

    @Test
    fun deletesOnlyTheTickedFilesOfEachCategory() {
        val ticked = junk("Download/old.tmp")
        val unticked = junk("Documents/x.log")
        val apk = junk("Download/app-old.apk")
        val intent = Intent(RuntimeEnvironment.getApplication(), CleanFileService::class.java).apply {
            action = "START_CLEANING"
            // 200 is the sum of the two listed 100-byte files.
            putExtra("extra_total_size", 200L)
            putStringArrayListExtra("extra_selected_categories", arrayListOf("Junk File", "Obsolete APK files"))
            // Keys are extra_files_ plus the category name. x.log is listed under neither key, so
            // it must survive.
            putStringArrayListExtra("extra_files_Junk File", arrayListOf(ticked.path))
            putStringArrayListExtra("extra_files_Obsolete APK files", arrayListOf(apk.path))
        }
        val controller = Robolectric.buildService(CleanFileService::class.java, intent).create().startCommand(0, 1)

        val deadline = System.currentTimeMillis() + 10_000
        // Deletion runs off the test thread, so the test polls for up to 10 s until both listed
        // files are gone, then destroys the service.
        while ((ticked.exists() || apk.exists()) && System.currentTimeMillis() < deadline) Thread.sleep(50)
        controller.destroy()

        assertFalse(ticked.exists())
        assertFalse(apk.exists())
        assertTrue(unticked.exists())
    }
}
