/*
 * Runs a four-page onboarding pager that puts a native ad into the page container on chosen pages,
 * then moves to the permission or main screen. OnboardingPresenter builds the pages and passes the
 * adapter in through setupViewPager. Each page change stores the page in presenter.position.
 * RemoteConfig flags and AdsConfig.isFullAdsEnabled then decide whether loadNativeForPage runs.
 * The page callback and the ad callbacks share the nativeLoading flag.
 */
package com.jaldavo.all.documentreader.documentapp.activities.boarding

import android.content.Intent
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity
import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem
import com.jaldavo.all.documentreader.documentapp.activities.permission.PermissionFirstActivity
import com.jaldavo.all.documentreader.documentapp.base.BaseDataBDActivity
import com.jaldavo.all.documentreader.documentapp.base.BaseRecyclerview
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityOnboardingBinding
import com.jaldavo.all.documentreader.documentapp.databinding.AdsNativeBinding
import com.jaldavo.all.documentreader.documentapp.databinding.RemoteNativeFullBinding
import com.jaldavo.all.documentreader.documentapp.extentions.hide
import com.jaldavo.all.documentreader.documentapp.extentions.show
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig
import com.jaldavo.all.documentreader.documentapp.util.isNetworkConnected
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

class OnboardingActivity : BaseDataBDActivity<ActivityOnboardingBinding, OnboardingPresenter>(), OnboardingView {
    companion object {
        const val defaultPage = 0
    }
    private var listItemBoarding: ArrayList<OnBoardingModel> = ArrayList()
    /**
     * True while a native ad request is pending. Both ad callbacks clear it, so fast page changes
     * do not start overlapping loads.
     */
    private var nativeLoading = false

    override fun getLayoutId(): Int = R.layout.activity_onboarding
    override fun initViews() {
        // The presenter must be assigned before the page callback runs, because that callback
        // writes presenter.position.
        presenter = OnboardingPresenter(this, this)
        binding.presenter = presenter
    }

    override fun setupViewPager(recyclerview: BaseRecyclerview<*>) {
        binding.viewPager.apply {
            adapter = recyclerview
            offscreenPageLimit = 4
            // With full ads on, swiping is disabled, so pages change only through
            // presenter.position and syncPagerPosition.
            isUserInputEnabled = !AdsConfig.isFullAdsEnabled()
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                presenter.position.set(position)
                // set notifies only when the value changes; notifyChange updates observers even
                // when the same page is reported again.
                presenter.position.notifyChange()

                // Pages that start loading a native ad keep the divider as it is
                when (position) {
                    0 -> {
                        if (RemoteConfig.showNativeOnboarding1) {
                            loadNativeForPage(0)
                            return
                        } else hide(binding.rlNative)
                    }

                    // Pages 1 and 3 load an ad only when their flag and full ads are both on.
                    // Pages 0 and 2 need only their flag.
                    1 -> {
                        if (RemoteConfig.showNativeOnboarding2) {
                            if (AdsConfig.isFullAdsEnabled()) {
                                loadNativeForPage(1)
                                return
                            } else hide(binding.rlNative)
                        } else hide(binding.rlNative)
                    }

                    2 -> {
                        if (RemoteConfig.showNativeOnboarding3) {
                            loadNativeForPage(2)
                            return
                        } else hide(binding.rlNative)
                    }

                    3 -> {
                        if (RemoteConfig.showNativeOnboarding4) {
                            if (AdsConfig.isFullAdsEnabled()) {
                                loadNativeForPage(3)
                                return
                            } else hide(binding.rlNative)
                        } else hide(binding.rlNative)
                    }

                    else -> return
                }
                // Reached only when the page hid the native container. Positions past 3 return
                // before this line.
                show(binding.vTrans)
            }
        })
    }

    /**
     * Picks an ad unit for the page; page 0 falls to the default id. Without network or ad
     * consent, it shows vTrans in place of the ad and stops.
     */
    private fun loadNativeForPage(page: Int) {
        var adId: String =
            when (page) {
                1 -> getString(R.string.native_full_onboarding_2)
                2 -> getString(R.string.native_full_onboarding_3)
                3 -> getString(R.string.native_full_onboarding_4)
                else -> getString(R.string.native_full_onboarding)
            }
        val listIdAd = mutableListOf<String>()
        listIdAd.add(adId)
        if (isNetworkConnected(this) && ConsentHelper.getInstance(this).canRequestAds()) {
            show(binding.rlNative)
            hide(binding.vTrans)
        } else {
            hide(binding.rlNative)
            show(binding.vTrans)
            return
        }

        // A page change during a pending load starts no new request. The earlier ad fills
        // pageContainer when it arrives.
        if (nativeLoading) return
        nativeLoading = true
        AdsConfig.loadNativeAdWithFallback(this, listIdAd, object : NativeCallback() {
            override fun onAdFailedToLoad() {
                nativeLoading = false
                hide(binding.rlNative)
                show(binding.vTrans)
            }

            override fun onNativeAdLoaded(ad: NativeAd?) {
                nativeLoading = false
                ad!!
                val adView: NativeAdView
                // Full-ads mode inflates the full-size native layout, otherwise the regular one.
                // Old children are removed first, so only one ad view remains.
                if (AdsConfig.isFullAdsEnabled()) {
                    val adViewBinding = RemoteNativeFullBinding.inflate(LayoutInflater.from(this@OnboardingActivity))
                    adView = adViewBinding.nativeAdView
                    binding.pageContainer.removeAllViews()
                    binding.pageContainer.addView(adView)
                } else {
                    val adNativeBinding = AdsNativeBinding.inflate(LayoutInflater.from(this@OnboardingActivity))
                    adView = adNativeBinding.nativeAdView
                    binding.pageContainer.removeAllViews()
                    binding.pageContainer.addView(adView)
                }
                Admob.getInstance().pushAdsToViewCustom(ad, adView)
            }
        })
    }

    /**
     * Smooth-scrolls to the stored position, which lets the pager follow page changes when swiping
     * is disabled.
     */
    override fun syncPagerPosition() {
        val currentPos = presenter.position.get()
        binding.viewPager.setCurrentItem(currentPos,true)
    }

    override fun initPresenter() {}
    override fun showInterThenGoNext() {
        try {
            // The interstitial is tried only when ads are allowed, consent permits requests, full
            // ads are on and the remote flag is set. Every other path, including an exception,
            // goes straight to goToNextScreen.
            if (AdsConfig.canShowAds(this) && ConsentHelper.getInstance(this).canRequestAds() && AdsConfig.isFullAdsEnabled() && RemoteConfig.showInterOnboarding) {
                val listIdAd = mutableListOf<String>()
                listIdAd.add(getString(R.string.inter_high_onboarding))
                Admob.getInstance().loadAndShowInter(
                    this,
                    listIdAd,
                    true,
                    object : AdCallback() {
                        override fun onNextAction() {
                            super.onNextAction()
                            goToNextScreen()

                        }

                    })

            } else {
                goToNextScreen()
            }
        } catch (e: Exception) {
            goToNextScreen()
            e.printStackTrace()
        }


    }

    /**
     * Left empty: this activity loads its native ads through loadNativeForPage.
     */
    override fun showNativeAd(
        eventName: Boolean,
        strId: List<String>,
        isAdsFullScr: Boolean,
        iCallBackItem: ICallBackItem?
    ) {
    }

    private fun goToNextScreen() {
        // A missing or false completion flag sends the user to PermissionFirstActivity, otherwise
        // to MainActivity. finish removes onboarding from the back stack.
        startActivity(
            if (!SharedPreferenceUtils.getInstance(this).preferences.getBoolean("boolean_complete_first_open_app", false))
                Intent(this,PermissionFirstActivity::class.java)
            else Intent(this, MainActivity::class.java)
        )
        finish()
    }
}
