/*
 * Ad callback that, on the ad's next action, first reports true to the given callback and then
 * stamps AdsConfig.lastAdShownTime for the ad cooldown.
 */
package com.jaldavo.all.documentreader.documentapp.activities

import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.nlbn.ads.callback.AdCallback

class ImageDetailInterConvertCallback(private val callback: (Boolean) -> Unit) : AdCallback() {
    override fun onNextAction() {
        super.onNextAction()
        callback.invoke(true)
        AdsConfig.lastAdShownTime = System.currentTimeMillis()
    }
}
