/*
 * Lists documents chosen by a type index and lets the user act on several at once. initData reads
 * the TypeFileModel extra and starts LoadFiles on the thread pool. Its result builds a
 * SelectFileAdapter in showFiles, and every selection change comes back through onFileSelected,
 * which keeps allSelected, the select-all icon and the count text in step. DeleteMultiFile and
 * RemoveFavorite read the adapter's selected items on a background thread; the first hands the
 * removed files to filesChanged, the second broadcasts and finishes. Each task holds the activity
 * only through a WeakReference.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2;
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper;
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.data.models.TypeFileModel;
import com.jaldavo.all.documentreader.documentapp.databinding.ActivitySelectBinding;
import com.jaldavo.all.documentreader.documentapp.listener.SelectFileListener;
import com.jaldavo.all.documentreader.documentapp.ui.adapter.SelectFileAdapter;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Multi-select over the documents of the type passed as KEY_SELECTED_FILE_FORMAT (all documents
 * without it): select some or all, then send them together, delete them or remove them from the
 * favourites (SelectActionClickListener modes 0 back, 1 select all, 2 send, 3 remove favourites,
 * 4 delete).
 */
public class SelectActivity extends BaseActivityV2<ActivitySelectBinding> implements SelectFileListener {
    /**
     * Query filters indexed by TypeFileModel.type. Index 0 joins the MIME types of all the others,
     * and indexes 1 to 7 each select one family; for example, 2 matches only application/pdf. A
     * type of 8 or more reads recent files instead.
     */
    static final String[] SELECTIONS = {
            "mime_type LIKE 'application/vnd.openxmlformats-officedocument.spreadsheetml.sheet' OR mime_type LIKE 'application/vnd.ms-excel' OR mime_type LIKE 'application/vnd.openxmlformats-officedocument.wordprocessingml.document' OR mime_type LIKE 'application/msword' OR mime_type LIKE 'application/vnd.openxmlformats-officedocument.presentationml.presentation' OR mime_type LIKE 'application/vnd.ms-powerpoint' OR mime_type LIKE 'text/plain' OR mime_type LIKE 'text/html' OR mime_type LIKE 'application/rtf' OR  mime_type LIKE 'application/pdf'",
            "mime_type LIKE 'application/vnd.openxmlformats-officedocument.spreadsheetml.sheet' OR mime_type LIKE 'application/vnd.ms-excel'",
            "mime_type LIKE 'application/pdf'",
            "mime_type LIKE 'application/vnd.openxmlformats-officedocument.wordprocessingml.document' OR mime_type LIKE 'application/msword'",
            "mime_type LIKE 'application/vnd.openxmlformats-officedocument.presentationml.presentation' OR mime_type LIKE 'application/vnd.ms-powerpoint'",
            "mime_type LIKE 'text/plain'",
            "mime_type LIKE 'text/html'",
            "mime_type LIKE 'application/rtf'"};

    /**
     * Null until LoadFiles finishes; canAct checks it before any action runs.
     */
    public SelectFileAdapter fileAdapter;
    public TypeFileModel fileType;
    /**
     * True when the selected count equals the list size, which also holds for an empty list, since
     * 0 equals 0.
     */
    public boolean allSelected;

    @Override
    public ActivitySelectBinding createBinding() {
        return ActivitySelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        binding.fileList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.fileList.setEmptyView(binding.emptyView);
    }

    @Override
    public void initData() {
        // A missing extra leaves fileType null, which keeps the layout's title and loads type 0.
        fileType = (TypeFileModel) getIntent().getSerializableExtra("KEY_SELECTED_FILE_FORMAT");
        if (fileType != null) binding.titleText.setText(fileType.name);
        LoadFiles task = new LoadFiles();
        task.activityReference = new WeakReference<>(this);
        // Runs on the shared thread pool rather than the serial default executor, so it does not
        // wait behind other AsyncTasks.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void initListeners() {
        binding.backImage.setOnClickListener(new SelectActionClickListener(this, 0));
        binding.filterIcon.setOnClickListener(new SelectActionClickListener(this, 1));
        binding.optionIcon.setOnClickListener(new SelectActionClickListener(this, 2));
        binding.menuIcon.setOnClickListener(new SelectActionClickListener(this, 3));
        binding.searchIcon.setOnClickListener(new SelectActionClickListener(this, 4));
    }

    // The actions need a loaded, non-empty list.
    public boolean canAct() {
        return fileAdapter != null && !fileAdapter.items.isEmpty();
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    @Override
    public void onFileSelected() {
        // Example: 3 of 5 selected gives allSelected false and a count text of 3; 5 of 5 gives
        // true.
        int count = fileAdapter.getSelectedItems().size();
        setAllSelected(count == fileAdapter.items.size());
        // selectMode follows allSelected, so it turns off as soon as one item is unselected.
        fileAdapter.selectMode = allSelected;
        binding.filterIcon.setImageResource(allSelected ? R.drawable.ic_select_all_on : R.drawable.ic_select_all_off);
        binding.countText.setText(getString(R.string.selected_count, String.valueOf(count)));
    }

    void showFiles(ArrayList<FileHolderModel> files) {
        fileAdapter = new SelectFileAdapter(this, files, this);
        binding.fileList.setAdapter(fileAdapter);
        binding.loadingBar.setVisibility(View.GONE);
        // Brings the icon and count text in line with the new adapter before any tap.
        onFileSelected();
    }

    void filesChanged(ArrayList<FileHolderModel> removed) {
        // removeAll matches by equals, so only the files actually deleted leave the list, and ones
        // whose delete failed stay shown.
        fileAdapter.items.removeAll(removed);
        fileAdapter.refresh();
        // The selection state is recomputed against the shorter list before the other lists are
        // notified.
        onFileSelected();
        notifyListsChanged();
    }

    // The lists of the other screens reload when they show again.
    void notifyListsChanged() {
        // The action is prefixed with the package name, and LocalBroadcastManager keeps the
        // broadcast inside this process.
        Intent intent = new Intent(getPackageName() + ".FILE_LIST_UPDATED");
        intent.putExtra("RELOAD_DATA", true);
        intent.putExtra("IS_RELOAD_DATA", true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public static class LoadFiles extends AsyncTask<Void, Void, ArrayList<FileHolderModel>> {
        public WeakReference<SelectActivity> activityReference;

        @Override
        protected ArrayList<FileHolderModel> doInBackground(Void... voids) {
            SelectActivity activity = activityReference.get();
            // A null fileType loads index 0, every document type.
            int type = activity.fileType == null ? 0 : activity.fileType.type;
            // Types below 8 query with the MIME filter; larger ones read the recent list from
            // DbHelper.
            if (type < SELECTIONS.length) return AppUtils.loadFileList(activity, SELECTIONS[type]);
            return DbHelper.getInstance(activity).getRecentFiles();
        }

        @Override
        protected void onPostExecute(ArrayList<FileHolderModel> files) {
            SelectActivity activity = activityReference.get();
            // The list is shown only while the activity still exists and is not finishing.
            if (activity != null && !activity.isFinishing()) activity.showFiles(files);
        }
    }

    public static class DeleteMultiFile extends AsyncTask<Void, Void, ArrayList<FileHolderModel>> {
        public WeakReference<SelectActivity> activityReference;

        @Override
        protected ArrayList<FileHolderModel> doInBackground(Void... voids) {
            SelectActivity activity = activityReference.get();
            DbHelper dbHelper = DbHelper.getInstance(activity);
            ArrayList<FileHolderModel> deleted = new ArrayList<>();
            for (FileHolderModel file : activity.fileAdapter.getSelectedItems()) {
                // A file that cannot be deleted is skipped, and its recents and bookmark rows
                // stay.
                if (!new File(file.displayName).delete()) continue;
                // displayName serves as the full path, both for the database rows and for the
                // scan.
                dbHelper.removeRecent(file.displayName);
                dbHelper.removeBookmark(file.displayName);
                // Scanning the removed path lets the media store drop its entry for it.
                MediaScannerConnection.scanFile(activity, new String[]{file.displayName}, null, null);
                deleted.add(file);
            }
            return deleted;
        }

        @Override
        protected void onPostExecute(ArrayList<FileHolderModel> deleted) {
            SelectActivity activity = activityReference.get();
            if (activity == null) return;
            // Runs on the UI thread; the toast is shown whatever the number deleted, including
            // none.
            activity.filesChanged(deleted);
            Toast.makeText(activity, activity.getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
        }
    }

    public static class RemoveFavorite extends AsyncTask<Void, Void, Void> {
        public WeakReference<SelectActivity> activityReference;

        @Override
        protected Void doInBackground(Void... voids) {
            SelectActivity activity = activityReference.get();
            DbHelper dbHelper = DbHelper.getInstance(activity);
            // Only bookmarks are removed; the files and recent entries stay.
            for (FileHolderModel file : activity.fileAdapter.getSelectedItems()) dbHelper.removeBookmark(file.displayName);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            SelectActivity activity = activityReference.get();
            if (activity == null) return;
            // Other lists are notified before the screen closes.
            activity.notifyListsChanged();
            activity.finish();
        }
    }
}
