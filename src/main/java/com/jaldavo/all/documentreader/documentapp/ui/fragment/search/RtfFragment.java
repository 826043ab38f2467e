package com.jaldavo.all.documentreader.documentapp.ui.fragment.search;

import android.app.Activity;

/**
 * Search tab listing RTF documents only; otherwise it behaves like ExcelFragment.
 */
public class RtfFragment extends ExcelFragment {
    public RtfFragment(Activity activity) {
        super(activity);
        selection = "mime_type LIKE 'application/rtf'";
    }

    public RtfFragment() {
        super();
        selection = "mime_type LIKE 'application/rtf'";
    }
}
