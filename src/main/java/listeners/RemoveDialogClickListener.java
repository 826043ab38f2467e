package listeners;

import android.view.View;

import com.jaldavo.all.documentreader.documentapp.ui.dialog.ConfirmRemoveDialog;

/**
 * Kind 0 is the confirm button (the listener is told, then the dialog closes), 1 the cancel button.
 */
public final class RemoveDialogClickListener implements View.OnClickListener {
    public final ConfirmRemoveDialog dialog;
    public final int kind;

    public RemoveDialogClickListener(ConfirmRemoveDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) dialog.listener.onDeleteConfirmed();
        dialog.dismiss();
    }
}
