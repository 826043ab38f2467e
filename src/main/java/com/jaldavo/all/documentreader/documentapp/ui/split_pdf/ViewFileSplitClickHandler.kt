/*
 * Gives ViewFileSplitActivity one callback type chosen by kind: 0 goes back, 1 starts the result
 * flow, and any other kind takes a Boolean and requests a native ad whose callback is
 * SplitPagesItemClickListener. Kind 1 creates a kind-2 handler and either passes it into the home
 * interstitial's callback or calls it directly with false.
 */
package com.jaldavo.all.documentreader.documentapp.ui.split_pdf

import android.view.View
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig
import com.jaldavo.all.documentreader.documentapp.util.isNetworkConnected
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

class ViewFileSplitClickHandler(val activity: ViewFileSplitActivity,val kind:Int): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(kind){
            0-> {
                p1 as View?
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1-> {
                p1 as View?
                if (activity.pdfPath != null && activity.selectedPages != null) {
                    val resultHandler = ViewFileSplitClickHandler(activity,2)
                    // Every condition must hold, the cooldown included; otherwise enabled reaches
                    // showNativeAd as false.
                    if (activity.isNetworkConnected() && ConsentHelper.getInstance(activity)
                            .canRequestAds() && RemoteConfig.interHomeEnabled && AdsConfig.homeInterAd != null && AdsConfig.isAdCooldownOver()
                    ) {
                        Admob.getInstance().showInterAds(activity,
                            AdsConfig.homeInterAd,
                          ViewFileSplitInterAdCallback(resultHandler,activity))
                    } else resultHandler.invoke(false)
                }
            }
            else -> {
                p1 as Boolean
                activity.showNativeAd(enabled = p1 && AdsConfig.adsEnabled, onAdLoaded = null,
                    callback = SplitPagesItemClickListener(activity))
            }
        }

    }
}
