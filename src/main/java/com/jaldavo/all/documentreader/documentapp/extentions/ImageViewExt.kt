package com.jaldavo.all.documentreader.documentapp.extentions

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Draws [count] as a number in the middle of the button's image (the capture button's photo count);
 * a later call replaces it, and 0 shows nothing.
 */
fun ImageView.setTextViewDrawableBottom(count: Int) {
    overlay.clear()
    if (count <= 0) return
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 12f * resources.displayMetrics.scaledDensity
    }
    val text = object : Drawable() {
        override fun draw(canvas: Canvas) = canvas.drawText(
            count.toString(), bounds.exactCenterX(), bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint
        )
        override fun setAlpha(alpha: Int) { paint.alpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }
    text.setBounds(0, 0, width, height)
    overlay.add(text)
}
