package com.jaldavo.all.documentreader.documentapp.ui.fragment

import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.nlbn.ads.callback.AdCallback

class InterHomeAdCallback : AdCallback() {
    /**
     * State is reset before the throw, so the ad is cleared and the close time recorded even
     * though this method never returns normally.
     */
    override fun onAdClosedByUser() {
        super.onAdClosedByUser()
        AdsConfig.homeInterAd = null
        AdsConfig.lastAdShownTime = System.currentTimeMillis()
        throw NullPointerException()
    }

    override fun onNextAction() {
        super.onNextAction()
        throw NullPointerException()
    }


}
