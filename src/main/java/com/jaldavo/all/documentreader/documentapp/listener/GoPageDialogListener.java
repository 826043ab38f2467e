package com.jaldavo.all.documentreader.documentapp.listener;

/**
 * Callback that passes a chosen page number as an int.
 */
public interface GoPageDialogListener {
    void onPageSelected(int page);
}
