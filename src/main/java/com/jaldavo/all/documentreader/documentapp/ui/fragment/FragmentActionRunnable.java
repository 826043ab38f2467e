/*
 * Runs one of three fragment actions, chosen by an integer code, so one Runnable type can be
 * posted to a Handler. Code 0 hides HomeFragment's permission banner and panel when there is no
 * network. Code 1 opens EnableAllFileActivity from a NoPermissionFragment, and any other code does
 * the same from a ToolFragment. The fragment passed in must be the type its code expects, because
 * each branch casts it.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jaldavo.all.documentreader.documentapp.activities.EnableAllFileActivity;
import com.jaldavo.all.documentreader.documentapp.util.ContextUtilsKt;

public final class FragmentActionRunnable implements Runnable {
    public final int type;
    public final Fragment fragment;

    public FragmentActionRunnable(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0 -> enableDisablePermissionContainer();
            case 1 -> {
                NoPermissionFragment noPermissionFragment = (NoPermissionFragment) fragment;
                Intent intent = new Intent(noPermissionFragment.requireContext(), EnableAllFileActivity.class);
                // Both launch branches set the same flag and the same ENABLE_FROM_MAIN extra, so
                // the started activity gets identical intents from either fragment.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("ENABLE_FROM_MAIN", true);
                noPermissionFragment.startActivity(intent);
            }
            default -> {
                ToolFragment toolFragment = (ToolFragment) fragment;
                Intent intent = new Intent(toolFragment.requireContext(), EnableAllFileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("ENABLE_FROM_MAIN", true);
                toolFragment.startActivity(intent);
            }
        }
    }

    private void enableDisablePermissionContainer() {
        HomeFragment homeFragment = (HomeFragment) fragment;

        if(!ContextUtilsKt.isNetworkConnected(homeFragment.requireContext()))
        {
            // Hide containers
            homeFragment.permissionBanner.setVisibility(View.GONE);
            homeFragment.permissionPanel.setVisibility(View.GONE);
        }

    }
}
