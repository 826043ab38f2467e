package com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean;

import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jaldavo.all.documentreader.documentapp.util.AppUtils;
import com.karumi.dexter.Dexter;
import com.nlbn.ads.util.AppOpenManager;

/**
 * Starts the clean flow only once storage access is held, asking for it first otherwise.
 */
public final class CleanStartClickListener implements View.OnClickListener {
    public final CleanCenterActivity activity;

    public CleanStartClickListener(CleanCenterActivity cleanCenterActivity) {
        this.activity = cleanCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        final CleanCenterActivity this$0 = this.activity;
        // Runs before any permission screen opens, so leaving for it and coming back is not
        // treated as an app resume.
        AppOpenManager.getInstance().disableAppResumeWithActivity(CleanCenterActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30, all-files access is what counts, not the runtime storage permission.
            if (!Environment.isExternalStorageManager()) {
                AppUtils.requestStoragePermission(this$0);
                // Returns without starting the flow; the runnable runs on the main thread 500 ms
                // later.
                new Handler(Looper.getMainLooper()).postDelayed(new SplashRouteAction(this$0, 3), 500L);
                return;
            }
        } else if (ContextCompat.checkSelfPermission(this$0, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            CleanPermissionListener cleanPermissionListener = new CleanPermissionListener(this$0);
            Dexter.withContext(this$0).withPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}).withListener(cleanPermissionListener).check();
            return;
        }
        // Reached only when access is already granted.
        this$0.showCleanInterstitial();
    }
}
