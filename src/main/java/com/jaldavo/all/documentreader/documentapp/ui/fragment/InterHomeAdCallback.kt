package com.jaldavo.all.documentreader.documentapp.ui.fragment

import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.nlbn.ads.callback.AdCallback

class InterHomeAdCallback : AdCallback() {
    /**
     * The shown ad is cleared and the close time recorded.
     */
    override fun onAdClosedByUser() {
        super.onAdClosedByUser()
        AdsConfig.homeInterAd = null
        AdsConfig.lastAdShownTime = System.currentTimeMillis()
    }

    override fun onNextAction() {
        super.onNextAction()
    }


}
