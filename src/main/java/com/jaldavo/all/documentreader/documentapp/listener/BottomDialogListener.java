package com.jaldavo.all.documentreader.documentapp.listener;

/**
 * Callback pair: one method passes a chosen file type string, and the other reports a close.
 */
public interface BottomDialogListener {
    void onSelect(String fileType);

    void onClose();
}
