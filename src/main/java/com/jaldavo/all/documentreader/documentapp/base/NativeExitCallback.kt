/*
 * Routes native ad events for the exit dialog. A loaded ad is cached in AdsConfig and shown, a
 * recorded impression clears the cache so the ad is not reused, and a failed load empties the ad
 * frame.
 */
package com.jaldavo.all.documentreader.documentapp.base

import com.jaldavo.all.documentreader.documentapp.databinding.DialogExitAppBinding
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback

class NativeExitCallback(
    private val activity: BaseActivity,
    private val binding: DialogExitAppBinding
) : NativeCallback() {
    override fun onAdImpression() {
        super.onAdImpression()
        AdsConfig.exitAppNativeAd = null
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        AdsConfig.exitAppNativeAd = nativeAd
        activity.showNativeAdInExit(binding, nativeAd)
    }

    override fun onAdFailedToLoad() {
        binding.firstFrame.removeAllViews()
    }
}
