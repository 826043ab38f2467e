/*
 * Filters ExcelFragment's full document list into its adapter each time the search query changes.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment.search;

import androidx.lifecycle.Observer;

import com.jaldavo.all.documentreader.documentapp.util.AppUtils;

class ExcelFileListObserver implements Observer<String> {
    final com.jaldavo.all.documentreader.documentapp.ui.fragment.search.ExcelFragment fragment;

    @Override
    public void onChanged(String query) {

        // The fragment's fields are read on every change, so the current list and adapter are
        // used.
        AppUtils.Companion.filterFiles(query, this.fragment.documents, this.fragment.adapter);
    }

    ExcelFileListObserver(ExcelFragment fragment) {
        this.fragment = fragment;
    }
}
