/*
 * Builds a four-page onboarding pager and sends the user to the next screen once they move past
 * the last page. initView fills the injected adapter with page models and registers a click
 * callback. That callback either moves the pager forward one page or, on the last page, may show
 * an interstitial before calling openNextActivity. A page-change callback passes an ad flag and an
 * ad-unit list to showNativeAd for each selected page. openNextActivity picks the permission
 * screen or the main screen from a first-open flag, then finishes this activity.
 */
package com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full

import android.content.Intent
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity
import com.jaldavo.all.documentreader.documentapp.activities.permission.PermissionFirstActivity
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityIntroNativeFullScrBinding
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.DepthPageTransformer
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects pageAdapter, which initView reads, so injection must complete before initView runs.
 */
@AndroidEntryPoint
class IntroNativeFullScrActivity :
    Hilt_IntroNativeFullScrActivity<ActivityIntroNativeFullScrBinding>() {
    @Inject
    lateinit var pageAdapter: PagerNativeFullScrAdapter

    companion object {
        val startPage = 0
    }

    override fun inflateViewBinding(): ActivityIntroNativeFullScrBinding {
        return ActivityIntroNativeFullScrBinding.inflate(LayoutInflater.from(this))
    }

    override fun initListeners() {
    }

    override fun initArgs() {
    }

    override fun initView() {
        // List order sets page order. The page-change callback keys on positions 2 and 3, and the
        // click handler treats index itemCount - 1 as the last page, so reordering these entries
        // shifts which pages get ads.
        val listTemp = ArrayList<com.jaldavo.all.documentreader.documentapp.activities.boarding.OnBoardingModel>()
        listTemp.add(
            com.jaldavo.all.documentreader.documentapp.activities.boarding.OnBoardingModel(
                title = getString(R.string.boarding_title_1),
                content = getString(R.string.boarding_content_1),
                iconDrawable = ContextCompat.getDrawable(this, R.drawable.boarding_icon_network),
                idRawAnim = R.drawable.native_anim_page_1,
                listIdAds = listOf(getString(R.string.native_full_screen_boarding_1)),
                isShowTwoNativeAd = RemoteConfig.isShowTwoNativeBoarding1,
                isShowBanner = false
            )
        )
        // This page omits listIdAds and isShowTwoNativeAd, so whatever defaults OnBoardingModel
        // declares for them apply.
        listTemp.add(
            com.jaldavo.all.documentreader.documentapp.activities.boarding.OnBoardingModel(
                title = getString(R.string.boarding_title_2),
                content = getString(R.string.boarding_content_2),
                iconDrawable = ContextCompat.getDrawable(this, R.drawable.boarding_icon_network),
                idRawAnim = R.drawable.native_anim_page_2,
                isShowBanner = false
            )
        )
        // This page sets an empty ad-id list and turns off the two-native option explicitly.
        listTemp.add(
            com.jaldavo.all.documentreader.documentapp.activities.boarding.OnBoardingModel(
                title = getString(R.string.boarding_title_3),
                content = getString(R.string.boarding_content_3),
                iconDrawable = ContextCompat.getDrawable(this, R.drawable.boarding_icon_network),
                idRawAnim = R.drawable.native_anim_page_3,
                listIdAds = listOf(),
                isShowTwoNativeAd = false,
                isShowBanner = false
            )
        )
        listTemp.add(
            com.jaldavo.all.documentreader.documentapp.activities.boarding.OnBoardingModel(
                title = getString(R.string.boarding_title_4),
                content = getString(R.string.boarding_content_4),
                iconDrawable = ContextCompat.getDrawable(this, R.drawable.boarding_icon_network),
                idRawAnim = R.drawable.native_anim_page_4,
                listIdAds = listOf(getString(R.string.native_full_screen_boarding_4)),
                isShowTwoNativeAd = RemoteConfig.isShowTwoNativeBoarding4,
                isShowBanner = false
            )
        )
        // The data is submitted before the adapter is attached to the pager further down.
        pageAdapter.submitList(listTemp)
        pageAdapter.notifyDataSetChanged()
        pageAdapter.setItemClickListener(object : ICallBackItem {
            override fun onItemClick(position: Int, data: Any?) {

                // With four pages the last index is 3. A tap while on page 3 leaves onboarding,
                // and a tap on any other page advances the pager.
                if (binding?.pager?.currentItem == pageAdapter.itemCount - 1) {
                    try {
                        // All four checks must pass to attempt the interstitial. If any one fails,
                        // navigation happens at once with no ad.
                        if (AdsConfig.isNetworkConnected(this@IntroNativeFullScrActivity) &&
                            ConsentHelper.getInstance(this@IntroNativeFullScrActivity).canRequestAds() &&
                            AdsConfig.isFullAdsEnabled() &&
                            RemoteConfig.remoteInterEnabled) {
                            Admob.getInstance().loadAndShowInter(
                                this@IntroNativeFullScrActivity, listOf(getString(R.string.admob_inter_see_all_see_item_request)), true,
                                object : AdCallback() {
                                    // Navigation waits for the ad flow to hand control back
                                    // through onNextAction.
                                    override fun onNextAction() {
                                        super.onNextAction()
                                        openNextActivity()
                                    }
                                }
                            )
                        } else {
                            openNextActivity()
                        }
                    } catch (e: Exception) {
                        // If the ad call throws, the user still leaves onboarding instead of
                        // staying on the last page.
                        openNextActivity()
                        e.printStackTrace()
                    }

                } else {
                    // Smooth-scrolls one page forward, for example from index 1 to index 2.
                    binding?.pager?.setCurrentItem(binding?.pager?.currentItem!!.plus(1), true)
                }
            }
        })

        binding?.pager?.apply {
            setPageTransformer(DepthPageTransformer())
            // ViewPager2 keeps this many pages on each side of the current one. With four pages
            // and a limit of 3, every page stays created from any position.
            offscreenPageLimit = 3
            adapter = pageAdapter

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // && binds tighter than ||. Position 2 shows only if isInterLanguageEnabled,
                    // position 3 only if isNativeConvertEnabled, and positions 0 and 1 always give
                    // false.
                    val isShow: Boolean = if (position == 2 && AdsConfig.isInterLanguageEnabled ||
                        position == 3 && AdsConfig.isNativeConvertEnabled) {
                        true
                    } else {
                        false
                    }

                    // The ad-unit list follows the same positions, and positions 0 and 1 get an
                    // empty list.
                    val listAds: List<String> = if (position == 2) {
                        listOf(getString(R.string.native_boarding_convert_inter))
                    } else if (position == 3) {
                        listOf(getString(R.string.native_boarding_convert_native))
                    } else {
                        listOf()
                    }

                    // This runs on every page selection, including the false, empty-list case, for
                    // example on page 0.
                    showNativeAd(isShow, listAds)
                }
            })
        }

    }

    fun openNextActivity() {
        // If first open is not marked complete, the permission screen comes next; otherwise the
        // main screen opens.
        if (!SharedPreferenceUtils.isFirstOpenAppCompleted(this)) {
            startActivity(Intent(this, PermissionFirstActivity::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        // Finishing removes onboarding from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

}
