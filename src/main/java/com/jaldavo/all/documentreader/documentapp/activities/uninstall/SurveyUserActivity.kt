/*
 * Survey screen with four check options, seven clickable views and an optional native ad slot. The
 * ad is requested only when the network is up, consent allows it, full ads are enabled and the
 * create-signature native flag is on; otherwise the frame is hidden. Every clickable gets a
 * ClickHandler with a code from 0 to 6, and toggleOption flips one option flag and swaps its check
 * icon to match.
 */
package com.jaldavo.all.documentreader.documentapp.activities.uninstall

import android.view.LayoutInflater
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.databinding.ActivitySurveyUserBinding
import com.jaldavo.all.documentreader.documentapp.databinding.AdsNativeBotHorizontalMediaLeftBinding
import com.jaldavo.all.documentreader.documentapp.extentions.hideView
import com.jaldavo.all.documentreader.documentapp.extentions.showView
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import listeners.ClickHandler

class SurveyUserActivity : BaseActivityV2<ActivitySurveyUserBinding>() {
    companion object {
        const val zeroDefault: Int = 0
    }

    /**
     * Selection state for options 0 to 3; all start false.
     */
    var option0Selected = false
    var option1Selected = false
    var option2Selected = false
    var option3Selected = false

    override fun createBinding(): ActivitySurveyUserBinding {
        return ActivitySurveyUserBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        if (AdsConfig.isNetworkConnected(this) && ConsentHelper.getInstance(this)
                .canRequestAds() && AdsConfig.isFullAdsEnabled() && AdsConfig.nativeCreateSignatureEnabled
        ) {
            showView(binding?.nativeAdFrame)
            AdsConfig.loadNativeAdWithFallback(
                this, listOf(getString(R.string.native_create_signature)),object  : NativeCallback(){
                    override fun onAdFailedToLoad() {
                        // Only the container is cleared; nativeAdFrame stays visible after a
                        // failed load.
                        binding?.adContainer?.removeAllViews()
                    }

                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        // Both branches inflate the same layout, so the ad view is the same either
                        // way.
                        val adView = if (AdsConfig.isFullAdsEnabled()) {
                            val adBinding = AdsNativeBotHorizontalMediaLeftBinding.inflate(
                                LayoutInflater.from(this@SurveyUserActivity)
                            )
                            adBinding.nativeAdView
                        } else {
                            val adBinding = AdsNativeBotHorizontalMediaLeftBinding.inflate(
                                LayoutInflater.from(this@SurveyUserActivity)
                            )
                            adBinding.nativeAdView
                        }

                        // Clearing first keeps a single ad view in the container before the ad is
                        // pushed into it.
                        binding?.adContainer?.removeAllViews()
                        binding?.adContainer?.addView(adView)

                        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)


                    }

                })
        }else{
            hideView(binding?.nativeAdFrame)
        }

        binding?.run {
            // Codes follow this order, not the row names: second row gets 1, fourth row 2, first
            // row 3, third row 4; ClickHandler receives only the activity and the code.
            iconButton.setOnClickListener(ClickHandler(this@SurveyUserActivity,0))
            secondOptionRow.setOnClickListener(ClickHandler(this@SurveyUserActivity,1))
            fourthOptionRow.setOnClickListener(ClickHandler(this@SurveyUserActivity,2))
            firstOptionRow.setOnClickListener(ClickHandler(this@SurveyUserActivity,3))
            thirdOptionRow.setOnClickListener(ClickHandler(this@SurveyUserActivity,4))
            firstTextButton.setOnClickListener(ClickHandler(this@SurveyUserActivity,5))
            secondTextButton.setOnClickListener(ClickHandler(this@SurveyUserActivity,6))
        }
    }

    fun toggleOption(index: Int) {
        // Indexes 0 to 3 map to option0 through option3; any other index changes nothing. Example:
        // with option1Selected false, toggleOption(1) sets it true and shows ic_check, and a
        // second call sets it false and shows ic_un_check.
        when (index) {
            0 -> {
                option0Selected = !option0Selected // Đảo ngược trạng thái
                // The icon is chosen from the new flag value, so icon and flag stay matched after
                // each flip; a null binding skips the icon while the flag still flips.
                binding?.option0Check?.setImageResource(if (option0Selected) R.drawable.ic_check else R.drawable.ic_un_check)
            }

            1 -> {
                option1Selected = !option1Selected // Đảo ngược trạng thái
                binding?.option1Check?.setImageResource(if (option1Selected) R.drawable.ic_check else R.drawable.ic_un_check)
            }

            2 -> {
                option2Selected = !option2Selected // Đảo ngược trạng thái
                binding?.option2Check?.setImageResource(if (option2Selected) R.drawable.ic_check else R.drawable.ic_un_check)
            }

            3 -> {
                option3Selected = !option3Selected // Đảo ngược trạng thái
                binding?.option3Check?.setImageResource(if (option3Selected) R.drawable.ic_check else R.drawable.ic_un_check)
            }

        }
    }

    override fun initData() {

    }

    override fun initListeners() {

    }

    override fun onResume() {
        // Re-enables app-resume handling for this class each time the screen returns to the
        // foreground.
        super.onResume()
        AppOpenManager.getInstance().enableAppResumeWithActivity(this.javaClass)
    }
}
