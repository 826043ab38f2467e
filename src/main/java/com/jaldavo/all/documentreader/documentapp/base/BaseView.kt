package com.jaldavo.all.documentreader.documentapp.base

import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem

/**
 * Implemented by screens that can show a full-screen native ad.
 */
interface BaseView {


    /**
     * Defaults pass no ad ids, keep the countdown and give no item callback.
     */
    fun showNativeAd(
        show: Boolean,
        strIds: List<String> = emptyList(),
        hasCountDown: Boolean = true,
        iCallBackItem: ICallBackItem? = null
    )

    /** Older call form: no ad ids and the countdown kept; onAdLoaded is not used. */
    fun showNativeAd(enabled: Boolean, onAdLoaded: (() -> Unit)?, callback: ICallBackItem?) =
        showNativeAd(enabled, emptyList(), true, callback)
}
