/*
 * Lists the device's PDF files in a vertical list, filters them by the search query shared through
 * SearchViewModel and opens a tapped file through AppUtils.openFileViewer. The first onCreateView
 * inflates the view once and starts GetDocument, which queries on a worker thread and installs a
 * FileHolderAdapter. fileListReceiver only sets needsReload when a broadcast arrives; onResume
 * then reloads and swaps the adapter's list. The receiver is registered in onStart and
 * unregistered in onDestroy. Inside MainActivity a tap may show an interstitial first and uses the
 * activity's launcher; other hosts use the fragment's own filePickerLauncher.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment.search;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.activities.MultiFunctionAdapter;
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

public class PdfFragment extends BaseFragment<FragmentRecyclerBinding> implements FileHolderClickListener {

    public EmptyRecyclerView recyclerView;
    public Activity hostActivity;
    public FileHolderAdapter adapter;
    /**
     * GetDocument and onResume each put a new list here by reassignment, and the search observer
     * reads whichever list is current.
     */
    public ArrayList<FileHolderModel> files;
    public SearchViewModel searchViewModel;
    public ProgressBar progressBar;
    /**
     * Once inflated, onCreateView returns this same view and starts no new load.
     */
    public View rootView;

    /**
     * Written by fileListReceiver and reset by onResume, so any number of broadcasts between
     * resumes leads to one reload.
     */
    public boolean needsReload = false;
    /**
     * Used by onFileClicked when the host is not MainActivity; both constructors assign it.
     */
    public final ActivityResultLauncher filePickerLauncher;

    public PdfFragment(){
        super(R.layout.fragment_recycler);
        ActivityResultContracts.StartActivityForResult result = new ActivityResultContracts.StartActivityForResult();
        // Registered during construction, as the activity result API requires this before the
        // fragment is created.
        this.filePickerLauncher = this.registerForActivityResult(result, new MultiFunctionAdapter(2));
    }

    /**
     * Takes the host up front and registers the same launcher as the no-argument constructor.
     */
    public PdfFragment(Activity activity){
        super(R.layout.fragment_recycler);
        ActivityResultContracts.StartActivityForResult result = new ActivityResultContracts.StartActivityForResult();
        this.filePickerLauncher = this.registerForActivityResult(result, new MultiFunctionAdapter(2));
        // Sets hostActivity before onAttach runs. onAttach overwrites it whenever it receives an Activity
        // context.
        this.hostActivity = activity;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // Replaces any Activity given to the constructor; the loader, the adapters, the
            // refresh header and the file viewer all read hostActivity.
            this.hostActivity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // View creation and the first load happen only once per fragment instance.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_recycler, container, false);
            this.progressBar = rootView.findViewById(R.id.progressBar);
            this.recyclerView = rootView.findViewById(R.id.recyclerView);
            this.recyclerView.setHasFixedSize(true);
            // 1 is LinearLayoutManager.VERTICAL, and false keeps the normal item order.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
            this.recyclerView.setLayoutManager(layoutManager);
            View emptyView = rootView.findViewById(R.id.empty_layout);
            this.recyclerView.setEmptyView(emptyView);

            // GetDocument compares this exact list object in onPostExecute to decide whether
            // onResume has already replaced it.
            this.files = new ArrayList<>();

            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            SmartRefreshLayout refreshView = rootView.findViewById(R.id.refreshLayout);
            // Built from hostActivity, so onAttach or the second constructor must have set it
            // first.
            ClassicsHeader header = new ClassicsHeader(hostActivity);
            header.setAccentColor(getResources().getColor(R.color.colorSplash));
            refreshView.setRefreshHeader(header);
            refreshView.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public final void onRefresh(RefreshLayout refreshLayout) {
                    // Only closes the pull indicator; a pull reloads no files.
                    refreshLayout.finishRefresh(1);
                }
            });

            GetDocument task = new GetDocument();
            task.weakFragment = new WeakReference<>(this);
            // The parallel executor keeps this query from waiting behind other AsyncTasks on the
            // serial default executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            // Scoped to the activity, so fragments of the same activity share one SearchViewModel;
            // onViewCreated depends on it being set here.
            this.searchViewModel = (SearchViewModel) new ViewModelProvider(requireActivity()).get(Reflection.getOrCreateKotlinClass(SearchViewModel.class));
        }
        return this.rootView;
    }

    // Loads the PDF files off the main thread, then shows them in the list.
    public static class GetDocument extends AsyncTask<Void, Void, Void> {
        public WeakReference<PdfFragment> weakFragment;
        /**
         * Snapshot of fragment.files taken on the main thread before the query starts.
         */
        private ArrayList<FileHolderModel> startFiles;
        /**
         * Filled on the worker thread; stays null if the fragment was gone before the query ran.
         */
        private ArrayList<FileHolderModel> loadedFiles;

        @Override
        public void onPreExecute() {
            PdfFragment fragment = weakFragment.get();
            if (fragment != null) startFiles = fragment.files;
        }

        @Override
        public final Void doInBackground(Void... voids) {
            WeakReference<PdfFragment> weakReference = this.weakFragment;
            PdfFragment fragment = weakReference.get();
            if (fragment == null) {
                return null;
            }
            // Runs on the worker thread. LIKE with no % or _ wildcard matches the whole value, so
            // only the type application/pdf matches; SQLite ignores case for ASCII letters here.
            loadedFiles = AppUtils.loadFileList(fragment.hostActivity, "mime_type LIKE 'application/pdf'");
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            WeakReference<PdfFragment> weakReference = this.weakFragment;
            PdfFragment fragment = weakReference.get();
            if (fragment == null) {
                return;
            }
            // Example: if onResume set files to a fresh list during the query, files differs from
            // startFiles and that list is kept; the query result is used only while files is still
            // the initial empty list.
            if (fragment.files == startFiles) fragment.files = loadedFiles;
            // A new adapter is always made here, replacing one onResume may have created.
            fragment.adapter = new FileHolderAdapter(fragment.hostActivity, fragment.files, fragment);
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.recyclerView.setVisibility(View.VISIBLE);
            // The progress bar is hidden only after this first load.
            fragment.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart, so the receiver is registered at most once.
        LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(this.fileListReceiver);
    }

    public final BroadcastReceiver fileListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This must equal the action used for the filter in onStart.
            if ((requireContext().getPackageName() + ".FILE_LIST_UPDATED").equals(intent.getAction())) {
                if (intent.getBooleanExtra("RELOAD_DATA", false)) {
                    // Read only when RELOAD_DATA is true. A missing IS_RELOAD_DATA reads as false
                    // and cancels a pending reload. The reload itself is done in onResume.
                    needsReload = intent.getBooleanExtra("IS_RELOAD_DATA", false);
                }
            }

        }
    };

    // Inside MainActivity an interstitial may be shown first; the file is opened through the activity's launcher.
    @Override
    public void onFileClicked(FileHolderModel model) {
        // Hosts other than MainActivity skip ads and open the file with this fragment's launcher
        // and FALSE.
        if (requireActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) requireActivity();
            final FileHolderModel finalModel = model;
            ArrayList<String> arrNativeInter = new ArrayList<>();
            // If adsEnabled is off, only the interstitial id is passed.
            if (AdsConfig.adsEnabled) {
                arrNativeInter.add(getString(R.string.ad_id_native_full));
            }
            ArrayList<String> arrInter = new ArrayList<>();
            arrInter.add(getString(R.string.ad_id_inter));
            // Network, ad consent, the cooldown check and the remote switch must all hold;
            // otherwise the file opens directly through the activity's launcher.
            if (ContextUtilsKt.isNetworkConnected(requireActivity())
                    && ConsentHelper.getInstance(requireContext()).canRequestAds()
                    && AdsConfig.Companion.isAdCooldownOver()
                    && RemoteConfig.remoteAdsEnabled) {
                Admob.getInstance().loadAndShowInterWithNativeFullScreen(requireActivity(), arrInter, arrNativeInter, true, new AdCallback() {
                    @Override
                    public void onNextAction() {
                        super.onNextAction();
                        // The file opens only after the ad flow hands control back.
                        AppUtils.openFileViewer(PdfFragment.this.hostActivity, finalModel, activity.launcher, Boolean.TRUE);
                        AdsConfig.lastAdShownTime = System.currentTimeMillis();
                    }
                });
            } else {
                AppUtils.openFileViewer(PdfFragment.this.hostActivity, finalModel, activity.launcher, Boolean.TRUE);
            }
        } else {
            AppUtils.openFileViewer(PdfFragment.this.hostActivity, model, filePickerLauncher, Boolean.FALSE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.needsReload) {
            // Unlike GetDocument, this query runs on the main thread, and nothing checks isAdded
            // or the views, so onCreateView must have run before a reload is flagged.
            this.files = AppUtils.loadFileList(hostActivity, "mime_type LIKE 'application/pdf'");
            // Null while GetDocument is still running; its onPostExecute then keeps this list,
            // because files no longer equals its snapshot, and builds its own adapter over it.
            if (this.adapter == null) {
                this.adapter = new FileHolderAdapter(this.hostActivity, this.files, this);
                this.recyclerView.setAdapter(this.adapter);
            } else {
                // Keeps the same adapter and swaps its list before notifyDataSetChanged() is called.
                this.adapter.items = this.files;
                this.adapter.notifyDataSetChanged();
            }
            this.needsReload = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(requireContext().getPackageName() + ".FILE_LIST_UPDATED");
        // Removing first keeps a single registration, because onStart runs again each time the
        // fragment returns to the foreground while onDestroy has not run.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(this.fileListReceiver);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(this.fileListReceiver, filter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The observer filters the current files. Before loading finishes, that is the empty list
        // set in onCreateView.
        searchViewModel.searchResults.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String query) {
                // adapter can still be null here if a query arrives before GetDocument finishes.
                AppUtils.filterFiles(query, files, adapter);
            }
        });
    }
}
