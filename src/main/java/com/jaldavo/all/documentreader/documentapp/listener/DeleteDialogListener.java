package com.jaldavo.all.documentreader.documentapp.listener;

/**
 * Single no-argument callback, invoked once a delete is confirmed.
 */
public interface DeleteDialogListener {
    void onDeleteConfirmed();
}
