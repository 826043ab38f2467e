package com.jaldavo.all.documentreader.documentapp.util

import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsConfigTest {
    @Test
    fun withoutAnAdTheNativeLoadTriesEveryIdThenGoesOn() {
        val events = mutableListOf<String>()
        AdsConfig.loadNativeAdWithFallback(RuntimeEnvironment.getApplication(), listOf("first", "second"), object : NativeCallback() {
            override fun onNativeAdLoaded(ad: NativeAd) {
                events.add("loaded")
            }

            override fun onAdFailedToLoad() {
                events.add("failed")
            }
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("failed"), events)
    }
}
