/*
 * Completes a file open that ExcelFragment started behind an ad. When the ad library calls
 * onNextAction, it opens the tapped spreadsheet through the main activity's launcher and stamps
 * the shared time of the last ad.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment.search;

import com.jaldavo.all.documentreader.documentapp.activities.MainActivity;
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;
import com.nlbn.ads.callback.AdCallback;

class ExcelAdCallback  extends AdCallback {
    final com.jaldavo.all.documentreader.documentapp.ui.fragment.search.ExcelFragment fragment;

    final com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel model;

    final com.jaldavo.all.documentreader.documentapp.activities.MainActivity activity;

    @Override
    public void onNextAction() {
        super.onNextAction();

        AppUtils.Companion
                .openFileViewer(this.fragment.hostActivity, this.model, this.activity.launcher, true);
        // Stamped after the viewer launches. AllAdCallback writes the same static field, so the
        // Excel and All tabs share one last-ad time.
        AdsConfig.lastAdShownTime = System.currentTimeMillis();
    }

    ExcelAdCallback(ExcelFragment fragment,
                    com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel model, MainActivity activity) {
        this.fragment = fragment;
        this.model = model;
        this.activity = activity;
    }
}
