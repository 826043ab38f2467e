package com.jaldavo.all.documentreader.documentapp.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A determinate progress bar in the platform's horizontal style. */
class ProgressBarHorizontal(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal)
