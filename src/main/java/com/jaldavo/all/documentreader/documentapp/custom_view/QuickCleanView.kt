package com.jaldavo.all.documentreader.documentapp.custom_view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.jaldavo.all.documentreader.documentapp.R

/**
 * The Clean Center's round "clean now" button: a ring whose arc shows the used share of storage,
 * a text in the middle, and a pulse that gently scales the view while it runs. The owner starts
 * pulseAnimator; it stops when the view leaves the window.
 */
class QuickCleanView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var progress = 0
    private var centerText = ""

    private val strokeWidthPx = 12f * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = ContextCompat.getColor(context, R.color.colorSplash)
        alpha = 40
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.colorSplash)
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = ContextCompat.getColor(context, R.color.color_text_title_main)
    }

    private val bounds = RectF()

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
        centerText = text
        invalidate()
    }

    /** Values outside 0..100 are clamped. */
    fun setProgress(value: Int) {
        progress = value.coerceIn(0, 100)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = resolveSize((200 * resources.displayMetrics.density).toInt(), widthMeasureSpec)
        setMeasuredDimension(size, resolveSize(size, heightMeasureSpec))
    }

    override fun onDetachedFromWindow() {
        pulseAnimator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        val left = (width - size) / 2 + strokeWidthPx / 2
        val top = (height - size) / 2 + strokeWidthPx / 2
        bounds.set(left, top, left + size - strokeWidthPx, top + size - strokeWidthPx)
        canvas.drawArc(bounds, 0f, 360f, false, trackPaint)
        canvas.drawArc(bounds, -90f, 360f * progress / 100, false, progressPaint)
        textPaint.textSize = size / 8
        val baseline = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(centerText, bounds.centerX(), baseline, textPaint)
    }
}
