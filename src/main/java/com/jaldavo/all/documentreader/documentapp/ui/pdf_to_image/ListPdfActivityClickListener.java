/*
 * Handles clicks for a ListPDFFileActivity by actionId: 0 runs the activity's back navigation
 * through its OnBackPressedDispatcher, and any other id shows the search field and hides the title
 * text.
 */
package com.jaldavo.all.documentreader.documentapp.ui.pdf_to_image;

import android.view.View;

import com.jaldavo.all.documentreader.documentapp.databinding.ActivityListPdfFileBinding;
import com.jaldavo.all.documentreader.documentapp.extentions.ActivityExtKt;

public final class ListPdfActivityClickListener implements View.OnClickListener {
    /**
     * Only 0 is handled on its own; every other value takes the search branch.
     */
    public final int actionId;
    public final ListPDFFileActivity activity;

    public ListPdfActivityClickListener(ListPDFFileActivity listPDFFileActivity, int i) {
        this.actionId = i;
        this.activity = listPDFFileActivity;
    }

    @Override
    public final void onClick(View view) {
        ListPDFFileActivity listPDFFileActivity = this.activity;
        switch (this.actionId) {
            case 0: {
                int defaultType = ListPDFFileActivity.DEFAULT_TYPE;
                listPDFFileActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }

            default: {
                int defaultType = ListPDFFileActivity.DEFAULT_TYPE;
                // binding is read from the activity on each click and may be null, in which case
                // null is passed to showView and hideView.
                ActivityListPdfFileBinding activityListPdfFileBinding = (ActivityListPdfFileBinding) listPDFFileActivity.binding;
                ActivityExtKt.showView(activityListPdfFileBinding != null ? activityListPdfFileBinding.searchField : null);
                ActivityListPdfFileBinding activityListPdfFileBinding2 = (ActivityListPdfFileBinding) listPDFFileActivity.binding;
                ActivityExtKt.hideView(activityListPdfFileBinding2 != null ? activityListPdfFileBinding2.titleText : null);
                return;
            }
        }
    }
}
