package com.jaldavo.all.documentreader.documentapp.listener;

import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;

public interface SelectFileListener {
    void onFileCheckListener(FileHolderModel file);
}
