package com.jaldavo.all.documentreader.documentapp.activities.permission

import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback

// lớp xử lý callback khi load quảng cáo lỗi hoặc thành công
class PermissionNativeCallback : NativeCallback() {

    /**
     * Each override only calls the superclass, so NativeCallback's own handling runs.
     */
    override fun onAdFailedToLoad() {
        super.onAdFailedToLoad()
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        super.onNativeAdLoaded(nativeAd)
    }
}
