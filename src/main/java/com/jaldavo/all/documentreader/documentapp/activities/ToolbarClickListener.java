/*
 * Handles toolbar taps for two screens by mode: 0 finishes a SearchActivity, 1 clears that
 * screen's search field and any other mode finishes a PreviewPdfActivity.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import android.text.Editable;
import android.view.View;

import com.jaldavo.all.documentreader.documentapp.base.BaseActivity;

import java.util.Objects;

public final class ToolbarClickListener implements android.view.View.OnClickListener {
    public final int mode;
    /**
     * The activity is held as BaseActivity but cast per mode, so the activity passed in must match
     * the mode or the tap throws ClassCastException.
     */
    public final BaseActivity activity;

    public ToolbarClickListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                ((SearchActivity) activity).finish();
                break;
            case 1:
                Editable text = ((SearchActivity) activity).editText.getText();
                // A null Editable throws NullPointerException here instead of being skipped.
                Objects.requireNonNull(text);
                text.clear();
                break;
            default:
                ((PreviewPdfActivity) activity).finish();
        }
    }
}
