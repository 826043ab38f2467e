/*
 * An internal LinearLayout subclass with no behaviour of its own; it accepts a nullable context.
 */
package com.jaldavo.all.documentreader.documentapp.activities

import android.content.Context
import android.widget.LinearLayout

internal class FileViewFrame(context: Context?) : LinearLayout(context)
