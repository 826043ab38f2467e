/*
 * Caches a loaded native ad in AdsConfig.nativeLanguageGroupAd; a load failure or an impression
 * empties the slot, so the ad is not reused.
 */
package com.jaldavo.all.documentreader.documentapp.util

import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback

class NativeLanguageGroupCallback: NativeCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        AdsConfig.nativeLanguageGroupAd = nativeAd
    }

    override fun onAdFailedToLoad() {
        AdsConfig.nativeLanguageGroupAd = null
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AdsConfig.nativeLanguageGroupAd = null
    }
}
