/*
 * Adapter that gives a loading dialog a caller's key listener: each key event is passed through
 * unchanged, and the caller's boolean answer is returned as is.
 */
package listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.jaldavo.all.documentreader.documentapp.ui.dialog.LoadingDialog;

/**
 * Hands the loading dialog's key events to the caller's listener.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final DialogInterface.OnKeyListener listener;
    public final LoadingDialog loadingDialog;

    public DialogKeyListener(DialogInterface.OnKeyListener listener, LoadingDialog loadingDialog) {
        this.listener = listener;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // True tells the dialog the key was handled, so the dialog's own key handling is skipped.
        return listener.onKey(dialog, keyCode, event);
    }
}
