/*
 * Ad callback for the recent-files screen. When the ad flow moves on, it opens the chosen file
 * through AppUtils.openFileWithType with the host activity's launcher. It then stores the current
 * time in AdsConfig.lastAdShownTime, which restarts the ad cooldown.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment;

import com.jaldavo.all.documentreader.documentapp.activities.MainActivity;
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;
import com.nlbn.ads.callback.AdCallback;

class RecentAdCallback extends AdCallback {
    public final RecentFragment fragment;
    public final FileHolderModel model;
    public final String path;
    public final MainActivity activity;

    public RecentAdCallback(RecentFragment fragment, FileHolderModel model, String path, MainActivity activity) {
        this.fragment = fragment;
        this.model = model;
        this.path = path;
        this.activity = activity;
    }

    @Override
    public final void onNextAction() {
        super.onNextAction();
        // Uses fragment.mainActivity as the context but takes the result launcher from the
        // separate activity field.
        AppUtils.openFileWithType(fragment.mainActivity, model, path, activity.launcher);
        AdsConfig.lastAdShownTime = System.currentTimeMillis();
    }
}
