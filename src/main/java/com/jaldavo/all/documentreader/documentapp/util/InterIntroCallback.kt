/*
 * Logs interstitial load outcomes under the 2tdp tag after the base handlers run, printing the ad
 * on success and false on failure, without storing it.
 */
package com.jaldavo.all.documentreader.documentapp.util

import android.util.Log
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.nlbn.ads.callback.AdCallback

class InterIntroCallback: AdCallback() {
    override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
        super.onInterstitialLoad(interstitialAd)
        Log.d("2tdp", "onInterstitialLoad: "+interstitialAd)
    }
    override fun onInterstitialLoadFaild() {
        super.onInterstitialLoadFaild()
        Log.d("2tdp", "onInterstitialLoad: "+false)
    }

}
