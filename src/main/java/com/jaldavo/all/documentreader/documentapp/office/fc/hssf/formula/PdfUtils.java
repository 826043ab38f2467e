package com.jaldavo.all.documentreader.documentapp.office.fc.hssf.formula;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * File-list helper: shows a file's type on its label, in the type's colour.
 */
public final class PdfUtils {
    private PdfUtils() {
    }

    public static void setFileTypeStyle(TextView label, int textRes, Context context, int colorRes) {
        label.setText(textRes);
        label.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
