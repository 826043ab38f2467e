// Stand-in for the ad library's AdsApplication (the library's core is not served).
// A plain Application: it declares the settings the app's MyApp supplies and reads none of
// them, since no ad is set up. MyApp reaches Application.onCreate through super.
package com.nlbn.ads.util;

import android.app.Application;

import java.util.List;

public abstract class AdsApplication extends Application {
    public abstract boolean enableAdsResume();

    public abstract Boolean buildDebug();

    public abstract String getResumeAdId();

    public abstract boolean enableAdjustTracking();

    public abstract String getAdjustToken();

    public abstract void logRevenueAdjustWithCustomEvent(double revenue, String currency);

    public abstract String getKeyRemoteIntervalShowInterstitial();

    public abstract List<String> getListTestDeviceId();
}
