/*
 * Sets each page's alpha, offset, depth and scale from its position, where 0 is the centred page
 * and 1 is one page width to the right.
 */
package com.jaldavo.all.documentreader.documentapp.util

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Pages leaving to the right fade out and shrink behind the next one; pages to the left slide
 * normally.
 */
class DepthPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.apply {
            when {
                position < -1 -> alpha = 0f
                position <= 0 -> {
                    alpha = 1f
                    translationX = 0f
                    translationZ = 0f
                    scaleX = 1f
                    scaleY = 1f
                }
                // At position 0.5 the alpha is 0.5, and a translationX of minus half the width
                // holds the page in place. The scale is 0.75 + 0.25 × 0.5 = 0.875.
                position <= 1 -> {
                    alpha = 1 - position
                    translationX = width * -position
                    translationZ = -1f
                    val scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position))
                    scaleX = scale
                    scaleY = scale
                }
                else -> alpha = 0f
            }
        }
    }

    companion object {
        private const val MIN_SCALE = 0.75f
    }
}
