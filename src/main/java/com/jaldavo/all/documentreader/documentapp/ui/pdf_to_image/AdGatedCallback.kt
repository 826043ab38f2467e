/*
 * Puts an optional interstitial ad in front of a file-item click, then runs the native-ad step
 * that leads to saving the long image. A kind 0 instance takes the clicked View. When file is
 * non-null, it builds a kind 1 instance and either hands it to InterItemAdCallback or calls it at
 * once with false. A kind 1 instance takes a Boolean and passes LongImageSaveCallback to
 * showNativeAd.
 */
package com.jaldavo.all.documentreader.documentapp.ui.pdf_to_image

import android.view.View
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig
import com.jaldavo.all.documentreader.documentapp.util.isNetworkConnected
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

// kind 0 handles the item click, kind 1 runs once the interstitial step is over
class AdGatedCallback private constructor(
    private val kind: Int,
    private val file: FileHolderModel?,
    private val activity: PDFToLongImageActivity,
) : (Any?) -> Unit {

    /**
     * Argument order alone picks the kind: (file, activity) builds the click handler.
     */
    constructor(file: FileHolderModel?, activity: PDFToLongImageActivity) : this(0, file, activity)

    /**
     * (activity, file) builds the handler that runs after the interstitial step.
     */
    constructor(activity: PDFToLongImageActivity, file: FileHolderModel?) : this(1, file, activity)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as View
                if (file != null) {
                    val callback = AdGatedCallback(activity, file)
                    // Every condition must hold for the interstitial to be tried: network, ad
                    // consent, the remote flag, a loaded homeInterAd and an elapsed cooldown.
                    if (isNetworkConnected(activity) && ConsentHelper.getInstance(activity).canRequestAds()
                        && RemoteConfig.interItemEnabled && AdsConfig.homeInterAd != null && AdsConfig.isAdCooldownOver()
                    ) {
                        Admob.getInstance()
                            .showInterAds(activity, AdsConfig.homeInterAd, InterItemAdCallback(callback, activity))
                    } else {
                        // Passing false means the native ad below is shown with enabled = false.
                        callback(false)
                    }
                }
            }
            else -> {
                val success = p1 as Boolean
                // The click branch creates this kind only after its null check on file, which the
                // non-null assertion relies on.
                val callback = LongImageSaveCallback(activity, file!!)
                activity.showNativeAd(
                    enabled = success && AdsConfig.adsEnabled,
                    onAdLoaded = null,
                    callback = callback
                )
            }
        }
    }
}
