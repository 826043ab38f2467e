/*
 * Handles the image detail actions by kind: 0 goes back, 1 rotates the image, and any other value
 * loads the native ad.
 */
package com.jaldavo.all.documentreader.documentapp.activities

import com.jaldavo.all.documentreader.documentapp.util.AdsConfig

internal class ImageDetailBackHandler(private val activity:ImageDetailActivity,private val kind:Int):Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when(kind){
            0-> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1->{
                // Adds a quarter turn and wraps at a full turn, so 270 becomes 0.
                activity.rotationAngle = (activity.rotationAngle + 90) % 360
                activity.binding?.ivImage?.rotation = activity.rotationAngle

            }
            else->{
                activity.apply {
                // p must be a Boolean. The flag passed on is true only when p is true and
                // adsEnabled is on.
                val isLoadAllFileAd = ((p as Boolean)&&AdsConfig.adsEnabled)
                showNativeAd(isLoadAllFileAd, mutableListOf(), true, ImageDetailItemCallback(this))
            }
            }
        }
    }
}
