/*
 * Confirmation dialog for deleting, whose confirm and cancel buttons both use
 * DeleteConfirmListener, told apart by 0 and 1. The dialog keeps the DeleteDialogListener it was
 * given. DialogConfirmClick lets a caller write only onDelete and have onDeleteConfirmed forward
 * to it.
 */
package com.jaldavo.all.documentreader.documentapp.ui.dialog;

import com.jaldavo.all.documentreader.documentapp.R;
import listeners.DeleteConfirmListener;

import android.app.Dialog;
import android.content.Context;

import com.jaldavo.all.documentreader.documentapp.listener.DeleteDialogListener;

public class ConfirmDeleteDialog extends Dialog {
    public ConfirmDeleteDialog(Context context, DeleteDialogListener deleteDialogListener) {
        super(context);
        setContentView(R.layout.dialog_confirm_delete);
        this.listener = deleteDialogListener;
        findViewById(R.id.confirmButton).setOnClickListener(new DeleteConfirmListener(this, 0));
        findViewById(R.id.cancelButton).setOnClickListener(new DeleteConfirmListener(this, 1));
    }

    public static final int DEFAULT_STYLE = 0;
    public final DeleteDialogListener listener;

    /** A delete listener whose callback is named onDelete. */
    public interface DialogConfirmClick extends DeleteDialogListener {
        void onDelete();

        @Override
        default void onDeleteConfirmed() {
            onDelete();
        }
    }

}
