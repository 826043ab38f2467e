/*
 * Holds a text and an animator field for the clean screen's center, and each time it draws it
 * places a circle at the middle of the canvas using an anti-aliased paint.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.cutom_view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CircleCleanCenterView(context: Context, attrs: AttributeSet) : View(context, attrs) {


    var valueAnimator: ValueAnimator? = null
    var centerText: String = ""
        set(value) {
            // Every assignment invalidates the view, even when the value is the same, so another
            // onDraw pass is scheduled.
            field = value
            invalidate()
        }

    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The center comes from the canvas size rather than from the view bounds.
        val cX = canvas.width / 2f
        val cY = canvas.height / 2f

        canvas.drawCircle(cX, cY, 0f, centerPaint)
    }
}
