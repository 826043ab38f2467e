/*
 * Handles back presses in PdfViewActivity. With showAd true, it runs the same ad checks as the
 * file list and passes the result to an AdLoadConsumer built with the items and the value 3. With
 * showAd false, it skips ads and goes straight to MainActivity.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.jaldavo.all.documentreader.documentapp.util.AdsConfig;
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

import java.util.ArrayList;
import java.util.List;

class PdfViewBackCallback extends OnBackPressedCallback {
    public final PdfViewActivity activity;
    public final Boolean showAd;
    public final List items;
    public PdfViewBackCallback(PdfViewActivity activity, Boolean showAd, ArrayList items) {
        super(true);
        this.activity = activity;
        this.showAd = showAd;
        this.items = items;
    }

    @Override
    public final void handleOnBackPressed() {
        // showAd is fixed at construction, so one callback always takes the same branch; a null
        // value would throw NullPointerException on unboxing.
        if (showAd) {
            final AdLoadConsumer callback = new AdLoadConsumer(PdfViewBackCallback.this, items, 3);
            boolean status = AdsConfig.Companion.isNetworkConnected(activity)
                    && ConsentHelper.getInstance(activity).canRequestAds()
                    && AdsConfig.Companion.isAdCooldownOver()
                    && AdsConfig.Companion.isFullAdsEnabled()
                    && RemoteConfig.interBackEnabled
                    && AdsConfig.backInterAd != null;
            // Shows the ad only when every check passes; otherwise FALSE goes to the consumer
            // immediately.
            if (status) Admob.getInstance().showInterAds(activity, AdsConfig.backInterAd, new PdfViewBackAdCallback(activity, callback));
            else callback.accept(Boolean.FALSE);
        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            // finishAffinity finishes this activity and those below it in the task that share its
            // affinity, so back from MainActivity does not return to them.
            activity.finishAffinity();
        }
    }
}
