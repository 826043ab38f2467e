/*
 * On each back press in FileViewActivity, decides whether the back interstitial can be shown. The
 * press then ends in a Boolean handed to an AdLoadConsumer (variant 0) built for that press: TRUE
 * from the ad callbacks, FALSE when the ad is skipped. The shared AdsConfig state is read and
 * reset here: the last-shown time and the preloaded back ad.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import androidx.activity.OnBackPressedCallback;

import com.jaldavo.all.documentreader.documentapp.util.AdsConfig;
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

import java.util.List;
import java.util.function.Consumer;

/**
 * FileViewActivity's back handler (the owner AdLoadConsumer variant 0 and ActivityCallbackHandler
 * 0 expect): shows the back interstitial when allowed, then AdLoadConsumer goes on to the exit.
 */
class FileViewBackCallback extends OnBackPressedCallback {
    public final FileViewActivity activity;
    public final List<String> items;

    FileViewBackCallback(FileViewActivity activity, List<String> items) {
        // Enabled from the start, so it takes back presses as soon as it is registered.
        super(true);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void handleOnBackPressed() {
        Consumer<Boolean> onResult = new AdLoadConsumer(this, items, 0);
        // show an interstitial first when allowed, otherwise continue right away
        if (AdsConfig.Companion.isNetworkConnected(activity) && ConsentHelper.getInstance(activity).canRequestAds()
                && AdsConfig.Companion.isFullAdsEnabled() && AdsConfig.Companion.isAdCooldownOver()
                && RemoteConfig.interBackEnabled && AdsConfig.backInterAd != null) {
            Admob.getInstance().showInterAds(activity, AdsConfig.backInterAd, new AdCallback() {
                @Override
                public void onAdClosedByUser() {
                    super.onAdClosedByUser();
                    onResult.accept(Boolean.TRUE);
                    // The show time is recorded and backInterAd is cleared. Until a new ad is
                    // stored there, the null check above makes presses skip the ad.
                    AdsConfig.lastAdShownTime = System.currentTimeMillis();
                    AdsConfig.backInterAd = null;
                    AdsConfig.Companion.loadInterBack(activity);
                }

                @Override
                public void onNextAction() {
                    super.onNextAction();
                    onResult.accept(Boolean.TRUE);
                }
            });
        } else {
            // No ad is shown, so FALSE lets the consumer carry on at once.
            onResult.accept(Boolean.FALSE);
        }
    }
}
