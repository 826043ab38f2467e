package com.jaldavo.all.documentreader.documentapp.ui.fragment.search;

import android.app.Activity;

/**
 * Search tab listing RTF documents only; otherwise it behaves like ExcelFragment.
 */
public class RftFragment extends ExcelFragment {
    public RftFragment(Activity activity) {
        super(activity);
        selection = "mime_type LIKE 'application/rtf'";
    }

    public RftFragment() {
        super();
        selection = "mime_type LIKE 'application/rtf'";
    }
}
