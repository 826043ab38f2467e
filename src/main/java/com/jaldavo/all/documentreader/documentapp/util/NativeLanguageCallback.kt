/*
 * Stores each loaded native ad in AdsConfig.nativeLanguageAd and sets that slot back to null on a
 * failed load or an impression.
 */
package com.jaldavo.all.documentreader.documentapp.util

import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback

class NativeLanguageCallback: NativeCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        AdsConfig.nativeLanguageAd = nativeAd
    }

    override fun onAdFailedToLoad() {
        AdsConfig.nativeLanguageAd = null
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AdsConfig.nativeLanguageAd = null
    }

}
