/*
 * Shows the recent-files list kept by DbHelper in an EmptyRecyclerView that switches to an empty
 * view when the list has no items. onCreateView reads the list once on the main thread and builds
 * FileRecentAdapter, with RecentFragmentCallbacks for item actions. Later reloads run through
 * UpdateRecent, which reads into recentFiles off the main thread and diffs the result into the
 * adapter. The add button goes through PermissionClickListener with code 2, and onAttach assumes
 * the host is MainActivity.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity;
import com.jaldavo.all.documentreader.documentapp.base.BaseFragment;
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper;
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.databinding.FragmentRecentBinding;
import com.jaldavo.all.documentreader.documentapp.listener.FileDiffCallback;
import com.jaldavo.all.documentreader.documentapp.ui.adapter.FileRecentAdapter;
import com.jaldavo.all.documentreader.documentapp.util.AdsInter;
import com.jaldavo.all.documentreader.documentapp.util.EventBusHelper;
import com.jaldavo.all.documentreader.documentapp.views.EmptyRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Lists recent files from DbHelper and reloads them in the background each time onResume runs.
 */
public class RecentFragment extends BaseFragment<FragmentRecentBinding> {

    public DbHelper dbHelper;
    public FileRecentAdapter recentAdapter;
    /**
     * Cleared in place only in onCreateView; each load otherwise assigns a new list. After each
     * onPostExecute the adapter's items refer to this same list.
     */
    public ArrayList<FileHolderModel> recentFiles = new ArrayList<>();
    public MainActivity mainActivity;

    public RecentFragment() {
        super(R.layout.fragment_recent);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            this.mainActivity =(MainActivity) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent, container, false);
         dbHelper = DbHelper.getInstance(getContext());

        EmptyRecyclerView recentRecyclerView = view.findViewById(R.id.recentFileList);
        view.findViewById(R.id.addButton).setOnClickListener(new PermissionClickListener(this, 2));
        recentRecyclerView.setHasFixedSize(true);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        recentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        recentRecyclerView.setEmptyView(view.findViewById(R.id.emptyView));

        // Clears the previous list before a fresh one is read from DbHelper. An adapter from an
        // earlier view may still hold that same list object.
        if (recentFiles != null) {
            recentFiles.clear();
        }
         recentFiles = dbHelper.getRecentFiles();
        recentAdapter = new FileRecentAdapter(getContext(), recentFiles, new RecentFragmentCallbacks(this));
        recentRecyclerView.setAdapter(recentAdapter);
       return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.INSTANCE.unregister(requireContext());
    }

    @Override
    public final void initViews() {}

    @Override
    public final void onResume() {
        super.onResume();
        AdsInter.nativeEnabled = false;
        AdsInter.interEnabled = false;
        // The default serial executor queues each reload so that reloads run one after another.
        new UpdateRecent(this).execute();

    }

    // reloads the recent files in the background, then updates the adapter
    public static class UpdateRecent extends AsyncTask<Void, Void, Void> {
        public final WeakReference<RecentFragment> fragmentRef;
        public UpdateRecent( RecentFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final Void doInBackground(Void... voids) {
            RecentFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return null;
            }
            // Runs on a worker thread and assigns the field directly. onPostExecute reads it on
            // the main thread afterwards.
            fragment.recentFiles = fragment.dbHelper.getRecentFiles();
            return null;
        }
        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            RecentFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // FileDiffCallback compares the adapter's current items with the newly read list.
            // After the changes are dispatched, the adapter takes the new list and is fully
            // refreshed.
            FileDiffCallback diffCallback = new FileDiffCallback();
            diffCallback.oldList = fragment.recentAdapter.items;
            diffCallback.newList = fragment.recentFiles;
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
            diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(fragment.recentAdapter));
            fragment.recentAdapter.items = fragment.recentFiles;
            fragment.recentAdapter.notifyDataSetChanged();
        }
    }

}
