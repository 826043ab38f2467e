package com.jaldavo.all.documentreader.documentapp.activities;

/**
 * The FileViewActivity that its back-with-ad flow hands to AdLoadConsumer (variant 0) and on to
 * ActivityCallbackHandler (k 0), which finishes it.
 */
public final class FileViewActivity1 {
    public final FileViewActivity activity;

    public FileViewActivity1(FileViewActivity activity) {
        this.activity = activity;
    }
}
