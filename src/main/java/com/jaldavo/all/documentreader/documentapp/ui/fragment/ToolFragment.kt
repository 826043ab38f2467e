/*
 * Builds the tools tab: an optional native ad slot, three storage readings for the device's
 * volumes, and click wiring for eight tool tiles. Each tile gets a ToolClickListener with its own
 * code, and that listener calls back into this fragment through checkPermissionThen and
 * launchActivityForResult. showInterTool is the ad gate: it reports false at once when any
 * condition fails, or true through ShowInterToolCallback once the ad flow moves on. The three
 * storage helpers each rescan the volumes on their own, so their figures come from separate reads.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.storage.StorageManager
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity
import com.jaldavo.all.documentreader.documentapp.base.BaseFragment
import com.jaldavo.all.documentreader.documentapp.databinding.FragmentToolBinding
import com.jaldavo.all.documentreader.documentapp.extentions.hide
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.jaldavo.all.documentreader.documentapp.extentions.show
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean.SystemApiHelper
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.AppUtils
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper

class ToolFragment : BaseFragment<FragmentToolBinding>(R.layout.fragment_tool) {
    /**
     * Runs inside binding.run, so view ids resolve directly. The ad slot is set up first, then the
     * storage figures, then the tile listeners.
     */
    override fun initViews() = binding.run {
        // All four checks must pass: network, consent, full ads enabled and the inter setting
        // flag. Otherwise layoutNative is hidden and no load starts.
        if (AdsConfig.isNetworkConnected(requireContext()) && ConsentHelper.getInstance(requireContext()).canRequestAds() && AdsConfig.isFullAdsEnabled() && AdsConfig.interSettingEnabled) {
            layoutNative.show()
            val listNativeId = listOf(
                getString(R.string.native_tool)
            )
            // Loads with a one-id list; ShowNativeToolCallback writes the result into
            // bannerContainer or clears it.
            AdsConfig.loadNativeAdWithFallback(
                requireContext(), listNativeId, ShowNativeToolCallback(this@ToolFragment)
            )
        } else {
            layoutNative.hide()
        }

        // Sums capacity across every volume that holds an app-specific external directory; null
        // entries and directories with no StorageVolume are skipped. On API 26 and up the primary
        // volume reads StorageStatsManager.getTotalBytes for the default UUID, while other volumes
        // use File.totalSpace. Example: 128,000,000,000 bytes gives "128", and 63,999,999,999
        // truncates to "63".
        fun getTotalStorage(): String {
            val context = requireContext()
            val externalDirs = context.getExternalFilesDirs(null)
            val sm = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            var totalSize = 0L
            externalDirs.forEachIndexed { index, file ->
                val volume = file?.let { sm.getStorageVolume(it) } ?: return@forEachIndexed
                val tsBytes: Long
                if (volume.isPrimary && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val storageStatsManager =
                        context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                    val uuid = StorageManager.UUID_DEFAULT
                    tsBytes = storageStatsManager.getTotalBytes(uuid)
                    val fbBytes = SystemApiHelper.checkFreeBytes(storageStatsManager, uuid)
                } else {
                    tsBytes = file.totalSpace
                    val fbBytes = file.freeSpace
                }
                totalSize += tsBytes
            }
            // sizes are shown in decimal gigabytes
            return (totalSize / 1000000000).toString()
        }

        // The total figure goes to storageUsedText, and the used figure below goes to
        // storageSizeText.
        storageUsedText.text = getTotalStorage()

        // Used space is total minus free over the same volumes, with the same primary-volume rule.
        // Example: a total of 128,000,000,000 and free space of 40,500,000,000 leave
        // 87,500,000,000, shown as "87".
        fun getUsedStorage(): String {
            val context = requireContext()
            val externalDirs = context.getExternalFilesDirs(null)
            val sm = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            var totalSize = 0L
            var freeSize = 0L
            externalDirs.forEachIndexed { index, file ->
                val volume = file?.let { sm.getStorageVolume(it) } ?: return@forEachIndexed
                val tsBytes: Long
                val fbBytes: Long
                if (volume.isPrimary && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val storageStatsManager =
                        context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                    val uuid = StorageManager.UUID_DEFAULT
                    tsBytes = storageStatsManager.getTotalBytes(uuid)
                    fbBytes = storageStatsManager.getFreeBytes(uuid)
                } else {
                    tsBytes = file.totalSpace
                    fbBytes = file.freeSpace
                }
                totalSize += tsBytes
                freeSize += fbBytes
            }
            return ((totalSize - freeSize) / 1000000000).toString()
        }

        storageSizeText.text = getUsedStorage()

        // Runs the same scan and returns a whole percentage truncated toward zero: with the
        // numbers above, 87.5e9 / 128e9 × 100 = 68.36, giving 68. If no volume is found, 0/0 is
        // NaN and toInt yields 0.
        fun getStoragePercentage(): Int {
            val context = requireContext()
            val externalDirs = context.getExternalFilesDirs(null)
            val sm = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            var totalSize = 0L
            var freeSize = 0L
            externalDirs.forEachIndexed { index, file ->
                val volume = file?.let { sm.getStorageVolume(it) } ?: return@forEachIndexed
                val tsBytes: Long
                val fbBytes: Long
                if (volume.isPrimary && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val storageStatsManager =
                        context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                    val uuid = StorageManager.UUID_DEFAULT
                    tsBytes = storageStatsManager.getTotalBytes(uuid)
                    fbBytes = storageStatsManager.getFreeBytes(uuid)
                } else {
                    tsBytes = file.totalSpace
                    fbBytes = file.freeSpace
                }
                totalSize += tsBytes
                freeSize += fbBytes
            }
            return (((totalSize.toDouble() - freeSize.toDouble()) / totalSize.toDouble()) * 100).toInt()
        }

        storageChart.setPercentage(getStoragePercentage())

        // The codes match ToolClickListener: 4 takes its own permission path, and 6 to 12 go
        // through checkPermissionThen.
        ctlFileTool.setOnUnDoubleClickListener(ToolClickListener(this@ToolFragment, 4))
        ctlMergeTool.setOnUnDoubleClickListener(ToolClickListener(this@ToolFragment, 6))
        btnCleanUp.setOnUnDoubleClickListener(ToolClickListener(this@ToolFragment, 7))
        ctlSplitTool.setOnUnDoubleClickListener(ToolClickListener(this@ToolFragment, 8))
        ctlSignatureTool.setOnUnDoubleClickListener(ToolClickListener(this@ToolFragment, 9))
        ctlPDFToImageTool.setOnUnDoubleClickListener(ToolClickListener(this@ToolFragment, 10))
        ctlScanTool.setOnUnDoubleClickListener(ToolClickListener(this@ToolFragment, 11))
        ctlCleanTool.setOnUnDoubleClickListener(ToolClickListener(this@ToolFragment, 12))
    }

    /**
     * Runs action only when storage permission is already held. Otherwise it requests permission
     * and checks once more after 500 ms; if granted by then, action runs.
     */
    fun checkPermissionThen(action: () -> Unit) {
        if (AppUtils.hasStoragePermission(requireContext())) {
            action()
        } else {
            // App resume for MainActivity is disabled before the system permission dialog takes
            // focus.
            AppOpenManager.getInstance()
                .disableAppResumeWithActivity(MainActivity::class.java)
            AppUtils.requestStoragePermission(requireActivity())
            Handler(Looper.getMainLooper()).postDelayed({
                if (AppUtils.hasStoragePermission(requireContext())) {
                    action()
                }
            }, 500)
        }
    }

    /**
     * Requires network, consent, an elapsed cooldown per AdsConfig.isAdCooldownOver, and the split
     * inter flag. When any of these fails, callback receives false synchronously.
     */
    fun showInterTool(callback: (Boolean) -> Unit) {
        if (AdsConfig.isNetworkConnected(requireContext())
            && ConsentHelper.getInstance(requireContext()).canRequestAds()
            && AdsConfig.isAdCooldownOver() && AdsConfig.interSplitEnabled
        ) {
            // The full-screen native list is empty when adsEnabled is false, so only the
            // interstitial id is passed.
            Admob.getInstance().loadAndShowInterWithNativeFullScreen(requireActivity(),
                listOf(getString(R.string.inter_voice_speech)),
                if (AdsConfig.adsEnabled) listOf(getString(R.string.native_full_tool)) else listOf(),
                true,
                ShowInterToolCallback(callback))
        } else {
            callback(false)
        }
    }

    companion object
}
