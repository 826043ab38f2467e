/*
 * Undoes what opening the sort dialog did on the list screen. When the dialog closes, it sets
 * AdsInter.nativeEnabled back to false and refreshes the adapter if there is one, so the list
 * redraws with the flag cleared.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import android.content.DialogInterface;

import com.jaldavo.all.documentreader.documentapp.util.AdsInter;

public final class SortDialogDismissListener implements DialogInterface.OnDismissListener {

    public final ListFileActivity activity;

    public SortDialogDismissListener(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ListFileActivity listFileActivity = this.activity;
        AdsInter.nativeEnabled = false;
         
        if (listFileActivity.adapter != null) listFileActivity.adapter.refresh();
       
    }
}
