package com.jaldavo.all.documentreader.documentapp.listener;

public interface SelectFileListener {
    void onFileSelected();
}
