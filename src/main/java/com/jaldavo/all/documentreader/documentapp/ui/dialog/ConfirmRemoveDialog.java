/*
 * Remove confirmation that reuses the delete-confirm layout and its two buttons, wiring them to
 * RemoveDialogClickListener with codes 0 and 1.
 */
package com.jaldavo.all.documentreader.documentapp.ui.dialog;

import com.jaldavo.all.documentreader.documentapp.R;
import listeners.RemoveDialogClickListener;

import android.app.Dialog;
import android.content.Context;

import com.jaldavo.all.documentreader.documentapp.activities.SelectDialogConfirmListener;
import com.jaldavo.all.documentreader.documentapp.listener.DeleteDialogListener;

public class ConfirmRemoveDialog extends Dialog {
    public ConfirmRemoveDialog(Context context, SelectDialogConfirmListener selectDialogConfirmListener) {
        super(context);
        setContentView(R.layout.dialog_confirm_delete);

        // Stored as a DeleteDialogListener, so SelectDialogConfirmListener must be a subtype of it
        // for this assignment to compile.
        this.listener = selectDialogConfirmListener;
        findViewById(R.id.confirmButton).setOnClickListener(new RemoveDialogClickListener(this, 0));
        findViewById(R.id.cancelButton).setOnClickListener(new RemoveDialogClickListener(this, 1));
    }

    public static final int DEFAULT_STYLE = 0;
    public final DeleteDialogListener listener;


}
