package com.jaldavo.all.documentreader.documentapp.listener;

import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;

/**
 * Two kinds of list report through this: the multi-select list tells that its selection changed,
 * the merge and split lists pass the file row that was tapped. Each implementer takes its own.
 */
public interface SelectFileListener {
    default void onFileSelected() {
    }

    default void onFileCheckListener(FileHolderModel file) {
    }
}
