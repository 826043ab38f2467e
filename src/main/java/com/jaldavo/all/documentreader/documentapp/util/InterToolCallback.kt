/*
 * Keeps AdsConfig.toolInterAd in step with the latest load attempt: a loaded interstitial is
 * stored there, and a failure resets it to null.
 */
package com.jaldavo.all.documentreader.documentapp.util

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.nlbn.ads.callback.AdCallback

class InterToolCallback: AdCallback() {
    override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
        super.onInterstitialLoad(interstitialAd)
        AdsConfig.toolInterAd = interstitialAd
    }
    override fun onInterstitialLoadFaild() {
        super.onInterstitialLoadFaild()
        AdsConfig.toolInterAd = null
    }
}
