/*
 * Renders a loaded native ad into CleanCenterActivity's nativeAdContainer using the horizontal
 * media-left layout, or empties that container when loading fails.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean

import android.view.LayoutInflater
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.databinding.AdsNativeBotHorizontalMediaLeftBinding
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob

class CleanNativeCallback(
    private val activity: CleanCenterActivity
) : NativeCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val binding =
            AdsNativeBotHorizontalMediaLeftBinding.inflate(LayoutInflater.from(activity))
        // The background is picked from the full-ads flag at the moment the ad arrives.
        binding.mediaContainer.setBackgroundResource(
            if (AdsConfig.isFullAdsEnabled()) R.drawable.bg_native_from_full_ads
            else R.drawable.bg_native
        )
        // Clearing the container first keeps it at a single ad view if a second ad loads.
        activity.binding?.nativeAdContainer?.removeAllViews()
        activity.binding?.nativeAdContainer?.addView(binding.root)
        Admob.getInstance().pushAdsToViewCustom(nativeAd, binding.root);

    }

    override fun onAdFailedToLoad() {
        // Only the container is emptied; nativeAdLayout, made visible in initViews, stays visible.
        activity.binding?.nativeAdContainer?.removeAllViews()
    }
}
