/*
 * Application entry point that sets up process-wide services and supplies fixed ad and tracking
 * settings to its ads base class. onCreate stores the application context, then runs Hilt and ads
 * setup through super.onCreate. After that it initializes Firebase, attaches the notification
 * lifecycle observer and registers three activities with AppOpenManager. The other methods
 * override AdsApplication to return fixed values, values from string resources, or Adjust revenue
 * logging.
 */
package com.jaldavo.all.documentreader.documentapp;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.jaldavo.all.documentreader.documentapp.activities.SplashActivity;
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean.SplashCleanActivity;
import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.CameraActivity;
import com.google.firebase.FirebaseApp;
import com.nlbn.ads.util.Adjust;
import com.nlbn.ads.util.AppOpenManager;
import com.nmhglobal.notificationkit.AppLifecycleObserver;
import com.nmhglobal.notificationkit.NotiContentProvider;
import com.nmhglobal.notificationkit.NotificationConfig;

import dagger.hilt.android.HiltAndroidApp;

import java.util.List;

@HiltAndroidApp
public class MyApp extends Hilt_MyApp {
    /**
     * Holds the application context rather than an activity, so keeping it in a static field does
     * not hold on to any screen.
     */
    public static Context context;

    @Override
    public void onCreate() {
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        // Assigned before super.onCreate(), so code that runs during AdsApplication setup can
        // already read context. The field stays null until this line runs.
        context = getApplicationContext();
        // Runs Hilt_MyApp's component step before AdsApplication.onCreate, so the singleton
        // component exists before any later line here.
        super.onCreate();

        FirebaseApp.initializeApp(this);

        AppLifecycleObserver appLifecycleObserver = new AppLifecycleObserver(this);
        // Attached to the process lifecycle, so the observer follows the whole app rather than a
        // single activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleObserver);
        NotiContentProvider.b();
        NotificationConfig.b = SplashActivity.class.getName();

        // The camera, splash and clean-splash screens are passed to disableAppResumeWithActivity;
        // any other screen that needs the same treatment has to be added here too.
        AppOpenManager.getInstance().disableAppResumeWithActivity(CameraActivity.class);
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity.class);
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashCleanActivity.class);


    }

    @Override
    public boolean enableAdsResume() {
        return true;
    }

    @Override
    public Boolean buildDebug() {
        return Boolean.FALSE;
    }

    @Override
    public String getResumeAdId() {
        // The resume ad unit and the Adjust token come from string resources, so they can change
        // per build without code edits.
        return this.getString(R.string.ad_id_resume);
    }

    @Override
    public boolean enableAdjustTracking() {
        return true;
    }

    @Override
    public String getAdjustToken() {
        return this.getString(R.string.adjust_token);
    }

    @Override
    public void logRevenueAdjustWithCustomEvent(double revenue, String currency) {
        Adjust.getInstance().logRevenueWithCustomEvent("YOUR_ADJUST_EVENT_TOKEN", revenue, currency);

    }

    @Override
    public String getKeyRemoteIntervalShowInterstitial() {
        return "";
    }

    @Override
    public List<String> getListTestDeviceId() {
        return null;
    }

}
