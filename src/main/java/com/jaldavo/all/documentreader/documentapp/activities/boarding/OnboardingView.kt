/*
 * The callbacks the presenter uses to attach the pager adapter, move to the stored page and leave
 * onboarding.
 */
package com.jaldavo.all.documentreader.documentapp.activities.boarding

import com.jaldavo.all.documentreader.documentapp.base.BaseRecyclerview
import com.jaldavo.all.documentreader.documentapp.base.BaseView

interface OnboardingView : BaseView {
    fun setupViewPager(adapter: BaseRecyclerview<*>)
    fun syncPagerPosition()
    fun showInterThenGoNext()

}
