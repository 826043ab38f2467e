/*
 * Turns touch events on the sticker view into changes of its translation and scale. Between events
 * it keeps the last raw position and the distance and scale at which a two-finger pinch began.
 * Every event is consumed, so the whole gesture stays with the sticker.
 */
package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot

/**
 * Moves the holder's sticker with one finger and scales it with two (between 0.3 and 5 times).
 * While the sticker is touched the page list does not scroll.
 */
class StickerTouchListener(private val holder: SignPDFAdapter.ViewHolder) : View.OnTouchListener {
    private var lastX = 0f
    private var lastY = 0f
    private var startDistance = 0f
    private var startScale = 1f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                holder.recyclerView.requestDisallowInterceptTouchEvent(true)
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Scale is taken relative to this start: at 1x, fingers 100 px apart moving to 200
                // px give 2x, and moving to 20 px would give 0.2, which is raised to 0.3.
                startDistance = distance(event)
                startScale = view.scaleX
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount >= 2 && startDistance > 0f) {
                    val scale = (startScale * distance(event) / startDistance).coerceIn(0.3f, 5f)
                    view.scaleX = scale
                    view.scaleY = scale
                } else if (!lastX.isNaN()) {
                    // Raw screen positions are used because the view's own coordinates shift along
                    // with its translation.
                    view.translationX += event.rawX - lastX
                    view.translationY += event.rawY - lastY
                }
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_POINTER_UP -> {
                startDistance = 0f
                // NaN makes the next one-finger move skip translating once and only record the
                // position, so the sticker does not jump to where the remaining finger is.
                lastX = Float.NaN
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                holder.recyclerView.requestDisallowInterceptTouchEvent(false)
        }
        return true
    }

    private fun distance(event: MotionEvent): Float =
        hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
}
