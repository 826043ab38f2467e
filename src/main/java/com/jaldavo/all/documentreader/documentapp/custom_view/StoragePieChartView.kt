/*
 * Everything drawn comes from one field, percentage, which setPercentage clamps and stores before
 * asking for a redraw. onDraw rebuilds the ring's bounds from the view's current size on each
 * pass, so the chart follows any resize. A subclass can pass its own stroke width and text divisor
 * and override centerText to reuse the ring.
 */
package com.jaldavo.all.documentreader.documentapp.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.jaldavo.all.documentreader.documentapp.R

/**
 * The Tools tab's storage chart: a ring whose arc, drawn clockwise from the top, covers the used
 * share of storage, with the percentage written in the middle.
 */
open class StoragePieChartView(
    context: Context,
    attrs: AttributeSet?,
    strokeWidthDp: Float,
    private val textSizeDivisor: Int
) : View(context, attrs) {

    /**
     * Inflation from XML uses this constructor: a 10dp stroke, with text one fifth of the ring's
     * side.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 10f, 5)

    private var percentage = 0

    private val strokeWidthPx = strokeWidthDp * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = ContextCompat.getColor(context, R.color.colorSplash)
        alpha = 40
    }

    private val usedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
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

    /** Values outside 0..100 are clamped. */
    fun setPercentage(value: Int) {
        percentage = value.coerceIn(0, 100)
        invalidate()
    }

    /** What is written in the middle of the ring. */
    protected open fun centerText(): String = "$percentage%"

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        // The ring is a centred square of the smaller side, inset by half the stroke so the stroke
        // stays inside the view. Width 300, height 200 and a 20px stroke give size 200 and bounds
        // 60,10 to 240,190.
        val left = (width - size) / 2 + strokeWidthPx / 2
        val top = (height - size) / 2 + strokeWidthPx / 2
        bounds.set(left, top, left + size - strokeWidthPx, top + size - strokeWidthPx)
        canvas.drawArc(bounds, 0f, 360f, false, trackPaint)
        // Starts at -90 degrees, the top, and sweeps clockwise; 25 percent sweeps 90 degrees and
        // ends at the right.
        canvas.drawArc(bounds, -90f, 360f * percentage / 100, false, usedPaint)
        textPaint.textSize = size / textSizeDivisor
        // Ascent is negative and descent positive, so subtracting half their sum centres the text
        // vertically on the ring.
        val baseline = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(centerText(), bounds.centerX(), baseline, textPaint)
    }
}
