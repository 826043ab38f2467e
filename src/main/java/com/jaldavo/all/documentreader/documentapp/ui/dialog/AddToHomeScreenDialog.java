/*
 * Dialog that shows a file name as the shortcut label, with add and cancel buttons. Both buttons
 * use HomeScreenClickListener, told apart by the argument 0 or 1, and the dialog keeps the
 * listener it was given.
 */
package com.jaldavo.all.documentreader.documentapp.ui.dialog;

import com.jaldavo.all.documentreader.documentapp.R;
import listeners.HomeScreenClickListener;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.jaldavo.all.documentreader.documentapp.listener.AddToHomeScreenDialogListener;

public class AddToHomeScreenDialog extends Dialog {

    public AddToHomeScreenDialog(Context context, String fileName, AddToHomeScreenDialogListener listener) {
        super(context);
        setContentView(R.layout.dialog_add_to_home_screen);
        ((AppCompatTextView)findViewById(R.id.shortcutNameText)).setText(fileName);

        this.listener = listener;
        findViewById(R.id.addShortcutButton).setOnClickListener(new HomeScreenClickListener(this, 0));

        findViewById(R.id.cancelShortcutButton).setOnClickListener(new HomeScreenClickListener(this, 1));
    }

    public static final int DEFAULT_STYLE = 0;
    public final AddToHomeScreenDialogListener listener;

}
