package com.jaldavo.all.documentreader.documentapp.ui.dialog;

import listeners.AdapterActionListener;
import listeners.GoPageConfirmListener;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldavo.all.documentreader.documentapp.listener.GoPageDialogListener;

public class GoPageDialog extends Dialog {

    public GoPageDialog(Context context, GoPageDialogListener goPageDialogListener, int pageCount) {
        super(context);
        setContentView(2131492999);
        this.listener = goPageDialogListener;
        TextView range = findViewById(2131297319);
        this.pageInput = findViewById(2131296623);
        final TextView confirmButton = findViewById(2131296443);
        final TextView cancelButton = findViewById(2131296420);
        // Shows the valid range, e.g. pageCount 12 gives "(1-12)".
        range.setText("(1-" + pageCount + ")");
        cancelButton.setOnClickListener(new AdapterActionListener(0, this));
        // The confirm handler also receives pageCount and the context.
        confirmButton.setOnClickListener(new GoPageConfirmListener(pageCount, 0, this, context));
    }

    public static final int DEFAULT_STYLE = 0;

    public final GoPageDialogListener listener;

    public final EditText pageInput;

}
