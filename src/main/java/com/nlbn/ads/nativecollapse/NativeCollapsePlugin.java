package com.nlbn.ads.nativecollapse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.jaldavo.all.documentreader.documentapp.R;

/**
 * The `NativeCollapsePlugin` class initializes and sets up a native collapse view with the given
 * configuration and adds it to the parent view.
 */
public class NativeCollapsePlugin {
    /**
     * Constructing this has side effects: the view is added to parent and the first load starts
     * immediately.
     */
    public NativeCollapsePlugin (
            Context context,
            ViewGroup parent,
            ViewGroup fallbackContainer,
            NativeConfig config
    ) {
        // defaultAdUnitId must be set before this call. The factory parameter is NonNull, but the
        // config field starts as null.
        BaseNativeAdView collapseView = BaseNativeAdView.Factory.getNativeAdView(context,
                config.defaultAdUnitId,
                config.defaultRefreshRateSec,
                (NativeAdView) LayoutInflater
                        .from(context)
                        .inflate(R.layout.layout_custom_collapse_admob_native_fullscreen, null),
                (NativeAdView) LayoutInflater
                        .from(context)
                        .inflate(R.layout.layout_circle_btn_native, null),
                fallbackContainer
        );
        parent.addView(collapseView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        collapseView.loadAd();
    }

    /**
     * The class NativeConfig contains default ad unit ID and default refresh rate in seconds.
     */
    public static class NativeConfig {
        public String defaultAdUnitId;
        /**
         * 15 seconds, so a load finishing at T makes the next one due at T+15000 ms.
         */
        public int defaultRefreshRateSec = 15;
        public void setDefaultAdUnitId(String defaultAdUnitId) {
            this.defaultAdUnitId = defaultAdUnitId;
        }
        public void setDefaultRefreshRateSec(int defaultRefreshRateSec) {
            this.defaultRefreshRateSec = defaultRefreshRateSec;
        }
    }
}
