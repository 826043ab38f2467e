/*
 * Lists the files returned by a query whose selection matches MIME type text/html, and opens a
 * tapped file directly or after an interstitial ad flow when the host is MainActivity. The first
 * load runs off the main thread in GetDocument, which builds the adapter when it finishes. Until
 * then files is an empty list and no adapter is set. A local broadcast only sets reloadPending,
 * and onResume then re-runs the same query on the main thread and either creates the adapter or
 * swaps its items. Search queries from the shared view model reach the list through
 * HtmlFileListObserver.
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
import androidx.annotation.NonNull;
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
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;

public class HtmlFragment extends BaseFragment<FragmentRecyclerBinding> implements FileHolderClickListener {
    /**
     * A field initializer makes sure the launcher is registered before the fragment is created. It
     * is used only when the host is not MainActivity.
     */
    public final ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new MultiFunctionAdapter(2));
    public EmptyRecyclerView recyclerView;
    public FileHolderAdapter adapter;
    public ProgressBar progressBar;
    public SearchViewModel searchViewModel;
    public View rootView;
    /**
     * onCreateView sets this to an empty list. GetDocument and onResume replace it as a whole, and
     * GetDocument compares it by reference.
     */
    public ArrayList<FileHolderModel> files;
    public Activity activity;
    /**
     * Set by fileListReceiver. When true, onResume re-runs the HTML query and then clears it.
     */
    public boolean reloadPending = false;


    /**
     * The activity passed here is overwritten in onAttach whenever the attaching context is an
     * Activity.
     */
    public HtmlFragment(Activity activity) {
        super(R.layout.fragment_recycler);
        this.activity = activity;
    }

    public final BroadcastReceiver fileListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ((requireContext().getPackageName() + ".FILE_LIST_UPDATED").equals(intent.getAction())) {
                boolean shouldReload = intent.getBooleanExtra("RELOAD_DATA", false);
                if (shouldReload) {
                    boolean isReloadData = intent.getBooleanExtra("IS_RELOAD_DATA", false);
                    // The extra is copied as it is, so RELOAD_DATA true with IS_RELOAD_DATA false
                    // clears a pending reload. RELOAD_DATA false leaves the flag unchanged.
                    reloadPending = isReloadData;

                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister the receiver when the fragment is not in use
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(fileListReceiver);
    }

    /**
     * Used when the platform re-creates the fragment. activity is then set only in onAttach.
     */
    public HtmlFragment() {
        super(R.layout.fragment_recycler);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onFileClicked(FileHolderModel file) {
        // Only a MainActivity host gets the ad flow. Other hosts open the file at once with this
        // fragment's launcher and false.
        boolean isMainActivity = requireActivity() instanceof MainActivity;
        if (isMainActivity) {
            MainActivity mainActivity = (MainActivity) requireActivity();

            ArrayList<String> mediumPriority = new ArrayList<>();
            // With ads disabled the medium list stays empty, while the high list always holds one
            // id.
            if (AdsConfig.adsEnabled) {
                mediumPriority.add(getString(R.string.inter_file_open_all_files));
            }

            ArrayList<String> highPriority = new ArrayList<>();
            highPriority.add(getString(R.string.inter_high));

            // All four checks must pass for the ad path. Otherwise the file opens directly and
            // lastAdShownTime is left unchanged.
            if (ContextUtilsKt.isNetworkAvailable(requireActivity()) &&
                    ConsentHelper.getInstance(requireContext()).canRequestAds() &&
                    AdsConfig.Companion.isAdCooldownOver() && RemoteConfig.interFileOpenEnabled) {

                Admob.getInstance().loadAndShowInterWithNativeFullScreen(
                        requireActivity(), highPriority, mediumPriority, true,
                        new HtmlAdCallback(this, file, mainActivity));

            } else {
                // Makes the same open call as HtmlAdCallback, but without stamping
                // lastAdShownTime.
                AppUtils.openFileViewer(activity, file, mainActivity.launcher, true);
            }
        } else {
            AppUtils.openFileViewer(activity, file, permissionLauncher, false);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // Replaces any constructor-supplied activity, so the query and file opens use the
            // current host.
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Set-up and the background load run only on the first onCreateView. Later calls return
        // the cached view without querying again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recycler, container, false);

            progressBar = rootView.findViewById(R.id.progressBar);
            recyclerView = rootView.findViewById(R.id.recyclerView);

            recyclerView.setHasFixedSize(true);

            // 1 is the vertical orientation, and false keeps the normal item order.
            LinearLayoutManager layoutManage = new LinearLayoutManager(getContext(), 1, false);
            recyclerView.setLayoutManager(layoutManage);
            recyclerView.setEmptyView(rootView.findViewById(R.id.empty_layout));
            // Uses an empty list rather than null, so that GetDocument's onPreExecute captures
            // this exact object for its later reference check.
            files = new ArrayList<>();

            SmartRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.refreshLayout);

            ClassicsHeader refreshHeader = new ClassicsHeader(activity);
            refreshHeader.setAccentColor(getResources().getColor(R.color.md_theme_onSurface));
            swipeRefreshLayout.setRefreshHeader(refreshHeader);

            // Pull-to-refresh here only closes the header. Reloads come from broadcasts through
            // onResume.
            swipeRefreshLayout.setOnRefreshListener(new HtmlRefreshListener());

            GetDocument getFiles = new GetDocument();

            // Store the reference to the fragment in the task
            getFiles.fragmentRef = new WeakReference<>(HtmlFragment.this);
            // executeOnExecutor runs onPreExecute on this thread before it returns, so files is
            // captured before onCreateView goes on. The pool executor runs the task in parallel
            // instead of queuing it on the serial default.
            getFiles.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // Fetched from the activity so the query is shared with other fragments there. It must
            // be set before onViewCreated reads it.
            searchViewModel = (SearchViewModel) new ViewModelProvider(requireActivity()).get(Reflection.getOrCreateKotlinClass(SearchViewModel.class));
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Create an IntentFilter and register the BroadcastReceiver
        IntentFilter filter = new IntentFilter(requireContext().getPackageName() + ".FILE_LIST_UPDATED");
        // Unregistering first keeps a single registration across repeated onStart calls.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(fileListReceiver);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(fileListReceiver, filter);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Bound to the current view lifecycle, so each new view gets one observer and the old one
        // is removed with its view.
        searchViewModel.searchResults.observe(getViewLifecycleOwner(), new HtmlFileListObserver(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reloadPending) {
            // Runs the same selection as GetDocument, but synchronously on the main thread.
            ArrayList<FileHolderModel> newFiles = AppUtils.loadFileList(activity, "mime_type LIKE 'text/html'");
            files = newFiles;
            // The adapter is still null if GetDocument has not finished. In that case this branch
            // creates it, and the task later keeps this list because files no longer matches
            // startFiles.
            if (adapter == null) {
                adapter = new FileHolderAdapter(activity, files, this);
                recyclerView.setAdapter(adapter);
            } else {
                // The existing adapter instance is kept. Only its items change, followed by a full
                // redraw.
                adapter.items = files;
                adapter.notifyDataSetChanged();
            }
            reloadPending = false;
        }
    }

    //Get Html
    public static class GetDocument extends AsyncTask<Void, Void, Void> {
        /**
         * Held weakly so a running task does not keep a destroyed fragment alive. The class is
         * static for the same reason and holds no outer reference.
         */
        public WeakReference<HtmlFragment> fragmentRef;
        /**
         * The files list as it was when the task started. onPostExecute compares it by reference.
         */
        private ArrayList<FileHolderModel> startFiles;
        /**
         * Written on the pool thread in doInBackground and read on the main thread in
         * onPostExecute.
         */
        private ArrayList<FileHolderModel> loadedFiles;

        @Override
        public void onPreExecute() {
            // Runs on the calling thread inside executeOnExecutor. If the fragment is already
            // gone, startFiles stays null.
            HtmlFragment fragment = fragmentRef.get();
            if (fragment != null) startFiles = fragment.files;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Runs on a pool thread and only loads the list. files is replaced as a whole list
            // and the adapter is built afterwards, in onPostExecute.
            HtmlFragment fragment = fragmentRef.get();
            // A collected fragment skips the load. onPostExecute then finds it null as well and
            // does nothing.
            if (fragment == null) return null;
            loadedFiles = AppUtils.loadFileList(fragment.activity, "mime_type LIKE 'text/html'");
            return null;
        }

        @Override
        public void onPostExecute(Void v) {
            super.onPostExecute(v);
            HtmlFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            // A list is replaced only if it is still the one captured at start. For example, if
            // onResume swapped in list B while the task ran, B is kept and loadedFiles is dropped.
            if (fragment.files == startFiles) fragment.files = loadedFiles;
            // A fresh adapter is set here every time, replacing any adapter onResume created in
            // the meantime.
            fragment.adapter = new FileHolderAdapter(fragment.activity, fragment.files, fragment);
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.recyclerView.setVisibility(View.VISIBLE);
            // The progress bar is hidden only once the background load has finished.
            fragment.progressBar.setVisibility(View.GONE);
        }
    }
}
