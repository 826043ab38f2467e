/*
 * Gives SplitPDFActivity one callback type for several actions, chosen by kind: 0 goes back, 1
 * shows layoutOptions and hides tvHint, and 2 or any other kind takes a Boolean and requests a
 * native ad, with OpenFirstSelectedPreviewCallback as its callback for kind 2 and
 * FinishActivityCallback otherwise.
 */
package com.jaldavo.all.documentreader.documentapp.ui.split_pdf

import android.view.View
import com.jaldavo.all.documentreader.documentapp.databinding.ActivitySplitPdfBinding
import com.jaldavo.all.documentreader.documentapp.extentions.hideView
import com.jaldavo.all.documentreader.documentapp.extentions.showView
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig

class SplitPdfClickHandler(val activity: SplitPDFActivity,val kind:Int): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(kind){
            0-> {
                p1 as View?
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1-> {
                p1 as View?
                (activity.binding as ActivitySplitPdfBinding?)?.layoutOptions.showView()
                (activity.binding as ActivitySplitPdfBinding?)?.tvHint.hideView()

            }
            2-> {
                p1 as Boolean
                // enabled is true only when the received flag and AdsConfig.adsEnabled are both
                // true, and onAdLoaded is passed as null.
                activity.showNativeAd(enabled = p1 && AdsConfig.adsEnabled, onAdLoaded = null,
                    callback = OpenFirstSelectedPreviewCallback(activity))
            }
            else -> {
                p1 as Boolean
                activity.showNativeAd(enabled = p1 && AdsConfig.adsEnabled, onAdLoaded = null,
                    callback = FinishActivityCallback(activity))
            }
        }
    }
}
