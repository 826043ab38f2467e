package com.jaldavo.all.documentreader.documentapp.ui.dialog;

import listeners.HomeScreenClickListener;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.jaldavo.all.documentreader.documentapp.listener.AddToHomeScreenDialogListener;

/**
 * Dialog that shows a file name and wires two buttons to HomeScreenClickListener.
 */
public class AddToHomeScreenDialog extends Dialog {

    public AddToHomeScreenDialog(Context context, String fileName, AddToHomeScreenDialogListener listener) {
        super(context);
        setContentView(2131492992);
        ((AppCompatTextView)findViewById(2131297298)).setText(fileName);

        // Assigned before the click handlers are attached, so it is set before any click can
        // arrive.
        this.listener = listener;
        findViewById(2131297350).setOnClickListener(new HomeScreenClickListener(this, 0));

        findViewById(2131297351).setOnClickListener(new HomeScreenClickListener(this, 1));
    }

    public static final int DEFAULT_STYLE = 0;
    public final AddToHomeScreenDialogListener listener;

}
