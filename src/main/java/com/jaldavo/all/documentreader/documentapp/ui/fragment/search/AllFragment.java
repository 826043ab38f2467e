/*
 * Lists documents that match ten MIME types (office, text, HTML, PDF) and opens the one the user
 * taps, showing an ad first when conditions allow. onCreateView builds the views once and starts
 * GetDocument, which loads off the main thread and then sets documents and the adapter on it.
 * AllFileListObserver filters documents on each query from the activity-scoped SearchViewModel.
 * fileListReceiver is registered in onStart and removed in onDestroy; it only raises
 * reloadRequired, and the next onResume reloads synchronously and updates the adapter. documents
 * and adapter are shared fields, and each of these paths reads or replaces them.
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
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity;
import com.jaldavo.all.documentreader.documentapp.activities.MultiFunctionAdapter;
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

public class AllFragment extends BaseFragment<FragmentRecyclerBinding> implements FileHolderClickListener {

    /**
     * GetDocument's onPostExecute hides this once the first load is in place.
     */
    public ProgressBar progressBar;

    public EmptyRecyclerView recyclerView;
    /**
     * Null until the first background load finishes or a reload in onResume creates one. Search
     * filtering and onResume both use whichever instance is current.
     */
    public FileHolderAdapter adapter;
    /**
     * The unfiltered list that search queries filter from. It starts as an empty list in
     * onCreateView and is replaced by a new list on every load.
     */
    public ArrayList<FileHolderModel> documents;
    public SearchViewModel searchViewModel;
    /**
     * Cached so that onCreateView builds the views and starts loading only once per fragment
     * instance, even if the view is requested again.
     */
    public View rootView;
    /**
     * Set by the one-argument constructor and again by onAttach. It is the context used for
     * loading, the adapter, the refresh header and the file viewer.
     */
    public Activity hostActivity;
    /**
     * Raised by fileListReceiver and consumed by the next onResume, which reloads and then clears
     * it.
     */
    public boolean reloadRequired = false;

    /**
     * Registered in both constructors, because registerForActivityResult has to be called before
     * the fragment is created. It is used to open files when the host is not MainActivity.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Lets a caller supply the activity up front. When the system re-creates the fragment it uses
     * the no-argument constructor, and onAttach then fills in hostActivity.
     */
    public AllFragment(Activity activity) {
        super(R.layout.fragment_recycler);
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiFunctionAdapter(2));
        hostActivity = activity;
    }
    /**
     * Left empty; the views are built by hand in onCreateView.
     */
    @Override
    public void initViews() {

    }

    public AllFragment() {
        super(R.layout.fragment_recycler);
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiFunctionAdapter(2));

    }





    /**
     * With a MainActivity host, an interstitial plus a full-screen native ad is shown first when
     * all four checks below pass, and AllAdCallback opens the file afterwards. If any check fails,
     * the file opens at once through the activity's launcher. Any other host opens the file with
     * this fragment's own launcher and false as the last argument.
     */
    @Override
    public void onFileClicked(FileHolderModel fileHolderModel) {

        if (requireActivity() instanceof MainActivity) {
            MainActivity mainactivity = (MainActivity) requireActivity();
            // The interstitial list stays empty while AdsConfig.adsEnabled is off, but the native
            // list always gets its one id.
            ArrayList<String> inters = new ArrayList<>();
            if (AdsConfig.adsEnabled) {
                inters.add(getString(R.string.ad_id_interstitial_splash));
            }
            ArrayList<String> natives = new ArrayList<>();
            natives.add(getString(R.string.ad_id_native_full_screen));

            // The checks run left to right and stop at the first false one, so consent and remote
            // config are never consulted while the device is offline.
            if (ContextUtilsKt.isNetworkConnected(requireActivity()) && ConsentHelper.getInstance(requireContext()).canRequestAds() && AdsConfig.Companion.isAdCooldownOver() && RemoteConfig.getInterFileOpenEnabled()) {

                Admob.getInstance().loadAndShowInterWithNativeFullScreen(requireActivity(), natives, inters,true, new AllAdCallback(this, fileHolderModel, mainactivity));


            } else {
                AppUtils.Companion.openFileViewer(hostActivity, fileHolderModel, mainactivity.launcher, true);


            }
        }

        else {

            AppUtils.Companion.openFileViewer(hostActivity,fileHolderModel,resultLauncher,false);
        }


    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            hostActivity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call builds the view tree. Later calls return the cached rootView with
        // its list and adapter untouched.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recycler, container, false);

            // Get reference to the progressbar
            progressBar = rootView.findViewById(R.id.progressBar);

            // Get reference of recycler View
            recyclerView = rootView.findViewById(R.id.recyclerView);

            // Set a layout manager to recycler view
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setEmptyView(rootView.findViewById(R.id.empty_layout));

            //First Time Fetching Data
            documents = new ArrayList<>();
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.refreshLayout);

            // Setting Custom Header
            smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);

                                // hostActivity is already set here, because onAttach runs before
                                // onCreateView.
                                ClassicsHeader header = new ClassicsHeader(hostActivity);

                                // Set the header's accent color
                                header.setAccentColor(getResources().getColor((R.color.green)));
                                smartRefreshLayout.setRefreshHeader(header);

            // Pulling to refresh does not reload any files; the listener only closes the header.
            smartRefreshLayout.setOnRefreshListener(new AllRefreshListener());



            // Load the documents in the background
            AllFragment.GetDocument getDocument = new AllFragment.GetDocument();
            // The weak reference lets the fragment be collected while the task runs, and each task
            // step stops once it is gone.
            getDocument.weakReference = new WeakReference<>(AllFragment.this);
            // Uses the shared thread pool instead of AsyncTask's default serial executor, so the
            // load does not queue behind other tasks.
            getDocument.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            // Initializing our SearchViewModel
            searchViewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);

        }



        return rootView;
    }

    /**
     * Only updates the flag; the reload itself waits for onResume. When RELOAD_DATA is true the
     * flag takes the value of IS_RELOAD_DATA. So RELOAD_DATA=true with IS_RELOAD_DATA=false
     * cancels a pending reload, and an intent without RELOAD_DATA leaves the flag unchanged.
     */
    public final BroadcastReceiver fileListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is built from the package name, the same way as the filter in onStart.
            if ((AllFragment.this.requireContext().getPackageName() + ".FILE_LIST_UPDATED").equals(intent.getAction())) {
                if (intent.getBooleanExtra("RELOAD_DATA", false)) {
                    reloadRequired = intent.getBooleanExtra("IS_RELOAD_DATA", false);

                }
            }
        }
    };

    /**
     * Relies on onCreateView having already set searchViewModel. The observer is bound to the
     * view's lifecycle, so it is removed when the view is destroyed.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        //Search view model observer
        searchViewModel.searchResults.observe(getViewLifecycleOwner(), new AllFileListObserver(AllFragment.this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver stays registered from onStart until this point, so broadcasts that arrive
        // while the fragment is stopped still set reloadRequired for the next onResume.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(fileListReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The reload runs on the main thread, using the same ten-type selection as GetDocument.
        if (reloadRequired) {
            // The LIKE patterns have no wildcards, so each OR clause matches a single MIME type.
            ArrayList<FileHolderModel> list = AppUtils.Companion.loadFileList(AllFragment.this.hostActivity, "mime_type LIKE 'application/vnd.openxmlformats-officedocument.spreadsheetml.sheet' OR mime_type LIKE 'application/vnd.ms-excel' OR mime_type LIKE 'application/vnd.openxmlformats-officedocument.wordprocessingml.document' OR mime_type LIKE 'application/msword' OR mime_type LIKE 'application/vnd.openxmlformats-officedocument.presentationml.presentation' OR mime_type LIKE 'application/vnd.ms-powerpoint' OR mime_type LIKE 'text/plain' OR mime_type LIKE 'text/html' OR mime_type LIKE 'application/rtf' OR  mime_type LIKE 'application/pdf'");
            documents = list;

            FileHolderAdapter adapter = AllFragment.this.adapter;
            // set updated list to the adapter
            if (adapter == null) {
                FileHolderAdapter adapter2 = new FileHolderAdapter(AllFragment.this.hostActivity, list, AllFragment.this);
                AllFragment.this.adapter = adapter2;
                recyclerView.setAdapter(adapter2);
            }
            else {
                adapter.setPdfArrayList(list);
                adapter.notifyDataSetChanged();
            }
            // Cleared only after the new list is in place, so one broadcast leads to one reload.
            reloadRequired = false;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(AllFragment.this.requireContext().getPackageName() + ".FILE_LIST_UPDATED");
        // Unregistering first keeps a single registration when onStart runs again after a stop,
        // because only onDestroy otherwise removes the receiver.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(fileListReceiver);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(fileListReceiver,filter);

    }

    /**
     * AsyncTask used to load files from user's device on the background thread
     */
    public static class GetDocument extends AsyncTask<Void, Void, Void> {
        /**
         * Must be assigned before executeOnExecutor, which calls onPreExecute straight away on the
         * calling thread.
         */
        public WeakReference<AllFragment> weakReference;
        /**
         * The documents list as it was when the task started; onPostExecute compares against it by
         * reference.
         */
        private ArrayList<FileHolderModel> startFiles;
        /**
         * Stays null if the fragment was already gone when the background step ran.
         */
        private ArrayList<FileHolderModel> loadedFiles;

        @Override
        public void onPreExecute() {
            AllFragment fragment = weakReference.get();
            if (fragment != null) startFiles = fragment.documents;
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Loads the list on the background thread. onPostExecute puts it in documents on the
            // main thread, unless documents was replaced meanwhile.
            AllFragment fragment = weakReference.get();
            if (fragment == null) {
                return null;
            }
            loadedFiles = AppUtils.Companion.loadFileList(fragment.hostActivity, "mime_type LIKE 'application/vnd.openxmlformats-officedocument.spreadsheetml.sheet' OR mime_type LIKE 'application/vnd.ms-excel' OR mime_type LIKE 'application/vnd.openxmlformats-officedocument.wordprocessingml.document' OR mime_type LIKE 'application/msword' OR mime_type LIKE 'application/vnd.openxmlformats-officedocument.presentationml.presentation' OR mime_type LIKE 'application/vnd.ms-powerpoint' OR mime_type LIKE 'text/plain' OR mime_type LIKE 'text/html' OR mime_type LIKE 'application/rtf' OR  mime_type LIKE 'application/pdf'");
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            AllFragment fragment = weakReference.get();
            if (fragment == null) {
                return;
            }
            // Example: if onResume reloaded while the task was running, documents is now that
            // newer list rather than startFiles. loadedFiles is then dropped, and the adapter
            // wraps the onResume list.
            if (fragment.documents == startFiles) fragment.documents = loadedFiles;
            // A fresh adapter is always built here, replacing any adapter onResume made. The list
            // is then shown and the progress bar hidden.
            fragment.adapter = new FileHolderAdapter(fragment.hostActivity, fragment.documents, fragment);
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.progressBar.setVisibility(View.GONE);

        }
    }



}
