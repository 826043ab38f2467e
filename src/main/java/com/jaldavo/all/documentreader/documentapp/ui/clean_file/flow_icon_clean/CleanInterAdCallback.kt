/*
 * Reports true to the CleanPromptCallback when the interstitial closes or the library signals the
 * next action. On close it also clears the shared ad, records the close time and preloads a
 * replacement.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean

import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.nlbn.ads.callback.AdCallback

class CleanInterAdCallback(
    private val callback: CleanPromptCallback,
    private val activity: CleanCenterActivity,
) : AdCallback() {
    override fun onAdClosedByUser() {
        super.onAdClosedByUser()
        callback(true)
        AdsConfig.cleanAppInterAd = null
        AdsConfig.lastAdShownTime = System.currentTimeMillis()
        AdsConfig.loadInterCleanFileCleanAppAd(activity)
    }

    override fun onNextAction() {
        super.onNextAction()
        callback(true)
    }
}
