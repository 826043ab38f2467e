// Stand-in for the ad library's ConsentHelper (the library's core is not served).
// It answers as for a user who may not be shown ads: ads can neither be requested nor shown,
// and obtainConsentAndShow goes straight on with the app's Runnable, on the main thread after
// the call returns.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentHelper {
    private static ConsentHelper instance;

    public static synchronized ConsentHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentHelper();
        }
        return instance;
    }

    public boolean canRequestAds() {
        return false;
    }

    public boolean canLoadAndShowAds() {
        return false;
    }

    public void reset() {
    }

    public void obtainConsentAndShow(Activity activity, Runnable onDone) {
        new Handler(Looper.getMainLooper()).post(onDone);
    }
}
