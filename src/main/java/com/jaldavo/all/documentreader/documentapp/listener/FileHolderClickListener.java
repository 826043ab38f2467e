package com.jaldavo.all.documentreader.documentapp.listener;

import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;

/**
 * Callback that passes the FileHolderModel of a clicked file entry.
 */
public interface FileHolderClickListener {
    void onFileClicked(FileHolderModel file);
}
