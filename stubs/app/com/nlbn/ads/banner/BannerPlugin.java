// Stand-in for the ad library's BannerPlugin (the library's core is not served).
// Holds only the settings the app fills in before Admob.loadBannerPlugin; no banner is shown.
package com.nlbn.ads.banner;

public class BannerPlugin {

    public static class Config {
        public String defaultAdUnitId;
        public BannerType defaultBannerType;
        public int defaultRefreshRateSec;
        public int defaultCBFetchIntervalSec;
    }

    public enum BannerType {
        Adaptive
    }
}
