/*
 * Reports an interstitial ad's outcome to a callback, passing true both when the flow moves on and
 * when the user closes the ad. Closing also clears the stored home ad, records the time and loads
 * a fresh one.
 */
package com.jaldavo.all.documentreader.documentapp.ui.split_pdf

import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.nlbn.ads.callback.AdCallback

class ViewFileSplitInterAdCallback(
    private val callback: (Any) -> Unit,
    private val activity: ViewFileSplitActivity
) : AdCallback() {
    override fun onNextAction() {
        super.onNextAction()
        callback.invoke(true)
    }

    override fun onAdClosedByUser() {
        super.onAdClosedByUser()
        callback.invoke(true)
        AdsConfig.homeInterAd = null
        AdsConfig.lastAdShownTime = System.currentTimeMillis()
        AdsConfig.loadInterHomeAd(activity)
    }
}
