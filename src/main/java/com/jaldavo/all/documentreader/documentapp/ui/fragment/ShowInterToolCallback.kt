/*
 * Turns the ad flow's next-action signal into a Boolean callback: it reports true, then records
 * the current time in AdsConfig.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment

import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.nlbn.ads.callback.AdCallback

class ShowInterToolCallback(val callback: (Boolean) -> Unit): AdCallback() {
    override fun onNextAction() {
        super.onNextAction()
        callback(true)
        AdsConfig.lastAdShownTime = System.currentTimeMillis()
    }
}
