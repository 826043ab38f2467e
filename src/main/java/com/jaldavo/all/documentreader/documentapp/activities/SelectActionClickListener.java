/*
 * Handles taps on SelectActivity's controls, one listener per mode. Mode 0 closes the screen, 1
 * toggles selecting all files, 2 shares the selected files, 3 asks to confirm a removal and any
 * other mode asks to confirm a deletion. Every mode except 0 first calls activity.canAct() and
 * does nothing when it returns false. Modes 1 and 2 read and change the shared fileAdapter state,
 * while the confirm dialogs pass the action itself to SelectDialogConfirmListener.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import com.jaldavo.all.documentreader.documentapp.R;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.jaldavo.all.documentreader.documentapp.ui.dialog.ConfirmDeleteDialog;
import com.jaldavo.all.documentreader.documentapp.ui.dialog.ConfirmRemoveDialog;
import com.nlbn.ads.util.AppOpenManager;

import java.io.File;
import java.util.ArrayList;

public final class SelectActionClickListener implements android.view.View.OnClickListener {
    /**
     * Fixed at construction; any value other than 0 to 3 takes the delete branch.
     */
    public final int mode;
    public final SelectActivity activity;

    public SelectActionClickListener(SelectActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                // When canAct() is false, the tap is ignored and no state changes.
                if(!activity.canAct()) break;
                    // When selectMode is true, every item's isFolder flag and selectMode itself
                    // are set false; otherwise both are set true. refresh() follows each change so
                    // the list redraws, and then the icon and setAllSelected() are updated to the
                    // same state.
                    if (activity.fileAdapter.selectMode) {
                        for (int i = 0; i < activity.fileAdapter.items.size(); i++) {
                            activity.fileAdapter.items.get(i).isFolder = false;
                        }
                        activity.fileAdapter.selectMode = false;
                        activity.fileAdapter.refresh();
                        activity.binding.filterIcon.setImageResource(R.drawable.ic_select_all_off);
                        activity.setAllSelected(false);
                    } else {
                        for (int i = 0; i < activity.fileAdapter.items.size(); i++) {
                            activity.fileAdapter.items.get(i).isFolder = true;
                        }
                        activity.fileAdapter.selectMode = true;
                        activity.fileAdapter.refresh();
                        activity.binding.filterIcon.setImageResource(R.drawable.ic_select_all_on);
                        activity.setAllSelected(true);
                    }
                    // The count is read after the change in either branch, so with 3 items
                    // selected, the selected_count string is filled in with 3.
                    activity.binding.countText.setText(activity.getString(R.string.selected_count, String.valueOf(activity.fileAdapter.getSelectedItems().size())));
                break;
            case 2:
                if(!activity.canAct()) break;
                    // Fewer than 50 selected files are shared; at 50 or more the limit toast
                    // appears and nothing is sent.
                    if (activity.fileAdapter.getSelectedItems().size() < 50) {
                        ArrayList<Uri> fileAttachments = new ArrayList<>();
                        // getSelectedItems() is called again on each pass, so the selection must
                        // not change while the loop runs.
                        for (int i = 0; i < activity.fileAdapter.getSelectedItems().size(); i++) {
                            // Each item's displayName is used as the file path. The authority is
                            // the package name plus .provider, which must match a FileProvider the
                            // app declares or getUriForFile throws IllegalArgumentException.
                            fileAttachments.add(FileProvider.getUriForFile(activity,
                                    activity.getApplicationContext().getPackageName() + ".provider", new File(activity.fileAdapter.getSelectedItems().get(i).displayName)));
                        }
                        Intent emailIntent = new Intent();
                        emailIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_files_subject));
                        // Every attachment is sent as application/pdf, whatever the file actually
                        // is.
                        emailIntent.setType("application/pdf");
                        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileAttachments);
                        // AppOpenManager is told about SelectActivity before the share activity
                        // starts, so the call runs while this screen is still in the foreground.
                        AppOpenManager.getInstance().disableAppResumeWithActivity(SelectActivity.class);
                        activity.startActivity(emailIntent);
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.share_limit_exceeded), Toast.LENGTH_SHORT).show();
                    }
                break;
            case 3:
                if(!activity.canAct()) break;
                    // Confirming this dialog calls SelectDialogConfirmListener mode 1, which
                    // starts the RemoveFavorite task.
                    Dialog dialog = new ConfirmRemoveDialog(activity, new SelectDialogConfirmListener(activity, 1));
                    Window window = dialog.getWindow();
                    // A transparent window background and full width let the dialog layout draw
                    // its own shape.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.show();
                break;
            default:
                if(!activity.canAct()) break;
                    // Confirming this dialog calls SelectDialogConfirmListener mode 0, which
                    // starts the DeleteMultiFile task.
                    Dialog dialogDelete = new ConfirmDeleteDialog(activity, new SelectDialogConfirmListener(activity, 0));
                    Window windowDialog = dialogDelete.getWindow();
                    dialogDelete.getWindow().setBackgroundDrawable(new ColorDrawable(
                            Color.TRANSPARENT));
                    windowDialog.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialogDelete.show();
        }
    }
}
