/*
 * Re-filters the HTML list whenever the shared search query changes.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment.search;

import androidx.lifecycle.Observer;

import com.jaldavo.all.documentreader.documentapp.util.AppUtils;

class HtmlFileListObserver implements Observer<String> {
    public final HtmlFragment fragment;

    public HtmlFileListObserver(HtmlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String query) {
        // The fields are read on each call, so the list and adapter last set by GetDocument or
        // onResume are the ones filtered.
        AppUtils.filterFiles(query, this.fragment.files, this.fragment.adapter);
    }
}
