package com.jaldavo.all.documentreader.documentapp.ui.fragment.search;

import android.app.Activity;

/**
 * Search tab listing plain text files only; otherwise it behaves like ExcelFragment.
 */
public class TxtFragment extends ExcelFragment {
    public TxtFragment(Activity activity) {
        super(activity);
        selection = "mime_type LIKE 'text/plain'";
    }

    public TxtFragment() {
        super();
        selection = "mime_type LIKE 'text/plain'";
    }
}
