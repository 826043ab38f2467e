/*
 * Reacts to the clean-file interstitial ad's callbacks: when the ad closes it updates the shared
 * AdsConfig state, and on the next action it passes false to the given callback.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file

import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.nlbn.ads.callback.AdCallback

class CleanFileInterCallback(
    private val callback: (Boolean) -> Unit,
    private val activity: CleanJunkActivity
) : AdCallback() {
    override fun onAdClosedByUser() {
        super.onAdClosedByUser()
        // The closed ad is dropped before a new load starts.
        AdsConfig.cleanFileInterAd = null
        AdsConfig.lastAdShownTime = System.currentTimeMillis() //save time co ad full show
        AdsConfig.loadInterCleanFileAd(activity)
    }

    override fun onNextAction() {
        super.onNextAction()
        callback.invoke(false)
    }
}
