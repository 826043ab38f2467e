/*
 * Page-jump dialog that shows the valid range from pageCount and keeps its input field in
 * pageInput. Confirm is handled by GoPageConfirmListener, which is given pageCount, the dialog and
 * the context. Cancel goes to AdapterActionListener with code 0.
 */
package com.jaldavo.all.documentreader.documentapp.ui.dialog;

import com.jaldavo.all.documentreader.documentapp.R;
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
        setContentView(R.layout.dialog_goto_page);
        this.listener = goPageDialogListener;
        TextView range = findViewById(R.id.rangeText);
        this.pageInput = findViewById(R.id.editInput);
        final TextView confirmButton = findViewById(R.id.confirmButton);
        final TextView cancelButton = findViewById(R.id.cancelButton);
        // Builds the range label from pageCount, so 12 pages gives "(1-12)". pageCount is not
        // checked here.
        range.setText("(1-" + pageCount + ")");
        cancelButton.setOnClickListener(new AdapterActionListener(0, this));
        confirmButton.setOnClickListener(new GoPageConfirmListener(pageCount, 0, this, context));
    }

    public static final int DEFAULT_STYLE = 0;

    public final GoPageDialogListener listener;

    /**
     * Public so code outside this class can read the typed page text.
     */
    public final EditText pageInput;

}
