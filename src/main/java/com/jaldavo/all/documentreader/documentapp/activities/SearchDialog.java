/*
 * Builds a dialog whose whole content is one single-line EditText and refilters the list screen's
 * files on every edit. Only afterTextChanged does any work. It passes the full current text, the
 * activity's files list and the adapter to AppUtils.filterFiles.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.jaldavo.all.documentreader.documentapp.ui.adapter.FileHolderAdapter;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;

import java.util.ArrayList;

/**
 * A search box over the list screen: as the text changes, the list shows only the files whose
 * name contains it.
 */
public class SearchDialog extends Dialog {
    public SearchDialog(ListFileActivity activity, FileHolderAdapter adapter) {
        super(activity);
        EditText input = new EditText(activity);
        input.setSingleLine(true);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            @SuppressWarnings("unchecked")
            public void afterTextChanged(Editable s) {
                // Runs after each change, so typing five letters filters five times, and clearing
                // the box filters with the empty text.
                AppUtils.filterFiles(s.toString(), (ArrayList) activity.files, adapter);
            }
        });
        setContentView(input);
    }
}
