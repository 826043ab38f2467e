/*
 * Handles one home-screen button, with kind choosing the action: 0 switches the file-type list
 * between one and three columns, 1 opens the document picker, 2 opens the PDF import screen, and
 * any other value opens the split-PDF screen. It reads and changes the layout manager, header icon
 * and adapter held on the HomeFragment it is given.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment;

import com.jaldavo.all.documentreader.documentapp.R;
import android.content.Intent;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.jaldavo.all.documentreader.documentapp.ui.mergePDF.ImportPDFActivity;
import com.jaldavo.all.documentreader.documentapp.ui.split_pdf.SplitPDFActivity;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;

public final class HomeActionClickListener implements View.OnClickListener {

    public final HomeFragment fragment;
    /**
     * Chooses the branch in onClick; any value other than 0, 1 or 2, negatives included, falls to
     * the split-PDF branch.
     */
    public final int kind;

    public HomeActionClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Toggle the type list between one and three columns
                if (fragment.gridLayoutManager.getSpanCount() == 1) {
                    // The icon animation follows the direction of the change, list to grid here
                    // and grid to list in the other branch.
                    fragment.headerIcon.setImageDrawable(AnimatedVectorDrawableCompat.create(fragment.requireContext(), R.drawable.avd_list_to_grid));
                    fragment.gridLayoutManager.setSpanCount(3);
                } else {
                    fragment.headerIcon.setImageDrawable(AnimatedVectorDrawableCompat.create(fragment.requireContext(), R.drawable.avd_grid_to_list));
                    fragment.gridLayoutManager.setSpanCount(1);
                }
                // The whole item range is marked changed so cells already shown are rebound under
                // the new column count.
                fragment.typeAdapter.notifyItemRangeChanged(0, fragment.typeAdapter.items.size());
                break;
            }
            case 1: {
                AppUtils.openDocumentPicker(fragment.mainActivity);
                break;
            }
            case 2: {
                fragment.startActivity(new Intent(fragment.getContext(), ImportPDFActivity.class));
                break;
            }
            default: {
                fragment.startActivity(new Intent(fragment.getContext(), SplitPDFActivity.class));
                break;
            }
        }
    }
}
