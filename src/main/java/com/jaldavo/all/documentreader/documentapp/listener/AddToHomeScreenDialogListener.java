package com.jaldavo.all.documentreader.documentapp.listener;

/**
 * Single no-argument callback, invoked when the user confirms.
 */
public interface AddToHomeScreenDialogListener {
    void onConfirm();
}
