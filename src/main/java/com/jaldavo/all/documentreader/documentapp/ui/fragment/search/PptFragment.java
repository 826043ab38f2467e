package com.jaldavo.all.documentreader.documentapp.ui.fragment.search;

import android.app.Activity;

/**
 * Search tab listing presentations (pptx and ppt) only; otherwise it behaves like ExcelFragment.
 */
public class PptFragment extends ExcelFragment {
    public PptFragment(Activity activity) {
        super(activity);
        selection = "mime_type LIKE 'application/vnd.openxmlformats-officedocument.presentationml.presentation' OR mime_type LIKE 'application/vnd.ms-powerpoint'";
    }

    public PptFragment() {
        super();
        selection = "mime_type LIKE 'application/vnd.openxmlformats-officedocument.presentationml.presentation' OR mime_type LIKE 'application/vnd.ms-powerpoint'";
    }
}
