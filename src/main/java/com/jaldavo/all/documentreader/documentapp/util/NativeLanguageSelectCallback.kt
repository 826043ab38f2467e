/*
 * Puts each loaded native ad into AdsConfig.nativeLanguageSelectAd and sets it to null after a
 * failed load or an impression, so no shown ad stays cached.
 */
package com.jaldavo.all.documentreader.documentapp.util

import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback

class NativeLanguageSelectCallback: NativeCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        AdsConfig.nativeLanguageSelectAd = nativeAd
    }

    override fun onAdFailedToLoad() {
        AdsConfig.nativeLanguageSelectAd = null
    }
    override fun onAdImpression() {
        super.onAdImpression()
        AdsConfig.nativeLanguageSelectAd = null
    }

}
