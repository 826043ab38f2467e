package com.jaldavo.all.documentreader.documentapp.activities;

import com.github.barteksc.pdfviewer.PDFView;
import com.jaldavo.all.documentreader.documentapp.listener.GoPageDialogListener;

/**
 * The go-to-page dialog's listener for the PDF viewer (variant 5): shows the chosen page, counted
 * from 1, in the view.
 */
public final class PdfGoPageListener implements GoPageDialogListener {
    public final int variant;
    public final PDFView pdfView;

    public PdfGoPageListener(int variant, PDFView pdfView) {
        this.variant = variant;
        this.pdfView = pdfView;
    }

    @Override
    public final void onPageSelected(int page) {
        pdfView.jumpTo(page - 1);
    }
}
