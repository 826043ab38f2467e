/*
 * Builds the four onboarding pages from resources and hands an adapter over them to the view
 * through setupViewPager. position is the shared page index: the activity's page callback writes
 * it and syncPagerPosition reads it.
 */
package com.jaldavo.all.documentreader.documentapp.activities.boarding

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableInt
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.base.BasePresenter
import com.jaldavo.all.documentreader.documentapp.base.BaseRecyclerview
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig

class OnboardingPresenter(context: Context, view: OnboardingView) : BasePresenter<OnboardingView>(context, view) {
    /**
     * lateinit: reading it before initialize runs throws UninitializedPropertyAccessException.
     */
    lateinit var position: ObservableInt
    private lateinit var listItemBoarding: ArrayList<OnBoardingModel>
    override fun initialize() {
        // Starts at 1. The activity's page callback overwrites it whenever a page is selected.
        position = ObservableInt(1)
        listItemBoarding = arrayListOf()
        listItemBoarding.add(OnBoardingModel(context.getString(R.string.boarding_title_1), context.getString(R.string.boarding_content_1), ContextCompat.getDrawable(context, R.drawable.icon_boarding_1)))
        // Pages 2 and 4 use the alternate drawables when full ads are off.
        listItemBoarding.add(OnBoardingModel(context.getString(R.string.boarding_title_2), context.getString(R.string.boarding_content_2), if (AdsConfig.isFullAdsEnabled()) ContextCompat.getDrawable(context, R.drawable.icon_boarding_2) else ContextCompat.getDrawable(context, R.drawable.icon_boarding_2_1)))
        listItemBoarding.add(OnBoardingModel(context.getString(R.string.boarding_title_3), context.getString(R.string.boarding_content_3), ContextCompat.getDrawable(context, R.drawable.icon_boarding_3)))
        listItemBoarding.add(OnBoardingModel(context.getString(R.string.boarding_title_4), context.getString(R.string.boarding_content_4), if (AdsConfig.isFullAdsEnabled()) ContextCompat.getDrawable(context, R.drawable.icon_boarding_4) else ContextCompat.getDrawable(context, R.drawable.icon_boarding_4_1)
        ))
        // The adapter is created after all four items are added, so the pager receives the
        // complete list.
        val boardingAdapter = BaseRecyclerview(context, listItemBoarding)
        view.setupViewPager(boardingAdapter)
    }

}
