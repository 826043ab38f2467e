/*
 * Intercepts back presses in ListFileActivity and decides whether the back interstitial is shown
 * first. Either way, the outcome is passed to an AdLoadConsumer built from this callback, the
 * items list and the value 1.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import androidx.activity.OnBackPressedCallback;

import com.jaldavo.all.documentreader.documentapp.util.AdsConfig;
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

import java.util.ArrayList;
import java.util.List;

class ListFileBackCallback extends OnBackPressedCallback {
    public final ListFileActivity activity;
    public final List items;
    public ListFileBackCallback(ListFileActivity activity, ArrayList items) {
        // Enabled from the start, so every back press reaches handleOnBackPressed.
        super(true);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void handleOnBackPressed() {
        final AdLoadConsumer callback = new AdLoadConsumer(ListFileBackCallback.this, items, 1);
        // All six checks must pass. Being offline, lacking consent, an unfinished cooldown,
        // disabled full ads or remote switch, or no loaded ad each send FALSE straight to the
        // consumer with no ad.
        boolean status = AdsConfig.Companion.isNetworkConnected(activity)
                && ConsentHelper.getInstance(activity).canRequestAds()
                && AdsConfig.Companion.isAdCooldownOver()
                && AdsConfig.Companion.isFullAdsEnabled()
                && RemoteConfig.interBackEnabled
                && AdsConfig.backInterAd != null;
        if (status) Admob.getInstance().showInterAds(activity, AdsConfig.backInterAd, new ListFileBackAdCallback(activity, callback));
        else callback.accept(Boolean.FALSE);
    }
}
