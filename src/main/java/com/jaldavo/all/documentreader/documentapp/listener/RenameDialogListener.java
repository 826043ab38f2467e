package com.jaldavo.all.documentreader.documentapp.listener;

/**
 * Callback that passes the new name string for a rename.
 */
public interface RenameDialogListener {
    void onRename(String newName);
}
