/*
 * Robolectric tests of AdsConfig for when no ad is available. Native ad loading must report one
 * failure, interstitial steps must run their callbacks straight away, and the timing checks must
 * hold around a 20-second gap. The timing test writes to AdsConfig's shared static fields and
 * resets them at the end.
 */
package com.jaldavo.all.documentreader.documentapp.util

import android.app.Activity
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsConfigTest {
    @Test
    fun withoutAnAdTheNativeLoadTriesEveryIdThenGoesOn() {
        val events = mutableListOf<String>()
        // Two ids are given and neither yields an ad, so the callback must get a single failure
        // and no load.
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

    @Test
    fun withoutAPreloadedAdTheInterstitialStepsGoStraightOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val steps = mutableListOf<String>()
        // Without a preloaded ad, both callbacks must run in the order they were requested.
        AdsConfig.showInterstitialSplash(activity, { steps.add("splash") }, false)
        AdsConfig.showInterItemBackAd(activity, "save") { steps.add("save") }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("splash", "save"), steps)
    }

    @Test
    fun interstitialsWaitTwentySecondsAfterTheLastOneWithoutFullAds() {
        // The last interstitial 5 seconds ago blocks showing one. At 25 seconds the interstitial
        // timer is ready, which fits a gap of 20 seconds.
        val now = System.currentTimeMillis()
        AdsConfig.lastAdShownTime = 0
        AdsConfig.lastInterShownTime = now - 5_000
        assertFalse(AdsConfig.canShowInter())

        AdsConfig.lastInterShownTime = now - 25_000
        assertTrue(AdsConfig.isInterTimeReady())

        // Any ad shown just now means the general ad cooldown is not over.
        AdsConfig.lastAdShownTime = now
        assertFalse(AdsConfig.isAdCooldownOver())
        // Resets the static timestamps so other tests start from zero.
        AdsConfig.lastAdShownTime = 0
        AdsConfig.lastInterShownTime = 0
    }
}
