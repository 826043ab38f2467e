package com.jaldavo.all.documentreader.documentapp.listener;

/**
 * Callback that passes the name string chosen for a save.
 */
public interface SaveFileDialogListener {
    void onSave(String name);
}
