package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import com.jaldavo.all.documentreader.documentapp.ui.pdf_to_image.CallbackDispatcher
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.nlbn.ads.callback.AdCallback

/**
 * Reports to onDone with true both when the user closes the signature interstitial and when the ad
 * flow moves on to the next action.
 */
class SignatureInterAdCallback(
    val onDone: CallbackDispatcher,
    private val activity: CreateSignatureActivity,
) : AdCallback() {
    override fun onAdClosedByUser() {
        super.onAdClosedByUser()
        onDone.invoke(true)
        AdsConfig.lastAdShownTime = System.currentTimeMillis()
        // Clears the used ad before asking for a new one to load.
        AdsConfig.createSignatureInterAd = null
        AdsConfig.loadInterCreateSignatureAd(activity)
    }

    override fun onNextAction() {
        super.onNextAction()
        onDone.invoke(true)
    }
}
