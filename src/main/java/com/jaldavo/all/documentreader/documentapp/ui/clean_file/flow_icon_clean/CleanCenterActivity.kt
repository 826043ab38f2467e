/*
 * Screen that shows storage usage on a pulsing clean button and hosts the ads around the clean
 * flow. initViews decides whether a native ad is loaded, preloads two interstitials, and fills the
 * progress ring, the percent label and the free-GB label from per-volume storage scans. A click on
 * the clean view goes to CleanStartClickListener, and showCleanInterstitial either shows the
 * shared AdsConfig.cleanAppInterAd through CleanInterAdCallback or calls the CleanPromptCallback
 * at once with false. onResume turns app-open resume handling back on for this activity, which
 * CleanPermissionListener turns off before sending the user to settings.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.storage.StorageManager
import android.view.LayoutInflater
import androidx.core.view.isInvisible
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityCleanCenterBinding
import com.jaldavo.all.documentreader.documentapp.extentions.showView
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import java.io.IOException
import kotlin.math.roundToInt

class CleanCenterActivity : BaseActivityV2<ActivityCleanCenterBinding>() {
    companion object {}

    override fun createBinding(): ActivityCleanCenterBinding {
        return ActivityCleanCenterBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews() {
        if (
            AdsConfig.isNetworkConnected(this)
            && ConsentHelper.getInstance(this).canRequestAds()
            && AdsConfig.isFullAdsEnabled()
            && AdsConfig.nativeSettingEnabled
        ) {
            showView(binding?.nativeAdLayout)
            AdsConfig.loadNativeAdWithFallback(
                this,
                listOf(getString(R.string.native_library)),
                CleanNativeCallback(this)
            )
        } else {
            // When any check fails, the slot is made invisible rather than gone, so it still takes
            // up its space in the layout.
            binding?.nativeAdLayout?.isInvisible = true
        }
        // Both interstitials are preloaded whatever the outcome of the native-ad checks above.
        AdsConfig.loadInterCleanFileCleanAppAd(this)
        AdsConfig.loadInterCleanFileAd(this)
        binding?.quickCleanView?.apply {
            // The guard means that calling initViews again does not restart a pulse that is
            // already running.
            if (!pulseAnimator.isStarted) pulseAnimator.start()
        }
        binding?.quickCleanView?.setCenterText(getString(R.string.clean_now))

        // The percentage is rounded to a whole number, so 74.6 becomes 75 on both the ring and the
        // label.
        binding?.quickCleanView?.setProgress(getUsedStoragePercent(this).roundToInt())
        binding?.percentText?.text = getUsedStoragePercent(this).roundToInt().toString()

        // Free space summed over all storage volumes, shown in GB
        binding?.totalStorageText?.let { totalStorageText ->
            val externalDirs = getExternalFilesDirs(null)
            val storageManager =
                getSystemService(Context.STORAGE_SERVICE) as StorageManager
            var availableStorage: Long = 0

            for (dir in externalDirs) {
                // Null directories and directories whose volume cannot be resolved add nothing to
                // the sum.
                val volume = dir?.let { storageManager.getStorageVolume(it) }
                if (volume != null) {
                    // On API 26 and above, the primary volume is read through StorageStatsManager
                    // for UUID_DEFAULT. Other volumes, and every volume on older APIs, use the
                    // directory's own free space.
                    if (volume.isPrimary && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val statsManager =
                            getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                        val uuid = StorageManager.UUID_DEFAULT

                        statsManager.getTotalBytes(uuid)
                        availableStorage += statsManager.getFreeBytes(uuid)
                    } else {
                        dir.totalSpace
                        availableStorage += dir.freeSpace
                    }
                }
            }

            // This is decimal GB, rounded: 16,400,000,000 free bytes gives 16.4, shown as "16".
            totalStorageText.text =
                ((availableStorage.toDouble()) / 1000000000).roundToInt().toString()
        }
    }

    // Percentage of used space over all storage volumes
    @Throws(IOException::class)
    fun getUsedStoragePercent(context: Context): Double {
        var totalStorage: Long = 0
        var availableStorage: Long = 0

        val externalDirs = context.getExternalFilesDirs(null)
        val storageManager =
            context.getSystemService(Context.STORAGE_SERVICE) as StorageManager

        for (dir in externalDirs) {
            val volume = dir?.let { storageManager.getStorageVolume(it) }
            if (volume != null) {
                if (volume.isPrimary && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val statsManager = context
                        .getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                    val uuid = StorageManager.UUID_DEFAULT

                    totalStorage += statsManager.getTotalBytes(uuid)
                    availableStorage += statsManager.getFreeBytes(uuid)
                } else {
                    // secondary volumes, or API < 26
                    totalStorage += dir.totalSpace
                    availableStorage += dir.freeSpace
                }
            }
        }

        // Used space is total minus free, both summed over the same volumes. For example,
        // 64,000,000,000 total and 16,000,000,000 free give 48,000,000,000 used, which returns
        // 75.0.
        val usedStorage = totalStorage - availableStorage
        return (usedStorage.toDouble() / totalStorage.toDouble()) * 100.0
    }

    override fun initListeners() {
        // A tap on the clean circle hands control to CleanStartClickListener, which receives this
        // activity.
        binding?.quickCleanView?.setOnClickListener(CleanStartClickListener(this))
    }

    override fun initData() {
        // No data to initialize
    }

    /**
     * The ad is shown only when a cached cleanAppInterAd exists, the cooldown is over and every ad
     * flag allows it. Otherwise the prompt callback runs immediately with false, so the caller's
     * follow-up runs with or without an ad.
     */
    fun showCleanInterstitial() {
        val callback = CleanPromptCallback(this)
        if (
            AdsConfig.isNetworkConnected(this)
            && ConsentHelper.getInstance(this).canRequestAds()
            && AdsConfig.cleanAppInterAd != null
            && AdsConfig.isAdCooldownOver()
            && AdsConfig.isFullAdsEnabled()
            && AdsConfig.interCleanFileCleanAppEnabled
        ) {
            Admob.getInstance().showInterAds(
                /* ctx = */ this,
                /* ad = */ AdsConfig.cleanAppInterAd,
                /* callback = */ CleanInterAdCallback(
                    callback = callback,
                    activity = this
                )
            )
        } else {
            callback(false)
        }
    }

    override fun onResume() {
        // This re-enables app-open resume handling for this screen, undoing the disable that
        // CleanPermissionListener applies before it opens app settings.
        AppOpenManager.getInstance()
            .enableAppResumeWithActivity(CleanCenterActivity::class.java)
        super.onResume()
    }
}
