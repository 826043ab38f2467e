package listeners;

import com.jaldavo.all.documentreader.documentapp.listener.AddToHomeScreenDialogListener;
import com.jaldavo.all.documentreader.documentapp.listener.DeleteDialogListener;
import com.jaldavo.all.documentreader.documentapp.listener.RenameDialogListener;
import com.jaldavo.all.documentreader.documentapp.ui.dialog.BottomDialogFragment;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;

/**
 * The answers of the file menu's confirm dialogs: delete and rename go to the menu's action
 * listener, add-to-home-screen pins a shortcut to the file.
 */
public final class BottomDialogActionListener implements DeleteDialogListener, RenameDialogListener, AddToHomeScreenDialogListener {
    public final BottomDialogFragment fragment;

    public BottomDialogActionListener(BottomDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeleteConfirmed() {
        fragment.actionListener.onClose();
    }

    @Override
    public void onRename(String newName) {
        fragment.actionListener.onSelect(newName);
    }

    @Override
    public void onConfirm() {
        AppUtils.createShortcut(fragment.hostContext, fragment.fileModel);
    }
}
