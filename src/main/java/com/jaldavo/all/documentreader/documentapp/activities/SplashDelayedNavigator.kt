/*
 * Runs the splash screen's delayed step. With k 0 it decides which splash interstitial to load,
 * with or without a full-screen native, based on how the app was opened. Any other k goes straight
 * to the next screen. Every interstitial load reports to the activity's adCallback, and each
 * branch that skips the ad calls goToNextScreen instead, so each path ends in exactly one of the
 * two.
 */
package com.jaldavo.all.documentreader.documentapp.activities

import android.util.Log
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.NativeLanguageCallback
import com.jaldavo.all.documentreader.documentapp.util.NativeLanguageGroupCallback
import com.jaldavo.all.documentreader.documentapp.util.NativeLanguageSelectCallback
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

internal class SplashDelayedNavigator(val activity:SplashActivity,val k:Int):Runnable {
    override fun run() {
        when(k){
            0->{
                activity.apply {
                    // Opening a file skips the loading UI and the language preloads. The
                    // open-activity-after-inter setting is turned off before any ad is requested.
                    if (fileUri != null) {
                        Log.d("ttn", "uri ko null")
                        Admob.getInstance().setOpenActivityAfterShowInterAds(false)
                        if (!RemoteConfig.interOpenFileEnabled) {
                            goToNextScreen()
                        } else {
                            Admob.getInstance().loadInterSplashWithNativeFullScreen(
                                this,
                                listOf(getString(R.string.inter_splash_open_file)),
                                if (AdsConfig.nativeLanguageEnabled && AdsConfig.isFullAdsEnabled()) listOf(
                                    getString(R.string.native_full_lang)
                                ) else listOf(),
                                adCallback
                            )
                        }
                    } else {
                        // When openFrom is "uninstall", the title changes and the loading-speed
                        // flag comes from AdsConfig instead of RemoteConfig.
                        val textTitle = if (openFrom == "uninstall") {
                            getString(R.string.splash_title1)
                        } else getString(R.string.splash_title)
                        val isLoadingSpeed =
                            if (openFrom == "uninstall") AdsConfig.nativeTextEnabled else RemoteConfig.loadingSpeedEnabled
                        setupLoading(textTitle, isLoadingSpeed)
                        if (openFrom != "uninstall") {
                            // Language natives are preloaded only for a normal launch that does
                            // not skip them. The three requests are independent, so any subset of
                            // them may run.
                            if (!skipLanguageAds) {
                                if (AdsConfig.isNetworkConnected(this) && ConsentHelper.getInstance(this)
                                        .canRequestAds() && RemoteConfig.showNativeLanguageSelect
                                )
                                    AdsConfig.loadNativeAdWithFallback(
                                        this,
                                        listOf(getString(R.string.native_language_full)),
                                        NativeLanguageSelectCallback()
                                    )

                                // The group request skips the consent check, but it is not
                                // repeated while a group ad is already held.
                                if (AdsConfig.isNetworkConnected(this) && AdsConfig.nativeLanguageGroupAd == null && RemoteConfig.showNativeLanguageGroup)
                                    AdsConfig.loadNativeAdWithFallback(
                                        this,
                                        listOf(getString(R.string.native_language)),
                                        NativeLanguageGroupCallback()
                                    )

                                if (AdsConfig.isNetworkConnected(this) && ConsentHelper.getInstance(this)
                                        .canRequestAds() && RemoteConfig.showNativeLanguage
                                )
                                    AdsConfig.loadNativeAdWithFallback(
                                        this,
                                        listOf(getString(R.string.native_language_1)),
                                        NativeLanguageCallback()
                                    )
                            }
                        }
                        if (openFrom == "uninstall") {
                            // The uninstall path loads a plain interstitial with no native screen.
                            if (AdsConfig.isFullAdsEnabled() && AdsConfig.interNativeSplitEnabled) {
                                Admob.getInstance().loadInterSplash(
                                    this,
                                    listOf(getString(R.string.inter_splash_1)),
                                    adCallback
                                )
                            } else goToNextScreen()

                        } else {
                            // A non-empty openAction uses the inter_splash_2 unit. That ad is
                            // shown only when interCreateSignatureEnabled is set, and it includes
                            // the language-group native when the flags allow.
                            if (openAction != "") {
                                if (AdsConfig.interCreateSignatureEnabled) {
                                    Admob.getInstance().loadInterSplashWithNativeFullScreen(
                                        this,
                                        listOf(getString(R.string.inter_splash_2)),
                                        if (AdsConfig.nativeLanguageGroupEnabled && AdsConfig.isFullAdsEnabled())
                                            listOf(getString(R.string.native_full_lang_group))
                                        else listOf(),
                                        adCallback
                                    )
                                } else goToNextScreen()
                            } else {
                                // A plain launch always requests the default splash interstitial.
                                // Only its native part depends on the flags, and that part is an
                                // empty list when they are off.
                                Admob.getInstance().loadInterSplashWithNativeFullScreen(
                                    this,
                                    listOf(getString(R.string.inter_splash)),
                                    if (AdsConfig.nativeLanguageEnabled && AdsConfig.isFullAdsEnabled()) listOf(
                                        getString(R.string.native_full_lang)
                                    ) else listOf(),
                                    adCallback
                                )
                            }
                        }
                    }
                }
            }
            else->{
                activity.apply {
                // Used by the offline path of AniUiAndBackHandler, after its 1.5 s delay.
                goToNextScreen()
            }
            }
        }

    }
}
