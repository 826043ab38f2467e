/*
 * Can be passed wherever an AdCallback is expected; it keeps no state and hands the interstitial
 * and the LoadAdError only to the base class.
 */
package com.jaldavo.all.documentreader.documentapp.util

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.nlbn.ads.callback.AdCallback

/**
 * Both handlers run the base handler only.
 */
class InterAdsCallback: AdCallback() {
    override fun onInterstitialLoad(ad: InterstitialAd?) {
        super.onInterstitialLoad(ad)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
    }
}
