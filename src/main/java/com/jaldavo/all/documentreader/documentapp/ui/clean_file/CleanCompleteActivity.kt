/*
 * Shows the result after a cleanup: the freed-size text saved in shared preferences, an optional
 * native ad, and a choice of where back goes. initViews reads the FROM_OFFICE_OR_CLEAN flag and
 * registers a back callback. Both the back icon and the system back press end in that callback.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityCleanCompleteBinding
import com.jaldavo.all.documentreader.documentapp.databinding.AdsNativeBotHorizontalMediaLeftBinding
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.jaldavo.all.documentreader.documentapp.extentions.showView
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

class CleanCompleteActivity : BaseActivityV2<ActivityCleanCompleteBinding>() {

    /**
     * This is read once in initViews. When true, back opens MainActivity instead of returning to
     * the previous screen.
     */
    private var fromOfficeOrClean: Boolean = false

    override fun createBinding(): ActivityCleanCompleteBinding {
        return ActivityCleanCompleteBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews() {
        // An ad is requested only when the network, user consent, the full-ads switch and the tool
        // flag all allow it. Otherwise the slot is made invisible and still keeps its space in the
        // layout.
        if (AdsConfig.isNetworkConnected(this) && ConsentHelper.getInstance(this).canRequestAds() && AdsConfig.isFullAdsEnabled() && AdsConfig.interToolEnabled) {
            showView(binding?.layoutAds)
            AdsConfig.loadNativeAdWithFallback(this, listOf(getString(R.string.cat_id)),
                object : NativeCallback() {
                    override fun onNativeAdLoaded(ad: NativeAd) {
                        val adBinding = AdsNativeBotHorizontalMediaLeftBinding.inflate(
                            LayoutInflater.from(this@CleanCompleteActivity)
                        )
                        // The container background follows the full-ads switch as it stands when
                        // the ad arrives, not when it was requested.
                        adBinding.mediaContainer.setBackgroundResource(
                            if (AdsConfig.isFullAdsEnabled()) R.drawable.bg_layout_show_ads_full else R.drawable.bg_layout_show_ads
                        )
                        // Clearing the frame first leaves at most one ad view in it, even if this
                        // callback fires more than once.
                        binding?.frNativeAds?.removeAllViews()
                        binding?.frNativeAds?.addView(adBinding.nativeAdView)
                        Admob.getInstance().pushAdsToViewCustom(ad, adBinding.nativeAdView)
                    }

                    override fun onAdFailedToLoad() {
                        binding?.frNativeAds?.removeAllViews()
                    }
                })
        } else {
            binding?.layoutAds?.visibility = View.INVISIBLE
        }

        fromOfficeOrClean =
            SharedPreferenceUtils.getInstance(this).sharedPreferences.getBoolean("FROM_OFFICE_OR_CLEAN", false)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (fromOfficeOrClean) {
                    val intent = Intent(this@CleanCompleteActivity, MainActivity::class.java)
                    startActivity(intent)
                    // finishAffinity also finishes the activities below this one in the task that
                    // share its affinity.
                    finishAffinity()
                } else {
                    finish()
                }
            }
        })

        // The stored DATA_CLEANED string is appended as it is, after the fixed message and one
        // space.
        binding?.tvCleanedSize?.text =
            getString(R.string.file_size_removed_successfully) + " " + SharedPreferenceUtils.getInstance(
                this
            ).sharedPreferences.getString("DATA_CLEANED", "")
    }

    override fun initData() {
    }

    override fun initListeners() {
        // Going through the dispatcher makes the icon run the same callback as the system back
        // press.
        binding?.ivBack?.setOnUnDoubleClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        const val requestCode = 0
    }
}
