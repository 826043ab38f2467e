/*
 * Gets notification permission for an activity and reports the outcome through one of two
 * callbacks. register must run first to set up the permission and settings launchers;
 * checkAndRequest then picks a path. Below API 33, or when notifications are already on, it
 * reports granted at once; otherwise it uses the system dialog or, after a denial the system will
 * no longer prompt for, a custom dialog that opens notification settings. A preference flag keeps
 * that state across launches, and while settings is open a main-thread poll restarts the activity
 * once notifications turn on.
 */
package com.nlbn.ads.notification;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jaldavo.all.documentreader.documentapp.R;

public class NotificationPermissionHelper {
    private static final String PREFS_NAME = "notif_perm_prefs";
    /**
     * Set when a denial leaves shouldShowRequestPermissionRationale false, meaning the system will
     * not prompt again; removed on any grant.
     */
    private static final String KEY_RATIONALE_FAILED = "notif_rationale_failed";
    /**
     * Null counts as false, which keeps requests on the system dialog.
     */
    private Boolean showDialogPermission;
    private final Activity activity;
    private final GrantedCallback onGranted;
    private final DeniedCallback onDenied;
    private final SharedPreferences prefs;

    private ActivityResultLauncher<String> permLauncher;
    private ActivityResultLauncher<Intent> settingsLauncher;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Polls every 200 ms while settings is open and restarts the activity as a fresh task once
     * notifications are on; below API 30 it does nothing and does not repost.
     */
    private final Runnable checkSettingOn = new Runnable() {
        @Override
        public void run() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                boolean enabledNow = NotificationManagerCompat.from(activity).areNotificationsEnabled();
                if (enabledNow) {
                    Intent intent = new Intent(activity, activity.getClass());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    handler.removeCallbacks(this);
                } else {
                    handler.postDelayed(this, 200);
                }
            }
        }
    };

    public interface GrantedCallback {
        void onGranted();
    }

    public interface DeniedCallback {
        void onDenied();
    }

    public NotificationPermissionHelper(
            @NonNull Activity activity,
            @Nullable Boolean showDialogPermission,
            @NonNull GrantedCallback onGranted,
            @NonNull DeniedCallback onDenied
    ) {
        this.activity = activity;
        this.showDialogPermission = showDialogPermission;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
        this.prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Must run before checkAndRequest, which uses permLauncher, and, as AndroidX requires, before
     * the caller reaches the STARTED state.
     */
    public void register(@NonNull ActivityResultCaller caller) {
        // 1) Permission launcher
        permLauncher = caller.registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                (isGranted) -> {
                    if (Boolean.TRUE.equals(isGranted)) {
                        prefs.edit().remove(KEY_RATIONALE_FAILED).apply();
                        onGranted.onGranted();
                    } else {
                        boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(
                                activity, Manifest.permission.POST_NOTIFICATIONS);
                        if (!rationale) {
                            prefs.edit().putBoolean(KEY_RATIONALE_FAILED, true).apply();
                        }
                        onDenied.onDenied();
                    }
                });

        settingsLauncher = caller.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handlePermissionResult
        );
    }

    /**
     * The settings result code is ignored and the live notification state decides; the poll is
     * removed first so it cannot restart the activity after this callback.
     */
    private void handlePermissionResult(ActivityResult result) {
        handler.removeCallbacks(checkSettingOn);
        boolean enabledNow = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        if (enabledNow) {
            prefs.edit().remove(KEY_RATIONALE_FAILED).apply();
            onGranted.onGranted();
        } else {
            onDenied.onDenied();
        }
    }

    public void checkAndRequest() {
        // The runtime POST_NOTIFICATIONS permission exists only from API 33, so older versions
        // count as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            onGranted.onGranted();
            return;
        }

        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            onGranted.onGranted();
            return;
        }

        boolean fbEnabled = FirebaseRemoteConfig
                .getInstance()
                .getBoolean("show_notification_permission_dialog");

        boolean firstRequest = !prefs.getBoolean(KEY_RATIONALE_FAILED, false);

        // Example: flag recorded, remote value true and showDialogPermission TRUE opens the
        // settings dialog; if any one differs, the system dialog is used, which after a permanent
        // denial reports denied without showing anything.
        if (firstRequest || !fbEnabled || !Boolean.TRUE.equals(showDialogPermission)) {
            permLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            showSettingsDialog();
        }
    }

    private void launchSettings() {
        Intent intent;
        // API 26 and up has a page for this app's notification settings; older versions open the
        // app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        settingsLauncher.launch(intent);
        // Polling starts 300 ms after settings is launched, as a second way to notice the change.
        handler.postDelayed(checkSettingOn, 300);
    }

    private void showSettingsDialog() {
        View v = activity.getLayoutInflater().inflate(R.layout.dialog_enable_notifications, null);

        Button btnOpen = v.findViewById(R.id.btnOpenSettings);
        Button btnCancel = v.findViewById(R.id.btnCancel);
        TextView message = v.findViewById(R.id.dialogMessage);

        AlertDialog dialog = new AlertDialog.Builder(activity).setView(v).create();

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final String appName = activity.getString(R.string.app_name);
        String fullText = activity.getString(R.string.enable_notification_message, appName);
        message.setText(fullText);

        btnOpen.setOnClickListener(view -> {
            launchSettings();
            dialog.dismiss();
        });
        btnCancel.setOnClickListener(view -> {
            onDenied.onDenied();
            dialog.dismiss();
        });

        dialog.show();
        // Width is set after show() to 85% of the screen; a 1080 px screen gives 918 px.
        int width = (int) (getScreenWidth(activity) * 0.85);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int getScreenWidth(Activity activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
