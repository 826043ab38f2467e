/*
 * Animates a success badge: a solid center disk with a white check mark, surrounded by three waves
 * that grow outward and fade. On the first layout the sizes are taken from the view width, the
 * check path is built, and an endlessly repeating two-second animator starts. Each frame updates
 * the ring radii and alpha values, then invalidates so onDraw repaints. The two setters can change
 * the center and wave colors at any time.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.cutom_view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.graphics.toColorInt
import androidx.interpolator.view.animation.FastOutLinearInInterpolator

class CircleSuccessView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Geometry and the animator are set up once, on the first layout; later size changes keep
     * those first values.
     */
    private var firstLayout = true
    private var baseRadius = 0f
    private var ringGap = 0f
    private var checkSize = 0f
    var valueAnimator: ValueAnimator? = null

    // Ring radius states
    private var ring1Radius = 0f
    private var ring2Radius = 0f
    private var ring3Radius = 0f

    // Alpha values for ring waves
    private var ring1Alpha = 0f
    private var ring2Alpha = 0f
    private var ring3Alpha = 0f

    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val screenWidth = resources.displayMetrics.widthPixels
        color = "#12B503".toColorInt() // center dot color
    }

    /**
     * The wave paint keeps the default fill style, so each ring is a translucent disk drawn over
     * the center disk.
     */
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = "#28FF28".toColorInt() // waving ring color
    }

    private val checkPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    private val checkPath = Path()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (firstLayout) {
            firstLayout = false

            // For a width of 600, baseRadius is 100, checkSize 250, the ring gap a fixed 20
            // pixels, the stroke width 12.5 and the tick length 40.
            baseRadius = width / 6f
            ringGap = 20f // wave gap btw rings
            checkSize = width * 5 / 12f

            ring1Radius = baseRadius
            // Rings 2 and 3 start inside the center disk, so onDraw skips them until the first
            // animation frame moves them outward.
            ring2Radius = baseRadius - ringGap
            ring3Radius = baseRadius - 2 * ringGap


            checkPaint.strokeWidth = baseRadius / 8
            checkPath.reset()
            val cx = width / 2f
            val cy = height / 2f
            val tickLength = baseRadius * 0.4f
            // The tick is built around the view center at first layout: with tickLength 40 it runs
            // from (cx-12, cy) down to (cx-4, cy+8) and up to (cx+12, cy-8).
            checkPath.moveTo(cx - tickLength * 0.3f, cy)
            checkPath.lineTo(cx - tickLength * 0.1f, cy + tickLength * 0.2f)
            checkPath.lineTo(cx + tickLength * 0.3f, cy - tickLength * 0.2f)

            valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 2000
                repeatCount = ValueAnimator.INFINITE
                interpolator = FastOutLinearInInterpolator()
                addUpdateListener { animation ->
                    val progress = animation.animatedValue as Float

                    // Each ring expands outward at its own rate
                    ring1Radius = baseRadius + (progress * ringGap * 4)
                    // At progress 0.5 with a base of 100, ring1 is 140, ring2 130 and ring3 120,
                    // and all three share an alpha of 0.5, which is drawn as 127.
                    ring2Radius = baseRadius + (progress * ringGap * 3)
                    ring3Radius = baseRadius + (progress * ringGap * 2)

                    // Fade out the rings as they expand
                    ring1Alpha = 1f - progress
                    ring2Alpha = 1f - progress
                    ring3Alpha = 1f - progress
                    invalidate()
                }
            }
            valueAnimator?.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draw center solid circle
        canvas.drawCircle(canvas.width / 2f, canvas.height / 2f, baseRadius, centerPaint)

        // Draw each ring if radius > base (so ring2, ring3 won't overlap with center)
        if (ring1Radius > baseRadius) {
            // Alpha maps 0..1 onto 0..255, and the largest ring is drawn first so the smaller
            // rings layer on top of it.
            wavePaint.alpha = (ring1Alpha * 255).toInt()
            canvas.drawCircle(canvas.width / 2f, canvas.height / 2f, ring1Radius, wavePaint)
        }
        if (ring2Radius > baseRadius) {
            wavePaint.alpha = (ring2Alpha * 255).toInt()
            canvas.drawCircle(canvas.width / 2f, canvas.height / 2f, ring2Radius, wavePaint)
        }
        if (ring3Radius > baseRadius) {
            wavePaint.alpha = (ring3Alpha * 255).toInt()
            canvas.drawCircle(canvas.width / 2f, canvas.height / 2f, ring3Radius, wavePaint)
        }

        // The tick is drawn last so it stays above the center and wave disks.
        canvas.drawPath(checkPath, checkPaint)
    }


    /**
     * Takes a color string such as #RRGGBB; toColorInt throws IllegalArgumentException for a
     * format it does not know.
     */
    fun setCenterColor(color: String) {
        centerPaint.color = color.toColorInt()
        invalidate()
    }

    fun setWaveColor(color: String) {
        wavePaint.color = color.toColorInt()
        invalidate()
    }

    companion object {
        const val defaultStyle = 0
    }
}
