/*
 * Resumes an HTML-list file open once the interstitial ad flow hands control back, opening the
 * tapped file through the host MainActivity's launcher.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment.search;

import com.jaldavo.all.documentreader.documentapp.activities.MainActivity;
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;
import com.nlbn.ads.callback.AdCallback;

class HtmlAdCallback extends AdCallback {
    public final HtmlFragment fragment;
    public final FileHolderModel model;
    public final MainActivity activity;

    public HtmlAdCallback(HtmlFragment fragment, FileHolderModel file, MainActivity mainActivity) {
        this.fragment = fragment;
        this.model = file;
        this.activity = mainActivity;
    }

    @Override
    public void onNextAction() {
        super.onNextAction();
        // The context comes from the fragment's activity field. The MainActivity reference is held
        // only for its launcher.
        AppUtils.openFileViewer(this.fragment.activity, this.model, this.activity.launcher, true);
        // The time is stamped only on this ad path, after the open call. Direct opens in
        // HtmlFragment never update it.
        AdsConfig.lastAdShownTime = System.currentTimeMillis();
    }
}
