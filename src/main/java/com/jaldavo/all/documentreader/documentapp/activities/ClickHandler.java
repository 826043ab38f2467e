/*
 * Routes a tap on FileViewActivity's toolbar by the variant fixed at construction. Back and close
 * go through the activity itself. The details case builds a FileHolderModel from the file at
 * activity.filePath, reading size and modification time from disk at tap time, and hands it to
 * InfoDocumentDialog.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import android.graphics.Color;
import android.view.ViewGroup;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.ui.dialog.InfoDocumentDialog;

import java.io.File;

/**
 * The document viewer's toolbar buttons: 0 back, 1 close, any other value the menu, which shows
 * the file's details as the PDF viewer's info button does.
 */
public final class ClickHandler implements View.OnClickListener {
    public final FileViewActivity activity;
    public final int variant;

    public ClickHandler(FileViewActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.finish();
                break;
            default: {
                // With no file path set, the tap does nothing.
                if (activity.filePath == null) return;
                File file = new File(activity.filePath);
                FileHolderModel model = new FileHolderModel();
                // FileHolderModel is filled as ImageDetailDialogMore does it: path holds the bare
                // file name, and name and displayName hold the absolute path.
                model.path = file.getName();
                model.name = file.getAbsolutePath();
                model.displayName = file.getAbsolutePath();
                model.fileSize = file.length();
                model.lastModified = file.lastModified();
                Dialog dialog = new InfoDocumentDialog(activity, model);
                // The window background is made transparent, then the window is stretched to full
                // width with a height that fits its content.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
            }
        }
    }
}
