package com.jaldavo.all.documentreader.documentapp.util

import com.google.android.gms.ads.nativead.NativeAd

class AdsInter {
    companion object{
        @JvmField var nativeAd : NativeAd? = null
        var backupNativeAd : NativeAd? = null
        /**
         * Starts at 1. Both flags start false, unlike the true defaults in AdsConfig.
         */
        @JvmField var adIndex = 1
        @JvmField var interEnabled:Boolean = false
        @JvmField var nativeEnabled:Boolean = false
        // interEnabled hides the list ad rows; nativeEnabled is set while a file menu is open.
        // Raised by MainActivity before it rebinds the file lists and the recent list.
        @JvmField var refreshListAds:Boolean = false
        @JvmField var refreshRecentAds:Boolean = false
    }
}
