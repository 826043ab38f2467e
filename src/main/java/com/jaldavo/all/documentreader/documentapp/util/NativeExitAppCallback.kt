/*
 * Caches the loaded native ad in AdsConfig.exitAppNativeAd. A failed load or an impression clears
 * the slot, so a displayed ad is not held for reuse.
 */
package com.jaldavo.all.documentreader.documentapp.util

import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback

class NativeExitAppCallback: NativeCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        AdsConfig.exitAppNativeAd = nativeAd
    }

    override fun onAdFailedToLoad() {
        super.onAdFailedToLoad()
        AdsConfig.exitAppNativeAd = null
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AdsConfig.exitAppNativeAd = null
    }
}
