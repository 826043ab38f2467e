/*
 * Marks one tapped split-list file and then moves on through SplitPdfClickHandler kind 2. An
 * interstitial comes first only when network, consent, a loaded ad, cooldown, the full-ads setting
 * and the item interstitial flag all allow it.
 */
package callbacks

import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.listener.SelectFileListener
import com.jaldavo.all.documentreader.documentapp.ui.split_pdf.InterItemAdCallback
import com.jaldavo.all.documentreader.documentapp.ui.split_pdf.SplitPDFActivity
import com.jaldavo.all.documentreader.documentapp.ui.split_pdf.SplitPdfClickHandler
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

/**
 * Kind 1, a file tapped in the split list: it becomes the only chosen file, then its page preview
 * opens (after the item interstitial when one may show).
 */
class FileSelectCallback(private val activity: SplitPDFActivity, private val kind: Int) : SelectFileListener {
    override fun onFileCheckListener(file: FileHolderModel) {
        // Clears isFolder on every adapter file first, so the tapped file is the only one with it
        // set; a null adapter or list skips the clearing.
        activity.adapter?.files?.forEach { it.isFolder = false }
        file.isFolder = true
        val next = SplitPdfClickHandler(activity, 2)
        if (AdsConfig.isNetworkConnected(activity) && ConsentHelper.getInstance(activity).canRequestAds()
            && AdsConfig.homeInterAd != null && AdsConfig.isAdCooldownOver()
            && AdsConfig.isFullAdsEnabled() && RemoteConfig.interItemEnabled
        ) {
            Admob.getInstance().showInterAds(activity, AdsConfig.homeInterAd, InterItemAdCallback(next, activity))
        } else {
            // Passes false when the interstitial branch is not taken.
            next(false)
        }
    }
}
