/*
 * Callback for the back interstitial shown from PdfViewActivity; the close path and the
 * next-action path both pass TRUE to the waiting consumer.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import com.jaldavo.all.documentreader.documentapp.util.AdsConfig;
import com.nlbn.ads.callback.AdCallback;

import java.util.function.Consumer;

class PdfViewBackAdCallback extends AdCallback {
    public final PdfViewActivity activity;
    public final Consumer callback;
    public PdfViewBackAdCallback(PdfViewActivity activity, AdLoadConsumer callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onAdClosedByUser() {
        super.onAdClosedByUser();
        // The consumer runs first, then the used ad is cleared, the time recorded and a new back
        // ad requested for this activity.
        callback.accept(Boolean.TRUE);
        AdsConfig.lastAdShownTime = System.currentTimeMillis();
        AdsConfig.backInterAd = null;
        AdsConfig.Companion.loadInterBack(activity);
    }

    @Override
    public final void onNextAction() {
        super.onNextAction();
        callback.accept(Boolean.TRUE);
    }
}
