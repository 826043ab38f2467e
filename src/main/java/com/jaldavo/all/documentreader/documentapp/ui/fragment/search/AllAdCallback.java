/*
 * Finishes a file open that AllFragment started behind an ad. When the ad library calls
 * onNextAction, it opens the tapped file through the main activity's launcher and then records the
 * time of the ad.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment.search;

import com.jaldavo.all.documentreader.documentapp.activities.MainActivity;
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;
import com.nlbn.ads.callback.AdCallback;

class AllAdCallback extends AdCallback {
    final com.jaldavo.all.documentreader.documentapp.ui.fragment.search.AllFragment fragment;

    final com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel model;

    final MainActivity activity;

    @Override
    public void onNextAction() {
        super.onNextAction();

        AppUtils.Companion
                .openFileViewer(this.fragment.hostActivity, this.model, this.activity.launcher, true);
        // The time is taken after the viewer has launched. AdsConfig.lastAdShownTime is a static
        // field, and ExcelAdCallback stamps it the same way, so both tabs share one last-ad time.
        AdsConfig.lastAdShownTime = System.currentTimeMillis();
    }

    AllAdCallback(AllFragment fragment,
                  com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel model, MainActivity activity) {
        this.fragment = fragment;
        this.model = model;
        this.activity = activity;
    }
}
