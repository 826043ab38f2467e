/*
 * Draws a rounded track with a rounded fill over it, each with a left-to-right gradient between
 * the first and last colour of its array. setProgress stores the fill width and reports it as a
 * percentage. onDraw clips the fill to the view's width.
 */
package com.jaldavo.all.documentreader.documentapp.views.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * The splash loading bar. Progress is the filled width in pixels; the listener gets it as a
 * percentage of the bar's width.
 */
class SeekbarSplashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnProgressChangedListener {
        fun onProgressChanged(progress: Int)
    }

    private var colorBg = intArrayOf(Color.LTGRAY, Color.LTGRAY)
    private var colorProgress = intArrayOf(Color.BLUE, Color.BLUE)
    private var listener: OnProgressChangedListener? = null
    private var progress = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun setColorBg(colors: IntArray) {
        colorBg = colors
        invalidate()
    }

    fun setColorProgress(colors: IntArray) {
        colorProgress = colors
        invalidate()
    }

    fun setOnProgressChangedListener(listener: OnProgressChangedListener?) {
        this.listener = listener
    }

    /** A negative value (the end marker of the splash's progress) is ignored. */
    fun setProgress(px: Int) {
        if (px < 0) return
        progress = px
        // Before layout the width is 0, so any positive progress counts as full, and px 50 then
        // gives 100. With a width of 400, px 200 gives 50 and px 600 is capped at 100.
        val full = if (width > 0) width else px
        listener?.onProgressChanged(if (full > 0) minOf(100, px * 100 / full) else 0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A radius of half the height makes both ends fully round.
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, colorBg[0], colorBg[colorBg.size - 1], Shader.TileMode.CLAMP)
        canvas.drawRoundRect(rect, radius, radius, paint)
        rect.set(0f, 0f, minOf(progress, width).toFloat(), height.toFloat())
        // The fill's gradient spans the full width, so a partial fill shows only the left part of
        // it; each colour array needs at least one entry.
        paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, colorProgress[0], colorProgress[colorProgress.size - 1], Shader.TileMode.CLAMP)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
