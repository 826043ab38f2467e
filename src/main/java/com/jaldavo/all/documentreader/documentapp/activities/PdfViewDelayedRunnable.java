/*
 * Runs one deferred step of the PDF viewer's controls and system bars, picked by variant, so that
 * it can be posted on a Handler. Variant 0 hides the controls, and 1 shows the action bar and the
 * controls layout. Variant 2 puts the PDF view into sticky immersive full screen, and any other
 * value re-enables the progress layout. PdfActionClickListener posts variant 3 for that last step
 * one second after a share.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import android.view.View;
import androidx.appcompat.app.ActionBar;


public final class PdfViewDelayedRunnable implements Runnable {

    public final int variant;

    public final PdfViewActivity activity;

    public PdfViewDelayedRunnable(PdfViewActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PdfViewActivity pdfViewActivity = this.activity;
        switch (this.variant) {
            case 0: {
                pdfViewActivity.hide();
                return;
            }
            case 1: {
                ActionBar actionBar = pdfViewActivity.getSupportActionBar();
                // The activity may have no support action bar, in which case only the controls
                // layout is made visible.
                if (actionBar != null) {
                    actionBar.show();
                }
                pdfViewActivity.binding.controlsLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                pdfViewActivity.binding.pdfView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
                return;
            }
            default: {
                pdfViewActivity.binding.progressLayout.setEnabled(true);
            }
        }
    }
}
