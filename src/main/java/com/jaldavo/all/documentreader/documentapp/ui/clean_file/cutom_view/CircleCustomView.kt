package com.jaldavo.all.documentreader.documentapp.ui.clean_file.cutom_view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.jaldavo.all.documentreader.documentapp.R

/**
 * A custom view that draws four concentric rings around its center,
 * driven by a repeating ValueAnimator.
 */
class CircleCustomView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    var valueAnimator: ValueAnimator? = null

    // State variables to track the first layout and manage radius calculations
    private var firstLayout = true

    /**
     * Every radius starts at 0, so nothing visible is drawn before the first layout sets real
     * sizes.
     */
    private var baseRadius = defaultFlag.toFloat()
    private var ringScale = defaultFlag.toFloat()

    private var radius1 = defaultFlag.toFloat()
    private var radius2 = defaultFlag.toFloat()
    private var radius3 = defaultFlag.toFloat()
    private var radius4 = defaultFlag.toFloat()

    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val screenWidth = resources.displayMetrics.widthPixels

        val startColor = ContextCompat.getColor(context, R.color.white)
        val endColor = ContextCompat.getColor(context, R.color.white)

        val gradient = LinearGradient(
            0f, (width / 2f), width.toFloat(), (height / 2f),
            intArrayOf(startColor, endColor), null, Shader.TileMode.CLAMP
        )
        shader = gradient

        // An alpha of 25 out of 255 keeps each ring about 10% opaque, so overlapping rings visibly
        // stack.
        alpha = 25
    }

    // Called when the view is laid out
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Only perform initialization on first layout
        if (firstLayout) {
            // The flag is cleared first so later layout passes keep the current radii and never
            // start a second animator.
            firstLayout = false

            // Calculate base radius as 1/6th of view width
            baseRadius = width / 6f

            // Set maximum scale for the animation
            ringScale = 2f

            // Calculate step size for radius increase (1/16th of width)
            val step = width / 16f

            // Initialize the four rings with increasing radii
            radius1 = baseRadius                    // First ring: base radius
            // For example, a width of 480 gives base 80 and step 30, so the radii are 80, 110, 140
            // and 170.
            radius2 = baseRadius + step             // Second ring: base + step
            radius3 = radius1 + 2 * step            // Third ring: base + 2*step
            radius4 = radius1 + 3 * step            // Fourth ring: base + 3*step

            // Create and start the repeating animation
            valueAnimator = ValueAnimator.ofFloat(0f, ringScale)?.apply {
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { animation ->
                    // Every ring keeps its place one step from the next and grows with the
                    // animation's progress, by up to two steps, then starts again.
                    val growth = step * animation.animatedValue as Float
                    radius1 = baseRadius + growth
                    radius2 = baseRadius + step + growth
                    radius3 = baseRadius + 2 * step + growth
                    radius4 = baseRadius + 3 * step + growth
                    invalidate()
                }
            }

            // Start the animation
            valueAnimator?.start()
        }
    }

    // Draws the four concentric circles
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draw four circles from innermost (smallest) to outermost (largest)
        canvas.drawCircle((canvas.width / 2f), (canvas.height / 2f), radius1, gradientPaint)
        canvas.drawCircle((canvas.width / 2f), (canvas.height / 2f), radius2, gradientPaint)
        canvas.drawCircle((canvas.width / 2f), (canvas.height / 2f), radius3, gradientPaint)
        canvas.drawCircle((canvas.width / 2f), (canvas.height / 2f), radius4, gradientPaint)
    }

    companion object{
        const val defaultFlag = 0
    }
}
