// Stand-in for the Google Mobile Ads type AdError (the real library is not served).
// The app only passes it to AdCallback.onAdFailedToShow; no member of it is called.
package com.google.android.gms.ads;

public class AdError {
}
