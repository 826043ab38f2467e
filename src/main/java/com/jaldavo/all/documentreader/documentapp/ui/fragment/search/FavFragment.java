/*
 * Shows the favourite files read from the database in a vertical list, and opens a tapped file
 * either directly or after an interstitial ad flow when the host is MainActivity. onCreateView
 * builds the view once and caches it, and onViewCreated links the shared search query to filtering
 * through FavFileListObserver. A local broadcast only sets reloadPending. The rebuild happens
 * later in onResume through refreshData, so a reload waits until the fragment is next resumed.
 * Without storage permission no database read is made: files is null after the first load and an
 * empty list after a refresh.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment.search;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.activities.MultiFunctionAdapter;
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity;
import com.jaldavo.all.documentreader.documentapp.base.BaseFragment;
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper;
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

import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;

public class FavFragment extends BaseFragment<FragmentRecyclerBinding> implements FileHolderClickListener {
    /**
     * A field initializer makes sure registerForActivityResult is called before the fragment is
     * created, as that API requires. This launcher is used only when the host is not MainActivity.
     */
    public final ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new MultiFunctionAdapter(2));
    public SearchViewModel searchViewModel;
    public View rootView;
    /**
     * refreshData replaces this list as a whole rather than changing it in place. It is null after
     * onCreateView when storage permission is missing.
     */
    public ArrayList<FileHolderModel> files;
    public EmptyRecyclerView recyclerView;
    public FileHolderAdapter adapter;
    public ProgressBar progressBar;
    public Activity activity;
    /**
     * Set by fileListReceiver and consumed once in onResume. When true, the favourites list is rebuilt
     * there.
     */
    public boolean reloadPending = false;

    /**
     * The activity passed here is overwritten in onAttach whenever the attaching context is an
     * Activity.
     */
    public FavFragment(Activity activity) {
        super(R.layout.fragment_recycler);
        this.activity = activity;
    }

    public final BroadcastReceiver fileListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is prefixed with the package name and must equal the filter built in onStart.
            if ((requireContext().getPackageName() + ".FILE_LIST_UPDATED").equals(intent.getAction())) {
                boolean shouldReload = intent.getBooleanExtra("RELOAD_DATA", false);
                if (shouldReload) {
                    boolean isReloadData = intent.getBooleanExtra("IS_RELOAD_DATA", false);
                    // The extra is copied as it is. A later broadcast with RELOAD_DATA true and
                    // IS_RELOAD_DATA false therefore clears a reload queued by an earlier one,
                    // while RELOAD_DATA false leaves the flag alone.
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
     * The platform re-creates fragments through a no-argument constructor. In that case activity
     * is filled only by onAttach.
     */
    public FavFragment() {
        super(R.layout.fragment_recycler);
    }

    @Override
    public void initViews() {

    }

    /**
     * Returns false until isAdded() holds. From Android 11 (API 30) the check is all-files access; below
     * that it is the WRITE_EXTERNAL_STORAGE runtime grant.
     */
    public boolean hasStoragePermission() {
        // This check also protects the pre-R branch, where requireActivity() would throw on a
        // detached fragment.
        if (!isAdded()) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            int result = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    public void onFileClicked(FileHolderModel file) {
        // Only a MainActivity host gets the ad flow and its launcher. Any other host opens the
        // file at once with this fragment's own launcher and false as the last argument.
        boolean isMainActivity = requireActivity() instanceof MainActivity;
        if (isMainActivity) {
            MainActivity mainActivity = (MainActivity) requireActivity();

            ArrayList<String> mediumPriority = new ArrayList<>();
            // With ads disabled the medium list stays empty, while the high list below always
            // holds one id.
            if (AdsConfig.adsEnabled) {
                mediumPriority.add(getString(R.string.inter_file_open_all_files));
            }

            ArrayList<String> highPriority = new ArrayList<>();
            highPriority.add(getString(R.string.inter_high));

            // All four checks must pass for the ad path. If any one fails, for example with no
            // network, the file opens straight away and lastAdShownTime is not stamped.
            if (ContextUtilsKt.isNetworkAvailable(requireActivity()) &&
                    ConsentHelper.getInstance(requireContext()).canRequestAds() &&
                    AdsConfig.Companion.isAdCooldownOver() && RemoteConfig.interFileOpenEnabled) {

                // FavAdCallback opens the file in onNextAction, so this branch makes no direct
                // open call.
                Admob.getInstance().loadAndShowInterWithNativeFullScreen(
                        requireActivity(), highPriority, mediumPriority, true,
                        new FavAdCallback(this, file, mainActivity));

            } else {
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
            // Replaces any activity given to the constructor, so file opens and database reads use
            // the current host.
            activity = (Activity) context;
        }
    }

    /**
     * Rebuilds the list from scratch by setting a new adapter over a new list, then swapping files
     * and adapter so that FavFileListObserver filters the new pair.
     */
    public void refreshData() {
        // Does nothing before onCreateView has found the RecyclerView, or when no activity is
        // known.
        if (recyclerView == null || activity == null) return;
        ArrayList<FileHolderModel> newFiles = hasStoragePermission()
                ? DbHelper.getInstance(activity).getFavoriteFiles()
                : new ArrayList<>();
        FileHolderAdapter newAdapter = new FileHolderAdapter(activity, newFiles, this);
        recyclerView.setAdapter(newAdapter);
        files = newFiles;
        adapter = newAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated and wired only once. A later onCreateView returns the cached
        // rootView as it is, keeping its adapter and listeners.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recycler, container, false);

            progressBar = rootView.findViewById(R.id.progressBar);
            recyclerView = rootView.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);

            // 1 is the vertical orientation, and false keeps the normal item order.
            LinearLayoutManager layoutManage = new LinearLayoutManager(getContext(), 1, false);
            recyclerView.setLayoutManager(layoutManage);
            recyclerView.setEmptyView(rootView.findViewById(R.id.empty_layout));
            // This database read runs on the main thread while the view is being created.
            files = hasStoragePermission() ? DbHelper.getInstance(activity).getFavoriteFiles() : null;
            adapter = new FileHolderAdapter(activity, files, this);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
            // The read above is synchronous, so the progress bar can be hidden straight away.
            progressBar.setVisibility(View.GONE);


            SmartRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.refreshLayout);

            ClassicsHeader refreshHeader = new ClassicsHeader(activity);
            refreshHeader.setAccentColor(getResources().getColor(R.color.md_theme_onSurface));
            swipeRefreshLayout.setRefreshHeader(refreshHeader);

            // Pull-to-refresh only redraws the current adapter. Broadcasts, handled in onResume,
            // are what reload the list.
            swipeRefreshLayout.setOnRefreshListener(new FavRefreshListener(this));
            // The view model comes from the owner requireActivity() returns. Fragments using that owner share
            // one search query.
            searchViewModel = (SearchViewModel) new ViewModelProvider(requireActivity()).get(Reflection.getOrCreateKotlinClass(SearchViewModel.class));

        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Create an IntentFilter and register the BroadcastReceiver
        IntentFilter filter = new IntentFilter(requireContext().getPackageName() + ".FILE_LIST_UPDATED");
        // Unregistering first keeps a single registration, since onStart runs each time the
        // fragment starts again. onDestroy removes it for good.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(fileListReceiver);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(fileListReceiver, filter);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Runs on every view creation, even when onCreateView returned the cached view. The
        // observer is bound to the current view lifecycle, so it is removed when that view is
        // destroyed.
        searchViewModel.searchResults.observe(getViewLifecycleOwner(), new FavFileListObserver(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared even when isAdded() or a missing view skips the reload, so it never fires
        // on a later call.
        if (reloadPending) {
            // refreshData has its own null checks on recyclerView and activity. isAdded() and
            // rootView are checked here as well.
            if (isAdded() && rootView != null && recyclerView != null) {
                refreshData();
            }
            reloadPending = false;
        }
    }
}
