package com.jaldavo.all.documentreader.documentapp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper;
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.listener.BottomDialogListener;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;

import java.io.File;
import java.util.List;

/**
 * What the file menu does to a row of a file list (FileHolderAdapter, FileRecentAdapter): onClose
 * deletes the file, onSelect renames it. The recents and favourites rows follow the file, and the
 * row at the bound position is removed or replaced.
 */
public final class FileMenuActions implements BottomDialogListener {
    public final RecyclerView.Adapter adapter;
    public final List<FileHolderModel> items;
    public final Context context;
    public final FileHolderModel model;
    public final DbHelper dbHelper;
    public final int position;

    public FileMenuActions(RecyclerView.Adapter adapter, List<FileHolderModel> items, Context context, FileHolderModel model, DbHelper dbHelper, int position) {
        this.adapter = adapter;
        this.items = items;
        this.context = context;
        this.model = model;
        this.dbHelper = dbHelper;
        this.position = position;
    }

    @Override
    public void onClose() {
        File file = new File(model.displayName);
        if (!file.delete() && file.exists()) return;
        MediaScannerConnection.scanFile(context, new String[]{model.displayName}, null, null);
        if (dbHelper.isBookmarked(model.displayName)) dbHelper.removeBookmark(model.displayName);
        if (dbHelper.isRecent(model.displayName)) dbHelper.removeRecent(model.displayName);
        items.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, items.size());
        Toast.makeText(context, context.getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
        notifyListsChanged();
    }

    @Override
    public void onSelect(String name) {
        File file = new File(model.displayName);
        // Only the base name is swapped: "/docs/report.pdf" renamed to "summary" becomes
        // "/docs/summary.pdf"; the old extension follows the typed name.
        File renamed = new File(file.getParentFile(), name + file.getName().substring(AppUtils.getBaseName(file.getName()).length()));
        // renameTo would replace a file of that name, so an existing name is refused first.
        if (renamed.exists() || !file.renameTo(renamed)) {
            Toast.makeText(context, R.string.file_exists, Toast.LENGTH_SHORT).show();
            return;
        }
        String newPath = renamed.getAbsolutePath();
        if (dbHelper.isBookmarked(model.displayName)) dbHelper.updateBookmarkPath(model.displayName, newPath);
        if (dbHelper.isRecent(model.displayName)) dbHelper.updateRecentPath(model.displayName, newPath);
        MediaScannerConnection.scanFile(context, new String[]{model.displayName, newPath}, null, null);
        FileHolderModel updated = new FileHolderModel();
        updated.path = renamed.getName();
        updated.name = newPath;
        updated.displayName = newPath;
        updated.fileSize = renamed.length();
        updated.lastModified = renamed.lastModified();
        items.set(position, updated);
        adapter.notifyItemChanged(position);
        Toast.makeText(context, context.getString(R.string.name_changed), Toast.LENGTH_SHORT).show();
        notifyListsChanged();
    }

    // The other lists reload when they show again, as after SelectActivity's delete.
    private void notifyListsChanged() {
        Intent intent = new Intent(context.getPackageName() + ".FILE_LIST_UPDATED");
        intent.putExtra("RELOAD_DATA", true);
        intent.putExtra("IS_RELOAD_DATA", true);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
