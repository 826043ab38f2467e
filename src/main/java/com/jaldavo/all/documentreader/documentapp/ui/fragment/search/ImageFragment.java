/*
 * Lists the device's PNG, JPG, JPEG and WebP images in a vertical list, filters them by the shared
 * search query and opens a detail screen when one is tapped. The first onCreateView builds the
 * view once and starts GetDocument, which queries on a worker thread and installs the adapter when
 * it finishes. Later reloads start from a local broadcast that only sets needsReload; onResume
 * then reloads and refreshes the adapter. fileListReceiver is registered in onStart and removed in
 * onDestroy, and a tap may show an interstitial ad before ImageDetailActivity starts.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment.search;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.activities.MultiFunctionAdapter;
import com.jaldavo.all.documentreader.documentapp.activities.ImageDetailActivity;
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity;
import com.jaldavo.all.documentreader.documentapp.base.BaseFragment;
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.data.models.SearchViewModel;
import com.jaldavo.all.documentreader.documentapp.databinding.FragmentRecyclerBinding;
import com.jaldavo.all.documentreader.documentapp.listener.FileHolderClickListener;
import com.jaldavo.all.documentreader.documentapp.ui.adapter.FileHolderAdapter;
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig;
import com.jaldavo.all.documentreader.documentapp.util.ContextUtilsKt;
import com.jaldavo.all.documentreader.documentapp.views.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;

/**
 * GetDocument, onResume and the search observer all work on files and adapter, so whichever of
 * them runs last decides what the list shows.
 */
public class ImageFragment extends BaseFragment<FragmentRecyclerBinding> implements FileHolderClickListener {
    public EmptyRecyclerView recyclerView;
    public FileHolderAdapter adapter;
    /**
     * Starts as an empty list in onCreateView and is later replaced by reassignment in GetDocument
     * or onResume, so anything holding the old reference keeps the old list.
     */
    public ArrayList<FileHolderModel> files;
    public SearchViewModel searchViewModel;
    public ProgressBar progressBar;
    public Activity hostActivity;
    /**
     * Set by fileListReceiver and cleared by onResume after one reload, so several broadcasts
     * before the next resume still cause only one reload.
     */
    public boolean needsReload = false;
    /**
     * Once set, onCreateView returns this same view instead of inflating again, so the views and
     * the first load stay tied to the first inflation.
     */
    public View rootView;

    public ImageFragment() {
        super(R.layout.fragment_recycler);
        ActivityResultContracts.StartActivityForResult result = new ActivityResultContracts.StartActivityForResult();
        // Registration happens in the constructor because the activity result API requires it
        // before the fragment is created; the returned launcher is not kept.
        registerForActivityResult(result, new MultiFunctionAdapter(2));
    }

    @Override
    public final void initViews() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // It stays null if the context is not an Activity; the loader, the adapters and the
            // refresh header all read it.
            this.hostActivity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call builds the view and starts a load, so a view recreated when the
        // fragment comes back reuses the same hierarchy and data.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recycler, container, false);
            this.progressBar = rootView.findViewById(R.id.progressBar);
            recyclerView = rootView.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false means items are not laid
            // out in reverse.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
            recyclerView.setLayoutManager(layoutManager);
            View emptyView = rootView.findViewById(R.id.empty_layout);
            recyclerView.setEmptyView(emptyView);
            // GetDocument later compares against this exact list object to tell whether onResume
            // has already replaced it.
            files = new ArrayList<>();
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            SmartRefreshLayout refreshView = rootView.findViewById(R.id.refreshLayout);
            // The header is built from hostActivity, so onAttach must have set it first.
            ClassicsHeader header = new ClassicsHeader(hostActivity);
            header.setAccentColor(getResources().getColor(R.color.colorSplash));
            refreshView.setRefreshHeader(header);
            refreshView.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public final void onRefresh(RefreshLayout refreshLayout) {
                    // Pulling to refresh only ends the refresh indicator. The list is reloaded
                    // only through the broadcast flag handled in onResume.
                    refreshLayout.finishRefresh(1);
                }
            });
            // The task holds the fragment only weakly, so a fragment that is gone before loading
            // ends is not kept alive and the task skips its work.
            GetDocument task = new GetDocument();
            task.weakFragment = new WeakReference<>(this);
            // THREAD_POOL_EXECUTOR runs this load in parallel instead of queueing it behind other
            // tasks on the default serial executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // Scoped to the activity, so every fragment of the same activity gets the same
            // SearchViewModel and sees the same queries; onViewCreated reads it right after this.
            searchViewModel = (SearchViewModel) new ViewModelProvider(requireActivity()).get(Reflection.getOrCreateKotlinClass(SearchViewModel.class));
        }
        return rootView;
    }

    // Loads the images off the main thread, then shows them in the list.
    public static class GetDocument extends AsyncTask<Void, Void, Void> {
        public WeakReference<ImageFragment> weakFragment;
        /**
         * Snapshot of fragment.files taken on the main thread before the query, used in
         * onPostExecute to spot a newer list.
         */
        private ArrayList<FileHolderModel> startFiles;
        /**
         * Written on the worker thread and read on the main thread in onPostExecute; stays null if
         * the fragment was already gone.
         */
        private ArrayList<FileHolderModel> loadedFiles;

        @Override
        public void onPreExecute() {
            ImageFragment fragment = weakFragment.get();
            if (fragment != null) startFiles = fragment.files;
        }

        @Override
        public final Void doInBackground(Void... voids) {
            WeakReference<ImageFragment> weakReference = this.weakFragment;
            ImageFragment fragment = weakReference.get();
            if (fragment == null) {
                return null;
            }
            // Runs off the main thread; only these four MIME types match exactly, so images of
            // other types, such as GIF, are left out.
            loadedFiles = AppUtils.loadFileList(fragment.hostActivity,
                    "(mime_type='image/png' OR mime_type='image/jpg' OR mime_type='image/jpeg' OR mime_type='image/webp')");
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            ImageFragment fragment = this.weakFragment.get();
            if (fragment == null) {
                return;
            }
            // Example: if onResume reloads while this query runs, files no longer equals
            // startFiles and the onResume list is kept; the query result only replaces the
            // original empty list. A new adapter is built in either case.
            if (fragment.files == startFiles) fragment.files = loadedFiles;
            // This replaces any adapter onResume already made, so later onResume calls update this
            // one.
            fragment.adapter = new FileHolderAdapter(fragment.hostActivity, fragment.files, fragment);
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.recyclerView.setVisibility(View.VISIBLE);
            // The progress bar is hidden only here, after the first load completes.
            fragment.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that onStart registers. The two calls must stay paired so the
        // receiver is never registered twice.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(this.fileListReceiver);
    }

    /**
     * Only records the request and does no loading itself, so the work happens in onResume on the
     * main thread.
     */
    public final BroadcastReceiver fileListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is the package name plus ".FILE_LIST_UPDATED" and must match the filter
            // built in onStart.
            if ((requireContext().getPackageName() + ".FILE_LIST_UPDATED").equals(intent.getAction())) {
                if (intent.getBooleanExtra("RELOAD_DATA", false)) {
                    // This only runs when RELOAD_DATA is true. IS_RELOAD_DATA defaults to false,
                    // so a broadcast without it clears a reload already pending. The actual reload
                    // happens later, in onResume.
                    needsReload = intent.getBooleanExtra("IS_RELOAD_DATA", false);
                }
            }

        }
    };

    /**
     * The whole model travels under the "file_model" key, which a receiver must use to read it
     * back.
     */
    public void openDetail(FileHolderModel fileHolderModel) {
        Intent intent = new Intent(requireContext(), ImageDetailActivity.class);
        intent.putExtra("file_model", fileHolderModel);
        startActivity(intent);
    }

    // Shows an interstitial first when ads may be shown, otherwise opens the image right away.
    @Override
    public void onFileClicked(FileHolderModel model) {
        // Outside MainActivity no ad is tried and the image opens directly at the end of the
        // method.
        if (requireActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) requireActivity();
            final FileHolderModel finalModel = model;
            ArrayList<String> arrNativeInter = new ArrayList<>();
            // When adsEnabled is off this list stays empty and only the interstitial id is
            // offered.
            if (AdsConfig.adsEnabled) {
                arrNativeInter.add(getString(R.string.ad_id_native_full));
            }
            ArrayList<String> arrInter = new ArrayList<>();
            arrInter.add(getString(R.string.ad_id_inter));
            // All four checks must pass: network, ad consent, the cooldown check and the remote
            // switch; if any one fails, the image opens at once.
            if (ContextUtilsKt.isNetworkConnected(requireActivity())
                    && ConsentHelper.getInstance(requireContext()).canRequestAds()
                    && AdsConfig.Companion.isAdCooldownOver()
                    && RemoteConfig.remoteAdsEnabled) {
                Admob.getInstance().loadAndShowInterWithNativeFullScreen(requireActivity(), arrInter, arrNativeInter, true, new AdCallback() {
                    @Override
                    public void onNextAction() {
                        super.onNextAction();
                        // The image opens only after the ad flow hands control back, and the time
                        // is stored afterwards.
                        openDetail(finalModel);
                        AdsConfig.lastAdShownTime = System.currentTimeMillis();
                    }
                });
                // Without this return the image would also open at once below, before the ad ends,
                // starting the detail screen twice.
                return;
            }
        }
        openDetail(model);
    }

    @Override
    public void onResume() {
        super.onResume();
        // needsReload is cleared even when the view checks fail, so a reload requested before the
        // view exists is dropped, not retried.
        if (this.needsReload) {
            if (isAdded() && rootView != null && recyclerView != null) {
                // This query runs on the main thread, unlike the first load in GetDocument.
                this.files = AppUtils.loadFileList(hostActivity,
                        "(mime_type='image/png' OR mime_type='image/jpg' OR mime_type='image/jpeg' OR mime_type='image/webp')");
                // The adapter is still null if GetDocument has not finished; its onPostExecute
                // then sees files changed, keeps this list and builds its own adapter over it.
                if (this.adapter == null) {
                    this.adapter = new FileHolderAdapter(this.hostActivity, this.files, this);
                    recyclerView.setAdapter(this.adapter);
                } else {
                    // The existing adapter is reused: its list is swapped and notifyDataSetChanged() is called, so
                    // the list view keeps the same adapter instance.
                    this.adapter.items = this.files;
                    this.adapter.notifyDataSetChanged();
                }
            }
            needsReload = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(requireContext().getPackageName() + ".FILE_LIST_UPDATED");
        // Removing first leaves exactly one registration, because onStart runs again each time the
        // fragment returns to the foreground while onDestroy has not run.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(this.fileListReceiver);
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(this.fileListReceiver, filter);
        Log.d("24hq", "Broadcast onStart: " + filter.getAction(0));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Tied to the view lifecycle, so the observer goes away with the view; each query filters
        // whatever files and adapter hold at that moment, and adapter is null until the first load
        // completes.
        searchViewModel.searchResults.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String query) {
                AppUtils.filterFiles(query, files, adapter);
            }
        });
    }

}
