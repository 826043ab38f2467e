/*
 * Shared click handler whose kind picks both the action and the fragment type it casts to: 0
 * expects HomeFragment2 and opens the camera, 1 expects NoPermissionFragment and runs the
 * storage-permission flow, and any other value expects RecentFragment and offers to clear recent
 * files. A fragment of the wrong type for its kind fails with a ClassCastException. Camera
 * requests and storage requests below Android 11 go through Dexter, whose listeners act once the
 * user answers.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment;

import android.graphics.Color;
import android.view.ViewGroup;
import com.jaldavo.all.documentreader.documentapp.R;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.jaldavo.all.documentreader.documentapp.activities.MainActivity;
import com.jaldavo.all.documentreader.documentapp.base.BaseFragment;
import com.jaldavo.all.documentreader.documentapp.extentions.ContextKt;
import com.jaldavo.all.documentreader.documentapp.ui.dialog.ConfirmDeleteDialog;
import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.CameraActivity;
import com.jaldavo.all.documentreader.documentapp.util.AdsInter;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;
import com.karumi.dexter.Dexter;
import com.nlbn.ads.util.AppOpenManager;

public final class PermissionClickListener implements View.OnClickListener {

    public final BaseFragment fragment;
    public final int kind;

    public PermissionClickListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            HomeFragment2 homeFragment = (HomeFragment2) this.fragment;
            // With the camera already granted the camera screen opens at once; otherwise
            // CameraPermissionListener receives the outcome of the runtime request.
            if (ContextKt.hasAllPermissions(homeFragment.requireContext(), new String[]{Manifest.permission.CAMERA})) {
                homeFragment.startActivity(new Intent(homeFragment.requireContext(), CameraActivity.class));
            } else {
                Dexter.withContext(homeFragment.getContext()).withPermission(Manifest.permission.CAMERA).withListener(new CameraPermissionListener(homeFragment)).check();
            }
        } else if (i != 1) {
            RecentFragment recentFragment = (RecentFragment) this.fragment;

            // The shared flag is raised before the dialog opens and lowered by
            // RecentDismissListener when it closes; each change is followed by a full adapter
            // refresh so rows redraw with the current value.
            AdsInter.nativeEnabled = true;
            recentFragment.recentAdapter.notifyDataSetChanged();

            // With no recent items there is nothing to delete, so only a toast is shown and no
            // dialog or dismiss listener is created.
            if (recentFragment.recentAdapter.items.size() == 0) {
                Toast.makeText(recentFragment.mainActivity, recentFragment.getString(R.string.no_recent_files), Toast.LENGTH_SHORT).show();
            } else {
                Dialog dialog = new ConfirmDeleteDialog(recentFragment.getContext(), new RecentFragmentCallbacks(recentFragment));
                Window window = dialog.getWindow();
                // The transparent background and full-width, wrap-height layout are set on the
                // window before show().
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();

                dialog.setOnDismissListener(new RecentDismissListener(recentFragment));
            }
        } else {
            // Turns off the library's app-resume handling for MainActivity before the user may be
            // sent to a permission screen.
            AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);

            NoPermissionFragment noPermissionFragment = (NoPermissionFragment) this.fragment;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    AppUtils.requestStoragePermission(noPermissionFragment.requireActivity());
                    // FragmentActionRunnable with code 1 runs on the main thread 500 ms after the
                    // settings request; the return keeps navigateToMain from running before access
                    // is granted.
                    new Handler(Looper.getMainLooper()).postDelayed(new FragmentActionRunnable(1, noPermissionFragment), 500L);
                    return;
                }
            } else if (ContextCompat.checkSelfPermission(noPermissionFragment.requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
                // Below Android 11, read and write storage are requested together, and
                // MultiplePermissionsCallback handles the answer.
                Dexter.withContext(noPermissionFragment.requireContext()).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsCallback(noPermissionFragment)).check();
                return;
            }
            // Reached only when access is already held, on either Android version path.
            noPermissionFragment.navigateToMain();
        }
    }
}
