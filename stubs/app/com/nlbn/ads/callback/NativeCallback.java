// Stand-in for the ad library's NativeCallback (the library's core is not served).
// Every method does nothing; the app subclasses it and also calls these methods itself.
package com.nlbn.ads.callback;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeCallback {
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdFailedToLoad() {
    }

    public void onAdImpression() {
    }

    public void onAdClick() {
    }
}
