package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf.custom_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The signature placed over a page. It is moved and scaled through its translation and scale
 * (see StickerTouchListener), so drawing the page view shows it where the user left it.
 */
class StickerPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs)
