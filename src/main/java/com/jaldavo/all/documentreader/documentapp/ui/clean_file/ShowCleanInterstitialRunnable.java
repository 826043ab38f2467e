/*
 * Decides whether to show the clean-file interstitial ad before scanning starts, then hands the
 * item list on to StartScanningCallback.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file;

import java.util.Objects;
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

import java.util.List;

public final class ShowCleanInterstitialRunnable implements Runnable {
    public final CleanJunkActivity activity;
    public final List items;

    public ShowCleanInterstitialRunnable(CleanJunkActivity cleanJunkActivity, List list) {
        this.activity = cleanJunkActivity;
        this.items = list;
    }

    @Override
    public final void run() {


        CleanJunkActivity cleanJunkActivity = this.activity;
        StartScanningCallback startScanning = new StartScanningCallback(cleanJunkActivity, this.items);
        Objects.requireNonNull(cleanJunkActivity);
        // Every condition must hold: a network connection, ad consent, a loaded interCleanFile,
        // the general and interstitial show checks, and the enabled flag. Then the ad is shown and
        // CleanFileInterCallback carries the scan start; otherwise scanning begins at once with
        // FALSE.
        if (AdsConfig.Companion.isNetworkConnected(cleanJunkActivity) && ConsentHelper.getInstance(cleanJunkActivity).canRequestAds()
                && AdsConfig.interCleanFile != null && AdsConfig.Companion.canShowAds() && AdsConfig.Companion.canShowInter()
                && AdsConfig.interCleanFileEnabled) {
            Admob.getInstance().showInterAds(cleanJunkActivity, AdsConfig.interCleanFile, new CleanFileInterCallback(startScanning, cleanJunkActivity));
        } else {
            startScanning.invoke(Boolean.FALSE);
        }
    }
}
