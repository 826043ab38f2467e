/*
 * Shows a two-page intro pager for the clean-file flow, then opens CleanCenterActivity. initViews
 * builds the page models, gives them to the injected adapter along with a click callback, and then
 * attaches the adapter to the pager. When the adapter reports a click, the pager moves to the next
 * page. On the last page, the click may instead show an interstitial and then a native ad before
 * startCleanCenter runs. startCleanCenter writes a preference flag and starts the next screen.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean.intro

import android.content.Intent
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.boarding.OnBoardingModel
import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem
import com.jaldavo.all.documentreader.documentapp.base.BaseActivity
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityIntroCleanBinding
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean.CleanCenterActivity
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.DepthPageTransformer
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class IntroCleanActivity : Hilt_IntroCleanActivity<ActivityIntroCleanBinding>() {


    /**
     * Filled by Hilt through the generated base class, and only used inside initViews. Because it
     * is lateinit, reading it before injection would throw.
     */
    @Inject
    lateinit var pageAdapter: PagerNativeCleanAdapter
    private val startPosition: Int = 0

    override fun createBinding(): ActivityIntroCleanBinding {
        return ActivityIntroCleanBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {}

    override fun initViews() {
        // The order of this list is the order of the pages. The last entry is the page whose click
        // starts the ad and navigation path below.
        val list = mutableListOf<OnBoardingModel>()
        list.add(
            OnBoardingModel(
                getString(R.string.tv_select_file_to_clean),
                getString(R.string.desc_select_file_to_clean),
                ContextCompat.getDrawable(this, R.drawable.slide_clean_2),
                R.drawable.slide_clean_2,
                listOf(getString(R.string.a_select_file_to_clean)),
                AdsConfig.interConvertImageEnabled,
                false
            )
        )

        list.add(
            OnBoardingModel(
                getString(R.string.tv_clean_file_control),
                getString(R.string.desc_clean_file_control),
                ContextCompat.getDrawable(this, R.drawable.slide_clean_1),
                R.drawable.slide_clean_1,
                listOf(getString(R.string.a_clean_file_control)),
                AdsConfig.interOpenOtherAppEnabled,
                false
            )
        )
        // The list is set before the adapter is attached to the pager further down, so the pager's
        // first layout already sees both pages.
        pageAdapter.listData = list
        pageAdapter.notifyDataSetChanged()
        // The adapter calls this callback with an index and data, but only the pager's current
        // item decides what happens.
        pageAdapter.callBackItem = object : ICallBackItem {
            override fun onItemClick(index: Int, data: Any?) {

                // On the last page, show the intro interstitial before opening the clean center
                if (binding?.pager?.currentItem == pageAdapter.itemCount - 1) {
                    try {
                        // The interstitial is tried only when the network is up, consent allows ad
                        // requests, and both full ads and the intro interstitial are enabled.
                        // Otherwise the clean center opens straight away.
                        if (AdsConfig.isNetworkConnected(this@IntroCleanActivity) && ConsentHelper.getInstance(this@IntroCleanActivity).canRequestAds() && AdsConfig.isFullAdsEnabled() && AdsConfig.interIntroEnabled) {
                            // Both the next-action and closed-by-user callbacks call showNativeAd
                            // with the same exit-ad arguments. Its click callback is what finally
                            // opens the clean center.
                            Admob.getInstance()
                                .loadAndShowInter(this@IntroCleanActivity,
                                    listOf(getString(R.string.ads_inter_intro_id)),
                                    true,
                                    object : AdCallback() {
                                        override fun onNextAction() {
                                            super.onNextAction()
                                            showNativeAd(
                                                AdsConfig.nativeExitEnabled,
                                                listOf(getString(R.string.ads_native_exit_id)),
                                                true,
                                                object :
                                                    ICallBackItem {
                                                    override fun onItemClick(index: Int, data: Any?) {
                                                        startCleanCenter()
                                                    }

                                                })
                                        }

                                        override fun onAdClosedByUser() {
                                            super.onAdClosedByUser()
                                            showNativeAd(
                                                AdsConfig.nativeExitEnabled,
                                                listOf(getString(R.string.ads_native_exit_id)),
                                                true,
                                                object :
                                                    ICallBackItem {
                                                    override fun onItemClick(index: Int, data: Any?) {
                                                        startCleanCenter()
                                                    }

                                                })
                                        }
                                    })
                        } else {
                            startCleanCenter()
                        }
                    } catch (e: Exception) {
                        startCleanCenter()
                        e.printStackTrace()
                    }
                } else {
                    // Not on the last page yet, so the pager moves forward one page with
                    // animation, for example from 0 to 1.
                    binding?.pager?.apply {
                        setCurrentItem(currentItem + 1, true)
                    }
                }
            }

        }
        binding?.pager?.apply {
            setPageTransformer(DepthPageTransformer())
            // A limit of 2 covers every page of this two-page list, so neither page is rebuilt
            // when swiping.
            offscreenPageLimit = 2
            adapter = pageAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {

                }

            })
        }
    }

    override fun initListeners() {}

    private fun startCleanCenter() {
        // Sets the "IS_SECOND_GO_CLEAN_FILE" boolean to true before each launch. This activity
        // does not finish itself, so it stays on the back stack.
        SharedPreferenceUtils.getInstance(this).putBoolean("IS_SECOND_GO_CLEAN_FILE", true)
        startActivity(Intent(this, CleanCenterActivity::class.java))
    }
}
