/*
 * Turns ad-library events into one continuation. Closing the ad and the next-action event both
 * pass true to the callback. Closing also clears the cached home interstitial, records the show
 * time and starts loading another.
 */
package com.jaldavo.all.documentreader.documentapp.ui.pdf_to_image

import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.nlbn.ads.callback.AdCallback

class InterItemAdCallback(private val callback: (Any?) -> Unit, private val activity: PDFToLongImageActivity) : AdCallback() {
    override fun onAdClosedByUser() {
        super.onAdClosedByUser()
        callback.invoke(true)
        AdsConfig.homeInterAd = null
        AdsConfig.lastAdShownTime = System.currentTimeMillis()
        AdsConfig.loadInterHomeAd(activity)
    }

    override fun onNextAction() {
        super.onNextAction()
        callback.invoke(true)
    }
}
