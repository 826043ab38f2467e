// Stand-in for the ad library's NativeCollapseView (the library's core is not served).
// The collapsible native ad view that BaseNativeAdView.Factory builds. It serves no ad: each
// request ends with no ad, and the request's callback runs on the main thread, as after a
// failed request; BaseNativeAdView then schedules the next request as it does after any.
// Kept outside stubs/ until src/main/java/com/nlbn/ads/nativecollapse/BaseNativeAdView.java,
// its base class, compiles (it needs its R import pointed at the app's R); then it moves to
// stubs/com/nlbn/ads/nativecollapse/.
package com.nlbn.ads.nativecollapse;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeCollapseView extends BaseNativeAdView {

    public NativeCollapseView(Context context, String adUnitId, int refreshRateSec,
                              NativeAdView adView, NativeAdView collapsedAdView,
                              ViewGroup fallbackContainer) {
        super(context, refreshRateSec, fallbackContainer);
    }

    @Override
    public void requestAd(Runnable callback) {
        handler.post(callback);
    }
}
