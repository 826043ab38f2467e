// Stand-in for the ad library's AdCallback (the library's core is not served).
// Every method does nothing; the app subclasses it and calls super first.
package com.nlbn.ads.callback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdCallback {
    public void onNextAction() {
    }

    public void onAdClosedByUser() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdFailedToShow(AdError error) {
    }

    public void onInterstitialLoad(InterstitialAd interstitialAd) {
    }

    // The spelling is the one the app overrides.
    public void onInterstitialLoadFaild() {
    }
}
