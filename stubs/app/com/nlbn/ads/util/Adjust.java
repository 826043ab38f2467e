// Stand-in for the ad library's Adjust wrapper (the library's core is not served).
// Tracking is not rebuilt: revenue events are dropped.
package com.nlbn.ads.util;

public class Adjust {
    private static Adjust instance;

    public static synchronized Adjust getInstance() {
        if (instance == null) {
            instance = new Adjust();
        }
        return instance;
    }

    public void logRevenueWithCustomEvent(String eventToken, double revenue, String currency) {
    }
}
