/*
 * Opens CleanJunkActivity over files planted in external storage and in the app cache, waits for
 * its scan, and reads back which files each category lists. junk writes 100-byte files, scan waits
 * while the progress bar shows, and filesOf rebuilds a category-to-files map from the flat
 * displayItems list. The three tests cover a mixed scan, which folders are taken as caches, and an
 * empty scan.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.model.CleanJunkItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class CleanJunkScanTest {
    private fun junk(path: String) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeText("x".repeat(100))
    }

    /** Opens the screen and runs its scan (background work, then the 15 s wait before the list fills). */
    private fun scan(): CleanJunkActivity {
        // Waits up to 20 s of real time, and each round advances the main looper one virtual
        // second. The 15 s wait therefore ends after about fifteen rounds, not fifteen real
        // seconds.
        val activity = Robolectric.buildActivity(CleanJunkActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        while (activity.findViewById<View>(R.id.progressBar).visibility == View.VISIBLE
            && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        return activity
    }

    /**
     * displayItems is flat: each Category row is followed by its FileItem rows, so each file goes
     * into the list of the last category seen. A file row before any category would fail the !!.
     * The linked map keeps the categories in display order.
     */
    private fun filesOf(activity: CleanJunkActivity): Map<String, List<String>> {
        val byCategory = linkedMapOf<String, MutableList<String>>()
        var current = ""
        for (item in activity.displayItems) when (item) {
            is CleanJunkItem.Category -> { current = item.name; byCategory[current] = mutableListOf() }
            is CleanJunkItem.FileItem -> byCategory[current]!!.add(File(item.fileInfo.path).name)
        }
        return byCategory
    }

    @Test
    fun scanListsTheFilesByCategory() {
        junk("Download/old.tmp"); junk("Documents/x.log"); junk("Download/app-old.apk")
        // A .thumbnails folder at the storage root; its image is expected under Junk File.
        junk(".thumbnails/t1.jpg")
        // A log inside another app's data folder, expected as the only Log File.
        junk("Android/data/other.app/files/logs/a.log")
        // A file in the app's own cache folder, expected as the only Temp File.
        File(RuntimeEnvironment.getApplication().cacheDir, "part.tmp").writeText("x".repeat(100))
        val activity = scan()
        val files = filesOf(activity)

        // Categories appear in this fixed order. old.tmp and x.log land in Junk File, not in Temp
        // Files or Log Files.
        assertEquals(listOf("Junk File", "Obsolete APK files", "Temp Files", "Log Files"), files.keys.toList())
        assertEquals(setOf("old.tmp", "x.log", "t1.jpg"), files["Junk File"]!!.toSet())
        assertEquals(listOf("app-old.apk"), files["Obsolete APK files"])
        assertEquals(listOf("part.tmp"), files["Temp Files"])
        assertEquals(listOf("a.log"), files["Log Files"])
        // every row starts ticked, so the delete button offers the whole total
        assertEquals(CleanJunkActivity.formatSize(600), activity.findViewById<TextView>(R.id.tvTotalSize).text.toString())
        assertTrue(activity.findViewById<View>(R.id.btnDelete).isEnabled)
    }

    @Test
    fun aFolderIsTakenWholeOnlyWhenACacheWordNamesIt() {
        // Of these three folders only image_cache has cache in its name, and only its file is
        // listed; the files in te and Templates are left out.
        junk("Documents/te/notes.docx"); junk("Documents/Templates/letter.docx"); junk("Download/image_cache/a.jpg")
        assertEquals(listOf("a.jpg"), filesOf(scan())["Junk File"])
    }

    @Test
    fun emptyScanShowsEmptyCategoriesAndNothingToDelete() {
        val activity = scan()
        val files = filesOf(activity)

        // All four categories are shown even when nothing is found, each collapsed with a count of
        // 0.
        assertEquals(4, files.size)
        assertTrue(files.values.all { it.isEmpty() })
        assertTrue(activity.displayItems.all { it is CleanJunkItem.Category && it.fileCount == 0 && !it.isExpanded })
        // With nothing found, the total reads 0 B and the delete button is disabled.
        assertEquals("0 B", activity.findViewById<TextView>(R.id.tvTotalSize).text.toString())
        assertFalse(activity.findViewById<View>(R.id.btnDelete).isEnabled)
    }
}
