package com.jaldavo.all.documentreader.documentapp.util

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.nlbn.ads.callback.AdCallback

/**
 * Both handlers run the base handler first and then throw NullPointerException back to the caller.
 */
class InterAdsCallback: AdCallback() {
    override fun onInterstitialLoad(ad: InterstitialAd?) {
        super.onInterstitialLoad(ad)
        throw NullPointerException()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        throw NullPointerException()
    }
}
