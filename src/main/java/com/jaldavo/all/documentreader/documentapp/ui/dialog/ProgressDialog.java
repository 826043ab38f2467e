/*
 * Progress dialog that cannot be cancelled and exposes its title, description and horizontal bar
 * as public fields for callers to update.
 */
package com.jaldavo.all.documentreader.documentapp.ui.dialog;

import com.jaldavo.all.documentreader.documentapp.R;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.jaldavo.all.documentreader.documentapp.views.ProgressBarHorizontal;

public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_progress);
        titleView = (TextView) findViewById(R.id.progressTitle);
        messageView = (TextView) findViewById(R.id.descriptionText);
        progressBar = (ProgressBarHorizontal) findViewById(R.id.progressBar);
        // With both calls, neither the back key nor an outside tap closes it, so callers must
        // dismiss it in code.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public final TextView titleView;
    public final TextView messageView;
    public final ProgressBarHorizontal progressBar;



}
