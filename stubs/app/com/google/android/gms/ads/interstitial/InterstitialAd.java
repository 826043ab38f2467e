// Stand-in for the Google Mobile Ads type InterstitialAd (the real library is not served).
// The app stores it and hands it back to Admob.showInterAds; no member of it is called.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
