/*
 * Dispatches the merge screen's buttons by the kind given at construction. For kind 2, next is
 * either called directly with false or handed to InterItemCallback with the interstitial, and next
 * runs showNativeAd with MergeItemCallback.
 */
package callbacks

import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.ui.mergePDF.MergePDFActivity
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

/**
 * Merge screen buttons: 0 back, 1 back to the import list to pick more, 2 merges (after the
 * interstitial when one may show, then the native ad step).
 */
class ActivityClickListener(private val activity: MergePDFActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> activity.finish()
            2 -> {
                // next receives whether an interstitial showed. The native ad step is enabled only
                // when it did and ads are on, so next(false) from the else branch disables it.
                val next: (Boolean) -> Unit = { shown ->
                    activity.showNativeAd(
                        enabled = shown && AdsConfig.adsEnabled,
                        onAdLoaded = null,
                        callback = MergePDFActivity.MergeItemCallback(activity)
                    )
                }
                // All six conditions must hold for the interstitial; failing any one, for example
                // no network, goes straight to next(false).
                if (AdsConfig.isNetworkConnected(activity) && ConsentHelper.getInstance(activity).canRequestAds()
                    && AdsConfig.homeInterAd != null && AdsConfig.isAdCooldownOver()
                    && AdsConfig.isFullAdsEnabled() && RemoteConfig.interHomeEnabled
                ) {
                    Admob.getInstance().showInterAds(activity, AdsConfig.homeInterAd, MergePDFActivity.InterItemCallback(next, activity))
                } else {
                    next(false)
                }
            }
        }
    }
}
