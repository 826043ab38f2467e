// Stand-in for the Google Mobile Ads type NativeAd (the real library is not served).
// The app stores it and hands it to Admob.pushAdsToViewCustom; no member of it is called.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
