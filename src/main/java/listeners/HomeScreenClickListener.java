package listeners;

import android.view.View;

import com.jaldavo.all.documentreader.documentapp.ui.dialog.AddToHomeScreenDialog;

/**
 * Kind 0 is the add button (the listener is told, then the dialog closes), 1 the cancel button.
 */
public final class HomeScreenClickListener implements View.OnClickListener {
    public final AddToHomeScreenDialog dialog;
    public final int kind;

    public HomeScreenClickListener(AddToHomeScreenDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) dialog.listener.onConfirm();
        dialog.dismiss();
    }
}
