package com.jaldavo.all.documentreader.documentapp.ui.fragment.search;

import android.app.Activity;

/**
 * Search tab listing word documents (docx and doc) only; otherwise it behaves like ExcelFragment.
 */
public class WordFragment extends ExcelFragment {
    public WordFragment(Activity activity) {
        super(activity);
        selection = "mime_type LIKE 'application/vnd.openxmlformats-officedocument.wordprocessingml.document' OR mime_type LIKE 'application/msword'";
    }

    public WordFragment() {
        super();
        selection = "mime_type LIKE 'application/vnd.openxmlformats-officedocument.wordprocessingml.document' OR mime_type LIKE 'application/msword'";
    }
}
