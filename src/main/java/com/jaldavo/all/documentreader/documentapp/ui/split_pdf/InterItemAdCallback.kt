/*
 * The caller's function gets true once an interstitial finishes. A user close also nulls the
 * shared home interstitial, stamps the current time and starts loading a replacement.
 */
package com.jaldavo.all.documentreader.documentapp.ui.split_pdf

import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.nlbn.ads.callback.AdCallback

class InterItemAdCallback(
    val callback: (Any?) -> Unit,
    val activity: SplitPDFActivity,
) : AdCallback() {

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
