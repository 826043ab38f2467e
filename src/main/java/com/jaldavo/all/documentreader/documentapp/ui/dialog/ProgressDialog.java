package com.jaldavo.all.documentreader.documentapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.jaldavo.all.documentreader.documentapp.views.ProgressBarHorizontal;

/**
 * Blocking progress dialog; callers update the exposed views.
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
        setContentView(2131493007);
        titleView = (TextView) findViewById(2131297322);
        messageView = (TextView) findViewById(2131297337);
        progressBar = (ProgressBarHorizontal) findViewById(2131297051);
        // Neither back nor an outside tap closes it; code must dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public final TextView titleView;
    public final TextView messageView;
    public final ProgressBarHorizontal progressBar;



}
