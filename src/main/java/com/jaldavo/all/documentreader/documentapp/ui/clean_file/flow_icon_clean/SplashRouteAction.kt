/*
 * Runnable that routes a splash or clean screen by an integer code chosen by its creator. Codes 0
 * and 2 go straight to SplashCleanActivity.startNextScreen. Code 1 sets up the splash banner and
 * then loads an interstitial with a full-screen native, whose outcome goes to the activity's
 * interAdsCallback. Any other code opens EnableAllFileActivity from a CleanCenterActivity. The
 * activity passed in must match the code, because each branch casts it and a mismatch throws
 * ClassCastException.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean

import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.EnableAllFileActivity
import com.jaldavo.all.documentreader.documentapp.extentions.hide
import com.jaldavo.all.documentreader.documentapp.extentions.show
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig
import com.nlbn.ads.banner.BannerPlugin
import com.nlbn.ads.util.Admob

class SplashRouteAction(
    private val activity: AppCompatActivity,
    private val action: Int,
) : Runnable {

    override fun run() {
        when (action) {
            0 -> (activity as SplashCleanActivity).startNextScreen()
            1 -> {
                val splashActivity = activity as SplashCleanActivity
                val realPattern = splashActivity.getString(R.string.banner_splash)
                val adsEnabled = AdsConfig.nativeHomeEnabled
                // The banner needs network, full ads and the nativeHomeEnabled flag; if any is
                // missing, the banner container is hidden instead.
                if (AdsConfig.isNetworkConnected(splashActivity)
                    && AdsConfig.isFullAdsEnabled()
                    && adsEnabled
                ) {
                    splashActivity.mBinding.rlBanner.show()
                    Admob.getInstance().loadBannerPlugin(
                        /* ctx = */ splashActivity,
                        /* bannerPlaceholder = */ splashActivity.mBinding.frameLayout,
                        /* shimmerLayout = */ splashActivity.mBinding.separatorView as ViewGroup,
                        /* config = */ BannerPlugin.Config().apply {
                            defaultRefreshRateSec = RemoteConfig.refreshRate
                            // The refresh rate and the fetch interval share the RemoteConfig
                            // value, both in seconds.
                            defaultCBFetchIntervalSec = defaultRefreshRateSec
                            defaultAdUnitId = realPattern
                            defaultBannerType = BannerPlugin.BannerType.Adaptive
                        }
                    )
                } else {
                    splashActivity.mBinding.rlBanner.hide()
                }
                // Launches from a repeat notification use the signature-flow interstitial. When
                // that placement or full ads is off, they skip ads and go straight to the next
                // screen.
                if (splashActivity.isFromRepeatNotify) {
                    if (AdsConfig.interCreateSignatureEnabled
                        && AdsConfig.isFullAdsEnabled()
                    ) {
                        // The native id list is empty when nativeLanguageGroupEnabled is off, so
                        // only the interstitial id is requested.
                        Admob.getInstance().loadInterSplashWithNativeFullScreen(
                            /* activity = */ splashActivity,
                            /* realId = */ listOf(splashActivity.getString(R.string.InterA_SplasNew_AF)),
                            /* nativeIds = */ if (AdsConfig.nativeLanguageGroupEnabled) listOf(
                                splashActivity.getString(R.string.native_signature_splash)
                            ) else emptyList(),
                            /* callback = */ splashActivity.interAdsCallback
                        )
                    } else {
                        splashActivity.startNextScreen()
                    }
                } else {
                    // Normal launches always request the splash interstitial, with no network or
                    // flag check here. The native id is added only when nativeToolEnabled is set.
                    Admob.getInstance().loadInterSplashWithNativeFullScreen(
                        /* activity = */ splashActivity,
                        /* realId = */ listOf(splashActivity.getString(R.string.inter_splash)),
                        /* nativeIds = */ if (AdsConfig.nativeToolEnabled) listOf(
                            splashActivity.getString(R.string.native_splash)
                        ) else emptyList(),
                        /* callback = */ splashActivity.interAdsCallback
                    )
                }
            }

            2 -> (activity as SplashCleanActivity).startNextScreen()

            else -> {
                // Every code other than 0, 1 and 2 lands here, negatives included.
                // EnableAllFileActivity is opened as a new task with ENABLE_FROM_MAIN set to
                // false.
                val cleanCenterActivity = activity as CleanCenterActivity
                val intent = Intent(cleanCenterActivity, EnableAllFileActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("ENABLE_FROM_MAIN", false)
                }
                cleanCenterActivity.startActivity(intent)
            }
        }

    }
}
