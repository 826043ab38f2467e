/*
 * Checks the tools page of the main screen and the storage summary of ToolFragment under
 * Robolectric. The first test shows the page through the main ViewPager, clicks each tile found by
 * its binding field name and compares the class of the activity started next. It then makes a
 * document picker resolvable and checks that the file tile starts a get-content request. The
 * second test hosts the fragment alone in a bare activity, with a primary volume and fixed free
 * and total bytes, and reads the numbers and the chart percentage it shows.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment

import android.Manifest
import android.app.usage.StorageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.os.Looper
import android.os.storage.StorageManager
import android.os.UserHandle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity
import com.jaldavo.all.documentreader.documentapp.custom_view.StoragePieChartView
import com.jaldavo.all.documentreader.documentapp.databinding.FragmentToolBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.StorageVolumeBuilder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToolFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs everything due within two seconds of main-looper time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun eachTileOpensItsScreen() {
        ShadowEnvironment.addExternalDir("emulated/0") // the all-files access check reads the shared storage
        // Both permissions are granted before the activity starts, and the assertions expect each
        // tile to start its screen directly.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Item 3 of the main ViewPager is the page whose tool fragment binding is read next.
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 3
        idle()
        val tools = main.toolFragment.binding
        // The screen class names below are relative to this package prefix.
        val pkg = "com.jaldavo.all.documentreader.documentapp."
        // A linked map keeps the click order. Two tiles, btnCleanUp and ctlCleanTool, lead to the
        // same screen.
        val tiles = linkedMapOf(
            "ctlMergeTool" to "ui.mergePDF.ImportPDFActivity",
            "btnCleanUp" to "ui.clean_file.CleanJunkActivity",
            "ctlSplitTool" to "ui.split_pdf.SplitPDFActivity",
            "ctlSignatureTool" to "ui.sign_pdf.ListPDFSignActivity",
            "ctlPDFToImageTool" to "ui.pdf_to_image.ListPDFFileActivity",
            "ctlScanTool" to "ui.scan_pdf.CameraActivity",
            "ctlCleanTool" to "ui.clean_file.CleanJunkActivity",
        )
        // Each binding field is read by reflection from its name, so a renamed view fails here
        // with NoSuchFieldException. The tile name serves as the assertion message.
        for ((tile, screen) in tiles) {
            (FragmentToolBinding::class.java.getField(tile).get(tools) as View).performClick()
            idle()
            // nextStartedActivity removes the start it returns, so each check sees only its own
            // tile's click, and it gives null if nothing was started.
            assertEquals(tile, pkg + screen, shadowOf(main).nextStartedActivity?.component?.className)
        }
        // the system's document picker
        val picker = ComponentName("com.android.documentsui", "Picker")
        shadowOf(app.packageManager).addActivityIfNotPresent(picker)
        shadowOf(app.packageManager).addIntentFilterForActivity(picker, IntentFilter(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_OPENABLE); addDataType("*/*")
        })
        tools.ctlFileTool.performClick()
        idle()
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun storageSummaryShowsTotalUsedAndPercentage() {
        // The primary volume sits on the app's external files dir; the byte counts for the default
        // UUID are set next.
        val volume = StorageVolumeBuilder("primary", app.getExternalFilesDirs(null)[0], "Internal",
            UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).setIsPrimary(true).build()
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(volume)
        // With 40.5 GB free of 128 GB, used is 128 − 40.5 = 87.5, which is shown as 87. The
        // chart's 87.5 / 128 = 0.684 becomes 68 percent.
        shadowOf(app.getSystemService(StorageStatsManager::class.java))
            .setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, 40_500_000_000, 128_000_000_000)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment and creates its view at once, so the texts can be read
        // without idling.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ToolFragment()).commitNow()

        assertEquals("128", host.findViewById<TextView>(R.id.storageUsedText).text.toString())
        assertEquals("87", host.findViewById<TextView>(R.id.storageSizeText).text.toString())
        val chart = host.findViewById<StoragePieChartView>(R.id.storageChart)
        // percentage is private in the chart view, so it is read by reflection and compared as an
        // Int with 68.
        assertEquals(68, StoragePieChartView::class.java.getDeclaredField("percentage").apply { isAccessible = true }.get(chart))
    }
}
