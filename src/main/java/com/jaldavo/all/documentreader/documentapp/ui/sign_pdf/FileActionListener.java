package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper;
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.listener.BottomDialogListener;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;

import java.io.File;
import java.util.Collections;

/**
 * Deletes (onClose) or renames (onSelect) one file chosen in the bottom dialog. It works on the
 * list index captured when the row was bound, and on the same entry in the list the search
 * filters from.
 */
class FileActionListener implements BottomDialogListener {
    private final FilePDFSignHolderAdapter adapter;
    private final FileHolderModel item;
    private final DbHelper db;
    private final int position;

    FileActionListener(FilePDFSignHolderAdapter adapter, FileHolderModel item, DbHelper db, int position) {
        this.adapter = adapter;
        this.item = item;
        this.db = db;
        this.position = position;
    }

    @Override
    public void onClose() {
        // `displayName` holds the absolute path. The database entries and the list row are removed
        // only when the file is gone.
        File fileToDelete = new File(item.displayName);
        if (!fileToDelete.delete() && fileToDelete.exists()) {
            Toast.makeText(adapter.context, R.string.generic_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // The scan lets the media store drop its entry for the deleted file.
        MediaScannerConnection.scanFile(adapter.context, new String[]{item.displayName}, null, null);
        String path = item.displayName;
        if (db.isBookmarked(path)) {
            db.removeBookmark(item.displayName);
        }
        if (db.isRecent(path)) {
            db.removeRecent(path);
        }
        adapter.items.remove(position);
        adapter.filteredItems.remove(item);
        adapter.notifyItemRemoved(position);
        // This rebinds the rows that follow so their listeners capture their shifted positions.
        adapter.notifyItemRangeChanged(position, adapter.items.size());

        Toast.makeText(adapter.context, adapter.context.getString(R.string.file_deleted),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSelect(String inputRaw) {
        File oldFile = new File(item.displayName);
        String newName = AppUtils.getBaseName(item.path);
        // Only the base name is changed; the extension and the parent folders are kept as they are.
        String newPath = new File(oldFile.getParent(), inputRaw + oldFile.getName().substring(newName.length())).getPath();

        File newFile = new File(newPath);
        // A failed rename is reported as the name already existing.
        if (oldFile.renameTo(newFile)) {
            // Bookmarks and recents are keyed by absolute path.
            if (db.isBookmarked(oldFile.getAbsolutePath())) {
                db.updateBookmarkPath(item.displayName, newPath);
            }
            if (db.isRecent(oldFile.getAbsolutePath())) {
                db.updateRecentPath(item.displayName, newPath);
            }
            FileHolderModel newItem = getFileHolderModel(newFile);
            adapter.items.set(position, newItem);
            Collections.replaceAll(adapter.filteredItems, item, newItem);
            adapter.notifyItemChanged(position);
            Toast.makeText(adapter.context, adapter.context.getString(R.string.name_changed),Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(adapter.context,R.string.file_exists,Toast.LENGTH_SHORT).show();

        }
    }

    @NonNull
    private  FileHolderModel getFileHolderModel(File newFile) {
        FileHolderModel newItem = new FileHolderModel();
        newItem.path = newFile.getName();
        newItem.name = newFile.getAbsolutePath();
        newItem.displayName = newFile.getAbsolutePath();
        newItem.fileSize = newFile.length();
        newItem.lastModified = newFile.lastModified();
        return newItem;
    }
}
