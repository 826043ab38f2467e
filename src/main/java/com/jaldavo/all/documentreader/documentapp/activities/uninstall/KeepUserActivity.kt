/*
 * Screen with two buttons, each given an ActionClickListener with code 0 or 1, and an optional
 * native ad slot. initViews shows the ad frame and requests an ad only when the network is up,
 * consent allows ad requests, full ads are enabled and the clean-file native flag is on; otherwise
 * the frame is hidden. A loaded ad replaces whatever the container already holds.
 */
package com.jaldavo.all.documentreader.documentapp.activities.uninstall

import android.view.LayoutInflater
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityKeepUserBinding
import com.jaldavo.all.documentreader.documentapp.databinding.AdsNativeBotHorizontalMediaLeftBinding
import com.jaldavo.all.documentreader.documentapp.extentions.hideView
import com.jaldavo.all.documentreader.documentapp.extentions.showView
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import listeners.ActionClickListener

class KeepUserActivity : BaseActivityV2<ActivityKeepUserBinding>() {
    override fun createBinding(): ActivityKeepUserBinding {
        return ActivityKeepUserBinding.inflate(layoutInflater)
    }

    companion object {
        const val zeroDefault: Int = 0
    }

    override fun initViews() {
        // All four checks must pass; if any is false the frame is hidden and no request is made.
        if (AdsConfig.isNetworkConnected(this) && ConsentHelper.getInstance(this).canRequestAds()
            && AdsConfig.isFullAdsEnabled() && AdsConfig.nativeCleanFileEnabled
        ) {
            showView(binding?.nativeAdFrame)
            AdsConfig.loadNativeAdWithFallback(
                this, listOf(getString(R.string.native_clean_file)),object  : NativeCallback(){
                    override fun onAdFailedToLoad() {
                        // Clears the container but leaves nativeAdFrame visible, since it was
                        // shown before the request.
                        binding?.adContainer?.removeAllViews()
                    }

                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        // Both branches inflate the same horizontal media-left layout, so this
                        // check does not change the resulting view.
                        val adView = if (AdsConfig.isFullAdsEnabled()) {
                            val adBinding = AdsNativeBotHorizontalMediaLeftBinding.inflate(
                                LayoutInflater.from(this@KeepUserActivity)
                            )
                            adBinding.nativeAdView
                        } else {
                            val adBinding = AdsNativeBotHorizontalMediaLeftBinding.inflate(
                                LayoutInflater.from(this@KeepUserActivity)
                            )
                            adBinding.nativeAdView
                        }

                        // Removing old children first keeps only one ad view in the container; the
                        // safe calls skip this if binding is null.
                        binding?.adContainer?.removeAllViews()
                        binding?.adContainer?.addView(adView)

                        // The ad is pushed into the view after that view is attached to the
                        // container.
                        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)


                    }

                })
        }else{
            hideView(binding?.nativeAdFrame)
        }
        binding?.run {
            firstButton.setOnClickListener(ActionClickListener(this@KeepUserActivity,0))
            secondButton.setOnClickListener(ActionClickListener(this@KeepUserActivity,1))
        }
    }

    override fun initData() {

    }

    override fun initListeners() {
    }
}
