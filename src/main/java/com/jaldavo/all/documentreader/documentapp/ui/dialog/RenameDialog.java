/*
 * Rename dialog prefilled with the current name. Cancel goes to AdapterActionListener with code 2,
 * and confirm goes to BookmarkClickListener with code 0, which also receives the original name and
 * the context.
 */
package com.jaldavo.all.documentreader.documentapp.ui.dialog;

import com.jaldavo.all.documentreader.documentapp.R;
import listeners.AdapterActionListener;
import listeners.BookmarkClickListener;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.jaldavo.all.documentreader.documentapp.listener.RenameDialogListener;

public class RenameDialog extends Dialog {

    public RenameDialog(Context context, String fileName, RenameDialogListener renameDialogListener) {
        super(context);
        setContentView(R.layout.dialog_rename);
        this.listener = renameDialogListener;
        this.nameInput = findViewById(R.id.editInput);
        this.nameInput.setText(fileName);
        // Focusing the field selects the whole prefilled name, so typing replaces it.
        nameInput.setSelectAllOnFocus(true);

        findViewById(R.id.cancelButton).setOnClickListener(new AdapterActionListener(2, this));

        findViewById(R.id.confirmButton).setOnClickListener(new BookmarkClickListener(0, this,fileName, context));

    }

    public static final int DEFAULT_STYLE = 0;
    /**
     * Public so listeners outside the class can read the edited name.
     */
    public final EditText nameInput;
    public final RenameDialogListener listener;



}
