/*
 * Handles the more button of a file row: it opens a BottomDialogFragment for the row's file and
 * acts on its two callbacks, which delete or rename the file on disk. After either change on disk,
 * the callbacks update the database bookmark and recent entries. They then change adapter.models
 * at the position taken when the row was bound. Before the dialog opens, AdsInter.nativeEnabled is
 * set and every row is rebound. The adapter is passed to the dialog as its
 * BottomDialogFragmentListener.
 */
package com.jaldavo.all.documentreader.documentapp.ui.pdf_to_image;

import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper;
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.listener.BottomDialogListener;
import com.jaldavo.all.documentreader.documentapp.ui.dialog.BottomDialogFragment;
import com.jaldavo.all.documentreader.documentapp.util.AdsInter;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;

import java.io.File;

public final class FileMenuClickListener implements View.OnClickListener {

    public final FileHolderToImageAdapter adapter;
    public final FileHolderModel model;
    public final DbHelper dbHelper;
    /**
     * Both callbacks index adapter.models with this, so it must still point at this model when the
     * dialog calls back.
     */
    public final int position;

    public FileMenuClickListener(FileHolderToImageAdapter adapter, FileHolderModel model, DbHelper dbHelper, int position) {
        this.adapter = adapter;
        this.model = model;
        this.dbHelper = dbHelper;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdsInter.nativeEnabled = true;
        adapter.notifyDataSetChanged();
        BottomDialogListener bottomDialogListener = new BottomDialogListener() {
            @Override
            public void onClose() {

                // displayName is used as the full path here, both for the file on disk and as the
                // database key.
                File file = new File(model.displayName);
                // Stops only when delete failed and the file is still present; a file that was
                // already gone still has its database entries and list row removed.
                if (!file.delete() && file.exists()) {
                    Toast.makeText(adapter.context, R.string.generic_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Tells the media scanner the path changed, so the media index drops the removed
                // file.
                MediaScannerConnection.scanFile(adapter.context, new String[]{model.displayName}, null, null);

                String path = model.displayName;
                if (dbHelper.isBookmarked(path)) dbHelper.removeBookmark(model.displayName);
                if (dbHelper.isRecent(model.displayName)) dbHelper.removeRecent(model.displayName);

                adapter.models.remove(position);
                adapter.notifyItemRemoved(position);
                // Rows after the removed one are rebound so their listeners take their new
                // positions.
                adapter.notifyItemRangeChanged(position, adapter.models.size());
                Toast.makeText(adapter.context, adapter.context.getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSelect(String name) {
                File file = new File(model.displayName);
                // Only the base name is swapped. If the base name is "report", then
                // "/docs/report.pdf" renamed to "summary" becomes "/docs/summary.pdf".
                // The extension and the folder part stay.
                String newPath = new File(file.getParent(), name + file.getName().substring(AppUtils.getBaseName(model.path).length())).getPath();

                boolean renamed = file.renameTo(new File(newPath));
                if (renamed) {
                    // file still holds the old path after renameTo, so these checks look up the
                    // old name and then move its entries to newPath.
                    String newName = file.getAbsolutePath();
                    if (dbHelper.isBookmarked(newName))
                        dbHelper.updateBookmarkPath(model.displayName, newPath);
                    if (dbHelper.isRecent(file.getAbsolutePath()))
                        dbHelper.updateRecentPath(model.displayName, newPath);

                    File updatedFile = new File(newPath);
                    // A new model replaces the old one, following the list's field use: path holds
                    // only the file name, name and displayName hold the absolute path.
                    FileHolderModel updated = new FileHolderModel();
                    updated.path = updatedFile.getName();
                    updated.name = updatedFile.getAbsolutePath();
                    updated.displayName = updatedFile.getAbsolutePath();
                    updated.fileSize = updatedFile.length();
                    updated.lastModified = updatedFile.lastModified();
                    adapter.models.set(position, updated);
                    adapter.notifyItemChanged(position);
                    Toast.makeText(adapter.context, adapter.context.getString(R.string.file_rename), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(adapter.context, R.string.generic_error, Toast.LENGTH_SHORT).show();
                }
            }
        };
        BottomDialogFragment dialog = new BottomDialogFragment(adapter.context, model, bottomDialogListener, adapter);
        // The cast requires the adapter's context to be an AppCompatActivity; any other context
        // throws ClassCastException here.
        dialog.show(((AppCompatActivity) adapter.context).getSupportFragmentManager(), BottomDialogFragment.class.getSimpleName());
    }
}
