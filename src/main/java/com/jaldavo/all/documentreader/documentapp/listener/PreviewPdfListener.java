package com.jaldavo.all.documentreader.documentapp.listener;

/**
 * Callback that reports the new current page as an int.
 */
public interface PreviewPdfListener {
    void onPageChanged(int page);
}
