package com.jaldavo.all.documentreader.documentapp.ui.dialog;

import listeners.AdapterActionListener;
import listeners.BookmarkClickListener;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.jaldavo.all.documentreader.documentapp.listener.RenameDialogListener;

public class RenameDialog extends Dialog {

    public RenameDialog(Context context, String fileName, RenameDialogListener renameDialogListener) {
        super(context);
        setContentView(2131493011);
        this.listener = renameDialogListener;
        this.nameInput = findViewById(2131296623);
        this.nameInput.setText(fileName);
        // Focus selects the whole name, so typing replaces it.
        nameInput.setSelectAllOnFocus(true);

        findViewById(2131296420).setOnClickListener(new AdapterActionListener(2, this));

        // The confirm handler gets the original name alongside the dialog.
        findViewById(2131296443).setOnClickListener(new BookmarkClickListener(0, this,fileName, context));

    }

    public static final int DEFAULT_STYLE = 0;
    public final EditText nameInput;
    public final RenameDialogListener listener;



}
