package com.jaldavo.all.documentreader.documentapp.office.fc.hssf.formula;

import android.content.Context;
import android.widget.TextView;

/**
 * The same file-type label style as PdfUtils.setFileTypeStyle, under the name another list uses.
 */
public final class FileTypeStyler {
    private FileTypeStyler() {
    }

    public static void applyStyle(TextView label, int textRes, Context context, int colorRes) {
        PdfUtils.setFileTypeStyle(label, textRes, context, colorRes);
    }
}
