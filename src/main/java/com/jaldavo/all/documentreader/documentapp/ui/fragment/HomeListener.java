/*
 * Handles refresh and item clicks for the home fragment. A pull-to-refresh starts a new scan of
 * file types on the thread pool and ends the refresh animation without waiting for the scan. An
 * item click reaches the fragment only when storage access is held.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment;

import android.Manifest;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import com.jaldavo.all.documentreader.documentapp.data.models.TypeFileModel;
import com.jaldavo.all.documentreader.documentapp.listener.ItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class HomeListener implements OnRefreshListener, ItemClickListener {

    public final HomeFragment fragment;

    public HomeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        new HomeFragment.ListAllFileType(fragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        // finishRefresh takes a delay in milliseconds, so the spinner stops after 1 ms while the
        // scan is still running.
        refreshLayout.finishRefresh(1);
    }

    @Override
    public void onItemClick(TypeFileModel fileModel) {
        boolean hasPermission;
        // From Android 11 on, all-files access is checked in place of the write permission; if
        // access is missing, the click is dropped without feedback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            hasPermission = Environment.isExternalStorageManager();
        } else {
            // 0 is PackageManager.PERMISSION_GRANTED.
            hasPermission = ContextCompat.checkSelfPermission(fragment.requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0;
        }
        if (hasPermission) {
            fragment.onItemClick(fileModel);
        }
    }
}
