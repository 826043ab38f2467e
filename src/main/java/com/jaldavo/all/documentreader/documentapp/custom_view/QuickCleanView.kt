package com.jaldavo.all.documentreader.documentapp.custom_view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet

/**
 * The Clean Center's round "clean now" button: the storage ring with a text in the middle, and a
 * pulse that gently scales the view while it runs. The owner starts pulseAnimator; it stops when
 * the view leaves the window.
 */
class QuickCleanView(context: Context, attrs: AttributeSet?) : StoragePieChartView(context, attrs, 12f, 8) {

    private var label = ""

    /** Scales the view between 100% and 105% and back, over and over. */
    val pulseAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 1.05f).apply {
        duration = 800
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            val scale = it.animatedValue as Float
            scaleX = scale
            scaleY = scale
        }
    }

    fun setCenterText(text: String) {
        label = text
        invalidate()
    }

    /** Values outside 0..100 are clamped. */
    fun setProgress(value: Int) = setPercentage(value)

    override fun centerText(): String = label

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = resolveSize((200 * resources.displayMetrics.density).toInt(), widthMeasureSpec)
        setMeasuredDimension(size, resolveSize(size, heightMeasureSpec))
    }

    override fun onDetachedFromWindow() {
        pulseAnimator.cancel()
        super.onDetachedFromWindow()
    }
}
