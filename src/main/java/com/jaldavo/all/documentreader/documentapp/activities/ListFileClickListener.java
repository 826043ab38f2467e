/*
 * Handles clicks on the file-list screen, with one action per variant. 0 goes back, 1 opens search
 * for the current filter type and finishes this screen, and 2 opens file selection. Any other
 * value falls out of the switch and opens the sort dialog. Opening it sets the shared
 * AdsInter.nativeEnabled flag and refreshes the adapter. SortDialogDismissListener clears the flag
 * and refreshes again when the dialog closes, so the two must change together.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import android.graphics.Color;
import android.view.ViewGroup;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.jaldavo.all.documentreader.documentapp.data.models.TypeFileModel;
import com.jaldavo.all.documentreader.documentapp.ui.dialog.SortByDialog;
import com.jaldavo.all.documentreader.documentapp.util.AdsInter;

public final class ListFileClickListener implements View.OnClickListener {

    public final int variant;

    public final ListFileActivity activity;

    public ListFileClickListener(ListFileActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ListFileActivity listFileActivity = this.activity;
        switch (this.variant) {
            case 0: {
                listFileActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                Intent intent = new Intent(listFileActivity, SearchActivity.class);
                intent.putExtra("file_type", listFileActivity.filterType);
                listFileActivity.startActivity(intent);
                // Finishing removes this screen from the back stack, so going back from search
                // does not return to this instance.
                listFileActivity.finish();
                return;
            }
            case 2: {
                Intent intent = new Intent(listFileActivity, SelectActivity.class);
                TypeFileModel typeFileModel = listFileActivity.fileType;
                // The format extra is added only when a file type is known; otherwise
                // SelectActivity gets an intent without that key.
                if (typeFileModel != null) {
                    intent.putExtra("KEY_SELECTED_FILE_FORMAT", typeFileModel);
                }
                listFileActivity.startActivity(intent);
                return;
            }  
        }
        // Native ads are suppressed in the list while the sort dialog is open
        AdsInter.nativeEnabled = true;
         
        // The adapter can still be null, in which case only the flag changes.
        if (listFileActivity.adapter != null) listFileActivity.adapter.refresh();
       
        Dialog dialog = new SortByDialog(listFileActivity, listFileActivity);
        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width fills the screen and the height wraps the content; the transparent drawable
        // replaces the default window background behind the dialog's layout.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // The listener is attached after show and still fires on the later dismiss, where it
        // undoes the flag set above.
        dialog.setOnDismissListener(new SortDialogDismissListener(listFileActivity));
    }
}
