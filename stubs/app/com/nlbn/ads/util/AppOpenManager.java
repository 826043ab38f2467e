// Stand-in for the ad library's AppOpenManager (the library's core is not served).
// No app-open ad is ever shown, so the per-activity switches have nothing to switch.
package com.nlbn.ads.util;

public class AppOpenManager {
    private static AppOpenManager instance;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
    }

    public void enableAppResumeWithActivity(Class<?> activityClass) {
    }
}
