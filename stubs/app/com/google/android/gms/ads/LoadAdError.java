// Stand-in for the Google Mobile Ads type LoadAdError (the real library is not served).
// The app only receives it in AdCallback.onAdFailedToLoad; no member of it is called.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
