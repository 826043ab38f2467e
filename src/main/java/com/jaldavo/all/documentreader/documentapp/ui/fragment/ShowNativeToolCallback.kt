/*
 * Places a loaded native ad into ToolFragment's bannerContainer by inflating a no-media layout and
 * filling it through the ad library. On any exception, or when loading fails, the container is
 * emptied.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment

import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.databinding.AdsNativeBotNoMediaBinding
import com.jaldavo.all.documentreader.documentapp.extentions.hide
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob

class ShowNativeToolCallback(val fragment: ToolFragment): NativeCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        with(fragment){
            try {
                val nativeBinding = AdsNativeBotNoMediaBinding.inflate(layoutInflater)
                val adView = nativeBinding.nativeAdView

                try {
                    nativeBinding.container.setBackgroundResource(R.drawable.ads_native_no_media_size)

                    // The container is emptied first so that it ends with exactly one child, this
                    // ad view.
                    binding.bannerContainer.removeAllViews()
                    binding.bannerContainer.addView(adView)
                    Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
                } catch (e: Exception) {
                    binding.bannerContainer.removeAllViews()
                    binding.layoutNative.hide()
                }
            } catch (e: Exception) {
                binding.bannerContainer.removeAllViews()
                binding.layoutNative.hide()
            }
        }
    }

    /**
     * Only the container is cleared here; layoutNative, which initViews showed before the load,
     * stays visible.
     */
    override fun onAdFailedToLoad() {
        fragment.binding.bannerContainer.removeAllViews()
    }
}
