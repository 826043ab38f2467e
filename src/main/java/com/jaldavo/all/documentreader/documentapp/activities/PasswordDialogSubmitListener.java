package com.jaldavo.all.documentreader.documentapp.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.github.barteksc.pdfviewer.util.FitPolicy;

/**
 * Submit button of the password prompt (variant 2, the only one used): closes the prompt and reloads the PDF with the
 * typed password; a wrong one fails again and brings the prompt back.
 */
public final class PasswordDialogSubmitListener implements View.OnClickListener {
    public final int variant;
    public final PdfViewActivity activity;
    public final EditText editText;
    public final Dialog dialog;

    public PasswordDialogSubmitListener(int variant, PdfViewActivity activity, EditText editText, Dialog dialog) {
        this.variant = variant;
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PdfViewActivity pdfViewActivity = activity;
        pdfViewActivity.password = editText.getText().toString();
        dialog.dismiss();
        pdfViewActivity.reloadPdf(pdfViewActivity.pdfSource, 0, pdfViewActivity.swipeHorizontal,
                pdfViewActivity.swipeHorizontal ? FitPolicy.HEIGHT : FitPolicy.WIDTH);
    }
}
