/*
 * Callback used when a tapped file triggers the home interstitial in ListFileActivity. Closing the
 * ad clears and reloads it, and the next-action step opens the tapped file with the activity's
 * launcher.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;
import com.nlbn.ads.callback.AdCallback;

class ListFileOpenAdCallback extends AdCallback {
    public final ListFileActivity activity;
    public final FileHolderModel model;
    public ListFileOpenAdCallback(ListFileActivity activity, FileHolderModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void onAdClosedByUser() {
        super.onAdClosedByUser();
        // The shown ad is discarded and replaced, and the close time recorded, so a later tap
        // checks for a fresh ad.
        AdsConfig.homeInterAd = null;
        AdsConfig.lastAdShownTime = System.currentTimeMillis();
        AdsConfig.Companion.loadInterHomeAd(activity);
    }

    @Override
    public final void onNextAction() {
        super.onNextAction();
        AppUtils.openFileViewer(activity, model, activity.launcher, Boolean.FALSE);
    }
}
