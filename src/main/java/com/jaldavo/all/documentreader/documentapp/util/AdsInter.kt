package com.jaldavo.all.documentreader.documentapp.util

import com.google.android.gms.ads.nativead.NativeAd

class AdsInter {
    companion object{
        var nativeAd : NativeAd? = null
        var backupNativeAd : NativeAd? = null
        /**
         * Starts at 1. Both flags start false, unlike the true defaults in AdsConfig.
         */
        var adIndex = 1
        var interEnabled:Boolean = false
        var nativeEnabled:Boolean = false
    }
}
