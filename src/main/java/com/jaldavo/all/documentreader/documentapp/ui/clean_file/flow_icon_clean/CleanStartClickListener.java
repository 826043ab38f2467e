/*
 * Starts the cleaning flow from a click once storage access is in place: it asks for access when
 * it is missing and otherwise goes straight to the clean interstitial. On API 30 and later, access
 * means all-files management, checked through Environment. Below that, it means
 * WRITE_EXTERNAL_STORAGE, requested through Dexter with CleanPermissionListener receiving the
 * outcome.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean;

import android.content.pm.PackageManager;
import android.Manifest;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jaldavo.all.documentreader.documentapp.util.AppUtils;
import com.karumi.dexter.Dexter;
import com.nlbn.ads.util.AppOpenManager;

public final class CleanStartClickListener implements View.OnClickListener {
    public final CleanCenterActivity activity;

    public CleanStartClickListener(CleanCenterActivity cleanCenterActivity) {
        this.activity = cleanCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        // Runs before any permission screen can open, turning off AppOpenManager's resume handling
        // for CleanCenterActivity.
        AppOpenManager.getInstance().disableAppResumeWithActivity(CleanCenterActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                AppUtils.requestStoragePermission(activity);
                // After the request, SplashRouteAction with code 3 is posted to the main thread
                // 500 ms later, and the method returns without reaching the interstitial.
                new Handler(Looper.getMainLooper()).postDelayed(new SplashRouteAction(activity, 3), 500L);
                return;
            }
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Only the write permission is checked, but both write and read are requested in one
            // Dexter call.
            CleanPermissionListener cleanPermissionListener = new CleanPermissionListener(activity);
            Dexter.withContext(activity).withPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}).withListener(cleanPermissionListener).check();
            return;
        }
        // Reached only when access is already held on whichever API branch applies.
        activity.showCleanInterstitial();
    }
}
