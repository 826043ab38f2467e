package com.jaldavo.all.documentreader.documentapp.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** The app's button; the dialogs set its enabled state, background and text colour. */
class UIButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
