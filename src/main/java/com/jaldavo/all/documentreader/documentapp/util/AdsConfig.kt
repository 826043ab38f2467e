/*
 * Holds process-wide ad state in one companion object: per-placement on/off flags, cached native
 * and interstitial ads, and a last-shown timestamp. The is-prefixed properties delegate to the
 * plain flags, so either name reads and writes the same value. Each interstitial loader requests
 * only when its slot is empty and consent and a connection allow it, stores the result, and sets
 * the slot to null on failure. showInterItemBackAd spends the cached back ad, stamps
 * lastAdShownTime and reloads. isAdCooldownOver, which ViewFileSplitClickHandler also reads,
 * measures from that stamp.
 */
package com.jaldavo.all.documentreader.documentapp.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import com.jaldavo.all.documentreader.documentapp.R
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

class AdsConfig {
    companion object {
        /**
         * Global switch that the split click handlers AND with the Boolean they receive before
         * passing enabled to showNativeAd.
         */
        @JvmField var adsEnabled:Boolean = true
        var nativeIntroEnabled:Boolean = true
        var nativeHomeEnabled:Boolean = true
        var nativeFileEnabled:Boolean = true
        var nativeToolEnabled:Boolean = true
        var interIntroEnabled:Boolean = true
        @JvmField var interBackEnabled:Boolean = true
        var interToolEnabled:Boolean = true
        var interOpenOtherAppEnabled:Boolean = true
        var interConvertImageEnabled:Boolean = true
        /**
         * Gates loadInterCleanFileAd on top of its consent, mode, network and empty-slot checks.
         */
        @JvmField var interCleanFileEnabled:Boolean = true
        /**
         * Gates loadInterCleanFileCleanAppAd in the same way.
         */
        var interCleanFileCleanAppEnabled:Boolean = true
        var interCreateSignatureEnabled:Boolean = true

        var nativeLanguageGroupEnabled:Boolean = true
        @JvmField var nativeLanguageEnabled:Boolean = true
        var nativeLanguageSelectEnabled:Boolean = true
        @JvmField var nativeExitEnabled:Boolean = true
        var nativeSettingEnabled:Boolean = true
        @JvmField var interLanguageEnabled:Boolean = true
        @JvmField var interSettingEnabled:Boolean = true
        @JvmField var nativeTextEnabled:Boolean = true
        @JvmField var nativeConvertEnabled:Boolean = true
        @JvmField var nativeOpenOtherAppEnabled:Boolean = true
        @JvmField var nativeCleanFileEnabled:Boolean = true
        @JvmField var nativeCreateSignatureEnabled:Boolean = true
        @JvmField var interSplitEnabled:Boolean = true
        @JvmField var interNativeSplitEnabled:Boolean = true
        @JvmField var interMergeEnabled:Boolean = true
        @JvmField var nativeMergeEnabled:Boolean = true
        @JvmField var interCompressEnabled:Boolean = true
        @JvmField var nativeCompressEnabled:Boolean = true

        // The same flags under the names the remote-config copy writes (is_load_native_full feeds
        // adsEnabled) and a few readers use.
        var isNative:Boolean by this::adsEnabled
        /**
         * adsEnabled, isNative and nativeFullEnabled are three names for one stored Boolean; the
         * property-reference delegate forwards both get and set.
         */
        var nativeFullEnabled:Boolean by this::adsEnabled
        var isNativeHome:Boolean by this::nativeHomeEnabled
        var isNativeFile:Boolean by this::nativeFileEnabled
        var isNativeTool:Boolean by this::nativeToolEnabled
        var isInterIntro:Boolean by this::interIntroEnabled
        var isInterBack:Boolean by this::interBackEnabled
        var isInterTool:Boolean by this::interToolEnabled
        var isInterOpenOther:Boolean by this::interOpenOtherAppEnabled
        var isInterConvertImage:Boolean by this::interConvertImageEnabled
        var isInterCleanFile:Boolean by this::interCleanFileEnabled
        var isInterCleanFileCleanApp:Boolean by this::interCleanFileCleanAppEnabled
        var isInterCreateSignature:Boolean by this::interCreateSignatureEnabled
        var isNativeLanguageGroup:Boolean by this::nativeLanguageGroupEnabled
        var isNativeLanguage:Boolean by this::nativeLanguageEnabled
        var isNativeLanguageSelect:Boolean by this::nativeLanguageSelectEnabled
        var isNativeExit:Boolean by this::nativeExitEnabled
        var isNativeSetting:Boolean by this::nativeSettingEnabled
        var isInterLanguage:Boolean by this::interLanguageEnabled
        /**
         * Both isInterLanguage and isInterLanguageEnabled forward to interLanguageEnabled.
         */
        var isInterLanguageEnabled:Boolean by this::interLanguageEnabled
        var isInterSetting:Boolean by this::interSettingEnabled
        var isNativeText:Boolean by this::nativeTextEnabled
        var isNativeConvert:Boolean by this::nativeConvertEnabled
        /**
         * A second alias of nativeConvertEnabled besides isNativeConvert.
         */
        var isNativeConvertEnabled:Boolean by this::nativeConvertEnabled
        var isNativeOpenOther:Boolean by this::nativeOpenOtherAppEnabled
        var isNativeCleanFile:Boolean by this::nativeCleanFileEnabled
        var isNativeCreateSignature:Boolean by this::nativeCreateSignatureEnabled
        var isInterSplit:Boolean by this::interSplitEnabled
        var isInterNativeSplit:Boolean by this::interNativeSplitEnabled
        var isInterMerge:Boolean by this::interMergeEnabled
        var isNativeMerge:Boolean by this::nativeMergeEnabled
        var isInterCompress:Boolean by this::interCompressEnabled
        var isNativeCompress:Boolean by this::nativeCompressEnabled




        // Cached native ads
        var nativeLanguageGroupAd:NativeAd? = null
        /**
         * Set by NativeLanguageCallback on load; that callback sets it back to null on failure or
         * impression.
         */
        var nativeLanguageAd:NativeAd? = null
        var nativeLanguageSelectAd:NativeAd? = null
        /**
         * NativeExitAppCallback fills this and clears it on failure or impression, so a non-null
         * value is a loaded ad that has not yet reported an impression.
         */
        @JvmField var exitAppNativeAd:NativeAd? = null
        // Cached interstitial ads

        @JvmField var homeInterAd: InterstitialAd? = null
        /**
         * Filled by loadInterBack and reset to null when showInterItemBackAd's ad is closed; that
         * helper shows an ad only when this is non-null.
         */
        @JvmField var backInterAd: InterstitialAd? = null
        /**
         * Written by InterToolCallback: the loaded ad, or null after a failed load.
         */
        @JvmField var toolInterAd: InterstitialAd? = null
        /**
         * loadInterCleanFileAd reads and writes this through the cleanFileInterAd alias below.
         */
        @JvmField var interCleanFile: InterstitialAd? = null
        var cleanFileInterAd: InterstitialAd? by this::interCleanFile
        var cleanAppInterAd: InterstitialAd? = null
        var createSignatureInterAd: InterstitialAd? = null


        /**
         * Epoch milliseconds that isAdCooldownOver subtracts from the current time. Starting at 0
         * lets the first check pass, because the current time far exceeds the 20000 ms default.
         */
        @JvmField var lastAdShownTime: Long = 0
        var lastInterShownTime: Long by this::lastAdShownTime

        /**
         * Reads Admob's isLoadFullAds on every call, so a mode change takes effect on the next
         * call.
         */
        fun getNativeLayoutRes(): Int {
            return if (isFullAdsEnabled()) R.layout.ad_unified else R.layout.ad_unified_small
        }

        /**
         * Loops over every reported network and returns true if any network named WIFI or MOBILE,
         * compared ignoring case, is connected. Other type names never count, and an empty list
         * gives false.
         */
        fun isNetworkConnected(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networks = connectivityManager.allNetworkInfo
            var mobileConnected = false
            var wifiConnected = false
            for (net in networks) {
                if (net.typeName.equals("WIFI", ignoreCase = true)) if (net.isConnected) wifiConnected =
                    true
                if (net.typeName.equals("MOBILE", ignoreCase = true)) if (net.isConnected) mobileConnected =
                    true
            }
            return (mobileConnected || wifiConnected)
        }

        fun isFullAdsEnabled(): Boolean {

            return Admob.getInstance().isLoadFullAds
        }

        fun isAdCooldownOver(): Boolean {
            val currentTime = System.currentTimeMillis()
            val requiredDelay = if (isFullAdsEnabled()) {
                // Full AD true → use remote cooldown (in seconds → convert to ms)
                RemoteConfig.interCooldownSeconds * 1000
            } else {
                // Full AD false → use default 20s cooldown
                20000 // 20 seconds
            }

            // The comparison is strictly greater. Outside full-ads mode, 20000 ms after the last
            // ad still gives false and 20001 ms gives true; in full-ads mode with
            // interCooldownSeconds 30, the bar is 30000 ms.
            return currentTime - lastAdShownTime > requiredDelay
        }
        /**
         * Ads may be requested and shown: full-ads mode, consent, and a WIFI or MOBILE connection.
         */
        fun canShowAds(context: Context): Boolean {
            // The conditions short-circuit left to right, so outside full-ads mode neither
            // ConsentHelper nor the network scan runs.
            return canShowAds() && ConsentHelper.getInstance(context).canRequestAds() && isNetworkConnected(context)
        }

        /** Without a context only full-ads mode is checked. */
        fun canShowAds(): Boolean = isFullAdsEnabled()

        /** An interstitial may be shown once the cooldown is over. */
        fun canShowInter(): Boolean = isAdCooldownOver()

        /**
         * Another name for canShowInter; both just return isAdCooldownOver.
         */
        fun isInterTimeReady(): Boolean = isAdCooldownOver()


        /**
         * Loads and shows the splash interstitial with consent and a connection, then runs onNext
         * once the ad flow hands back. Otherwise onNext runs at once.
         */
        fun showInterstitialSplash(activity: Activity, onNext: () -> Unit, showLoading: Boolean) {
            // The splash ad is loaded and shown in one call from the inter_splash unit. This path
            // does not check full-ads mode or the cooldown and leaves lastAdShownTime alone.
            if (ConsentHelper.getInstance(activity).canRequestAds() && isNetworkConnected(activity)) {
                Admob.getInstance().loadAndShowInter(
                    activity,
                    listOf(activity.getString(R.string.inter_splash)),
                    showLoading,
                    object : AdCallback() {
                        // onNext is tied to onNextAction alone and runs after the base handler.
                        override fun onNextAction() {
                            super.onNextAction()
                            onNext()
                        }
                    })
            } else {
                onNext()
            }
        }

        /**
         * Shows the preloaded back interstitial when ads may be shown, the cooldown is over and the
         * remote flag is on, then runs onNext. The shown ad is spent: the slot is cleared, the
         * cooldown restarts and a new one is loaded. Otherwise onNext runs at once.
         */
        fun showInterItemBackAd(activity: Activity, placement: String, onNext: () -> Unit) {
            // Needs full-ads mode, consent, a connection, a cached back ad, the cooldown over and
            // RemoteConfig.interBackEnabled; if any condition is false, onNext runs at once and
            // nothing is shown.
            if (canShowAds(activity) && backInterAd != null && isAdCooldownOver() && RemoteConfig.interBackEnabled) {
                Admob.getInstance().showInterAds(activity, backInterAd, object : AdCallback() {
                    // onNext runs first. The slot is then cleared before loadInterBack is called,
                    // because its empty-slot check would otherwise skip the reload.
                    override fun onAdClosedByUser() {
                        super.onAdClosedByUser()
                        onNext()
                        backInterAd = null
                        // Restarting the cooldown also holds back the home interstitial in
                        // ViewFileSplitClickHandler, which checks isAdCooldownOver too.
                        lastAdShownTime = System.currentTimeMillis()
                        loadInterBack(activity)
                    }

                    // This path runs onNext but leaves backInterAd, the cooldown and the reload
                    // untouched.
                    override fun onNextAction() {
                        super.onNextAction()
                        onNext()
                    }
                })
            } else {
                onNext()
            }
        }

        /**
         * Requests only with consent, full-ads mode, a connection and no cached ad, so a call made
         * while an ad is held returns without a request. A success fills backInterAd and a failure
         * sets it to null.
         */
        fun loadInterBack(context: Context) {
            if (ConsentHelper.getInstance(context).canRequestAds() && isFullAdsEnabled() && isNetworkConnected(
                    context
                ) && backInterAd == null
            )
                Admob.getInstance().loadInterAds(
                    context,
                    context.getString(R.string.inter_back_id),
                    object : AdCallback() {
                        override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                            super.onInterstitialLoad(interstitialAd)
                            backInterAd = interstitialAd
                        }

                        override fun onInterstitialLoadFaild() {
                            super.onInterstitialLoadFaild()
                            backInterAd = null
                        }
                    })
        }

        fun loadInterBackAd(context: Context) = loadInterBack(context)

        /**
         * Uses the same guards as loadInterBack plus interCleanFileEnabled. It writes through
         * cleanFileInterAd, so results land in the interCleanFile field.
         */
        fun loadInterCleanFileAd(context: Context) {
            if (ConsentHelper.getInstance(context).canRequestAds() && isFullAdsEnabled() && isNetworkConnected(
                    context
                ) && cleanFileInterAd == null && interCleanFileEnabled
            )
                Admob.getInstance().loadInterAds(
                    context,
                    context.getString(R.string.inter_clean_file_id),
                    object : AdCallback() {
                        override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                            super.onInterstitialLoad(interstitialAd)
                            cleanFileInterAd = interstitialAd
                        }

                        override fun onInterstitialLoadFaild() {
                            super.onInterstitialLoadFaild()
                            cleanFileInterAd = null
                        }
                    })
        }

        /**
         * Uses the same checks in a different order, plus interCleanFileCleanAppEnabled, with
         * cleanAppInterAd as the slot.
         */
        fun loadInterCleanFileCleanAppAd(context: Context) {
            if (ConsentHelper.getInstance(context).canRequestAds()  && isNetworkConnected(
                    context
                ) && cleanAppInterAd == null &&  isFullAdsEnabled() && interCleanFileCleanAppEnabled
            )
                Admob.getInstance().loadInterAds(
                    context,
                    context.getString(R.string.inter_clean_file_clean_app_id),
                    object : AdCallback() {
                        override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                            super.onInterstitialLoad(interstitialAd)
                            cleanAppInterAd = interstitialAd
                        }

                        override fun onInterstitialLoadFaild() {
                            super.onInterstitialLoadFaild()
                            cleanAppInterAd = null
                        }
                    })
        }
        /**
         * Gated only by consent, full-ads mode, a connection and an empty createSignatureInterAd
         * slot.
         */
        fun loadInterCreateSignatureAd(context: Context) {
            if (ConsentHelper.getInstance(context).canRequestAds() && isFullAdsEnabled() && isNetworkConnected(
                    context
                ) && createSignatureInterAd == null
            )
                Admob.getInstance().loadInterAds(
                    context,
                    context.getString(R.string.inter_create_signature_id),
                    object : AdCallback() {
                        override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                            super.onInterstitialLoad(interstitialAd)
                            createSignatureInterAd = interstitialAd
                        }

                        override fun onInterstitialLoadFaild() {
                            super.onInterstitialLoadFaild()
                            createSignatureInterAd = null
                        }
                    })
        }
        /**
         * Checks RemoteConfig.interHomeEnabled in place of full-ads mode, so this slot can fill
         * outside full-ads mode; ViewFileSplitClickHandler shows the cached ad.
         */
        fun loadInterHomeAd(context: Context) {
            if (ConsentHelper.getInstance(context).canRequestAds() && RemoteConfig.interHomeEnabled && isNetworkConnected(
                    context
                ) && homeInterAd == null
            )
                Admob.getInstance().loadInterAds(
                    context,
                    context.getString(R.string.inter_home_id),
                    object : AdCallback() {
                        override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                            super.onInterstitialLoad(interstitialAd)
                            homeInterAd = interstitialAd
                        }

                        override fun onInterstitialLoadFaild() {
                            super.onInterstitialLoadFaild()
                            homeInterAd = null
                        }
                    })
        }
        /**
         * Tries the ids in list order, one request at a time. For [a, b, c], a failure on a
         * requests b, and the caller's onAdFailedToLoad runs only after c fails.
         */
        fun loadNativeAdWithFallback(
            context: Context,
            adUnitIds: List<String>,
            callback: NativeCallback
        ) {
            // An empty list fails at once without any request.
            if (adUnitIds.filterNotNull().distinct().isEmpty()) {
                callback.onAdFailedToLoad()
                return
            }

            val currentId = adUnitIds.first()
            Admob.getInstance().loadNativeAd(context, currentId, object : NativeCallback() {
                // A loaded ad goes straight to the caller, and the remaining ids are never
                // requested.
                override fun onNativeAdLoaded(ad: NativeAd) {
                    callback.onNativeAdLoaded(ad)
                }

                override fun onAdFailedToLoad() {
                    super.onAdFailedToLoad()
                    // Each failure recurses on the tail, which is one id shorter, so the chain
                    // ends after at most one request per id.
                    val nextIds = adUnitIds.drop(1)
                    if (nextIds.isNotEmpty()) {
                        loadNativeAdWithFallback(context, nextIds, callback)
                    } else {
                        callback.onAdFailedToLoad() // hết id → báo fail
                    }
                }

                // Impression and click events are forwarded to the caller's callback after the
                // base handler runs.
                override fun onAdImpression() {
                    super.onAdImpression()
                    callback.onAdImpression()
                }

                override fun onAdClick() {
                    super.onAdClick()
                    callback.onAdClick()
                }
            })
        }
    }
}
