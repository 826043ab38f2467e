package listeners;

import android.content.DialogInterface;

import com.jaldavo.all.documentreader.documentapp.ui.dialog.BottomDialogFragment;

/**
 * Closing the delete (0), rename (1) or info (2) dialog opened from the file menu tells the menu's
 * owner, which redraws its list.
 */
public final class BottomDialogDismissListener implements DialogInterface.OnDismissListener {
    public final BottomDialogFragment fragment;
    public final int kind;

    public BottomDialogDismissListener(BottomDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.fragmentListener.onDialogDismissed();
    }
}
