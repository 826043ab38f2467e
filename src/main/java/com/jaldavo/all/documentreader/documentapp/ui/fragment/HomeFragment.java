/*
 * Shows the home screen: a one-column list of document types with file counts, shortcut rows and a
 * pull-to-refresh layout. onCreateView fills the adapter with nine types, each with a count of
 * zero. Each onResume with storage permission starts ListAllFileType, which counts files in the
 * background, stores a new list in typeModels and then diffs it into the adapter on the main
 * thread. Tapping a type opens ListFileActivity with that TypeFileModel, after an interstitial ad
 * when every ad condition holds.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.activities.ListFileActivity;
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity;
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper;
import com.jaldavo.all.documentreader.documentapp.data.models.TypeFileModel;
import com.jaldavo.all.documentreader.documentapp.listener.ItemClickListener;
import com.jaldavo.all.documentreader.documentapp.ui.adapter.MainTypeAdapter;
import com.jaldavo.all.documentreader.documentapp.ui.adapter.RecyclerViewItemDecoration;
import com.jaldavo.all.documentreader.documentapp.ui.adapter.TypeModelDiffCallBack;
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;
import com.jaldavo.all.documentreader.documentapp.util.EventBusHelper;
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.AppOpenManager;
import com.nlbn.ads.util.ConsentHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class HomeFragment extends Fragment implements ItemClickListener {

    public RecyclerView recyclerView;
    /**
     * Holds the newest counted list. ListAllFileType writes it off the main thread, so it matches
     * the adapter's items only after onPostExecute has run.
     */
    public ArrayList<TypeFileModel> typeModels = new ArrayList<>();
    public FrameLayout bannerContainer;
    public MainTypeAdapter typeAdapter;
    public GridLayoutManager gridLayoutManager;
    /**
     * The host must be MainActivity: onAttach casts any Activity context to it, and onCreateView,
     * onResume and onItemClick use this field without a null check.
     */
    public MainActivity mainActivity;
    public LinearLayout allFilesLayout,storageLayout;
    public SmartRefreshLayout refreshLayout;
    public ImageView headerIcon;

    /**
     * Read by FragmentActionRunnable code 0, which hides both views when there is no network, so
     * both must be found in onCreateView before that runnable runs.
     */
    public FrameLayout permissionBanner;
    public ViewGroup permissionPanel;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            this.mainActivity =(MainActivity) context;
        }

    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container , false);

        bannerContainer = v.findViewById(R.id.bannerContainer);

        recyclerView = v.findViewById(R.id.mainFileTypeList);

        // The vertical gap, in pixels, goes to RecyclerViewItemDecoration, which spaces the rows.
        int vertGapPx = getResources().getDimensionPixelSize(R.dimen.home_list_vert_gap);
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration(vertGapPx));
        recyclerView.setHasFixedSize(true);

        // A span count of 1 makes the grid a single column. The same manager is handed to
        // MainTypeAdapter.
        gridLayoutManager = new GridLayoutManager(getContext(), 1);

        // build the initial list of types, all with a count of 0
        ArrayList<TypeFileModel> initialTypes = new ArrayList<>();
        // Placeholder rows with the same nine ids, labels and icons that ListAllFileType builds,
        // each with a count of 0, so the list appears at once before counting finishes.
        initialTypes.add(new TypeFileModel(0, mainActivity.getResources().getString(R.string.all_file), "All", R.drawable.all_file_ico, 0));
        initialTypes.add(new TypeFileModel(1, mainActivity.getResources().getString(R.string.excel_file), ".XLS", R.drawable.excel_file_ico, 0));
        initialTypes.add(new TypeFileModel(2, mainActivity.getResources().getString(R.string.pdf_file), ".PDF", R.drawable.pdf_file_ico, 0));
        initialTypes.add(new TypeFileModel(3, mainActivity.getResources().getString(R.string.word_file), ".DOC", R.drawable.word_file_ico, 0));
        initialTypes.add(new TypeFileModel(4, mainActivity.getResources().getString(R.string.power_point_file), ".PPT", R.drawable.power_point_file_ico, 0));
        initialTypes.add(new TypeFileModel(5, mainActivity.getResources().getString(R.string.txt_file), ".TXT", R.drawable.txt_file_ico, 0));
        initialTypes.add(new TypeFileModel(6, mainActivity.getResources().getString(R.string.html_file), ".HTML", R.drawable.html_file_ico, 0));
        initialTypes.add(new TypeFileModel(7, mainActivity.getResources().getString(R.string.rtf_file), ".RTF", R.drawable.rtf_file_ico, 0));
        initialTypes.add(new TypeFileModel(8, mainActivity.getResources().getString(R.string.other_file), "", R.drawable.other_file_ico, 0));

        // type adapter
        typeAdapter = new MainTypeAdapter(mainActivity,gridLayoutManager,initialTypes);
        // A new HomeListener bound to this fragment serves adapter item clicks here, and another
        // one serves pull-to-refresh below.
        typeAdapter.setOnItemClickListener(new HomeListener(this));
        recyclerView.setAdapter(typeAdapter);
        recyclerView.setLayoutManager(gridLayoutManager);

        //initialize All file & Internal Storage Layouts
        allFilesLayout = v.findViewById(R.id.allFiles);
        storageLayout = v.findViewById(R.id.internalStorage);
        headerIcon = v.findViewById(R.id.ivIconHomeHeader);

        // click listeners
        headerIcon.setOnClickListener(new HomeActionClickListener(this, 0));
        v.findViewById(R.id.rl_background).setOnClickListener(new HomeActionClickListener(this, 1));
        allFilesLayout.setOnClickListener(new HomeActionClickListener(this, 2));
        storageLayout.setOnClickListener(new HomeActionClickListener(this, 3));

        permissionBanner = v.findViewById(R.id.permissionBanner);
        permissionPanel = v.findViewById(R.id.permissionPanel) ;

        // The NestedScrollView is scrolled to the top before the refresh header is set, so the
        // screen opens at its start.
        refreshLayout = v.findViewById(R.id.refreshLayout);
        ((NestedScrollView) v.findViewById(R.id.nestedScrollView)).fullScroll(View.FOCUS_UP);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mainActivity));
        refreshLayout.setOnRefreshListener(new HomeListener(this));

        return v;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unregisters the host context from EventBusHelper when the view goes away.
        // requireContext() still works here because the fragment is attached during onDestroyView.
        EventBusHelper.INSTANCE.unregister(requireContext());
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first permission and its result are read. The catch swallows anything thrown,
        // for example an index error when the arrays are empty because the request was
        // interrupted.
        try {
            String permission = permissions[0];
            int result = grantResults[0];
            if (result == PackageManager.PERMISSION_DENIED) {
                // permission denied permanently: offer the app settings screen
                boolean shouldShowRationale = shouldShowRequestPermissionRationale(permission);
                // A denial with no rationale to show means the system will not ask again. The only
                // route left is the app settings screen, offered in a dialog that cannot be
                // cancelled.
                if (!shouldShowRationale) {
                    Dialog dialog = new Dialog(requireContext(), R.style.TopDialog);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.request_permission_dialog);
                    TextView btnOpenSettings = dialog.findViewById(R.id.btnOpenSettings);
                    btnOpenSettings.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // AppOpenManager's app-resume handling is disabled for MainActivity
                            // before leaving for the settings screen.
                            AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package: URI points ACTION_APPLICATION_DETAILS_SETTINGS at this
                            // app's own details page, where the permission can be granted by hand.
                            Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Counts are reloaded on every resume, so files added while the user was away show up on
        // return. Without storage permission no query runs and the adapter keeps its current list.
        if (AppUtils.hasStoragePermission(mainActivity)) {
            ListAllFileType listAllFileType = new ListAllFileType(this);
            // THREAD_POOL_EXECUTOR lets counting tasks from several resumes run at the same time
            // instead of queuing. Each task builds and publishes its own list.
            listAllFileType.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // hide the banner containers when there is no network
        Handler handler = new Handler(Looper.getMainLooper());
        // The check is posted to the main looper instead of run directly, so it runs after the
        // current message, once the view is in place.
        handler.post(new FragmentActionRunnable(0,this));

    }




    @Override
    public final void onItemClick(TypeFileModel typeFileModel) {
        // Without storage permission a tap on a type does nothing.
        if (!AppUtils.hasStoragePermission(mainActivity)) {
            return;
        }
        // The interstitial is shown only when all six conditions hold: network up, consent allows
        // ads, cooldown over, RemoteConfig.hasAdCallBack set, full ads enabled and an ad already
        // loaded. If any fails, the list opens at once.
        if (AdsConfig.Companion.isNetworkConnected(requireContext())
                && ConsentHelper.getInstance(requireContext()).canRequestAds()
                && AdsConfig.Companion.isAdCooldownOver()
                && RemoteConfig.hasAdCallBack
                && AdsConfig.Companion.isFullAdsEnabled()
                && AdsConfig.homeInterAd != null) {

             Admob.getInstance().showInterAds(requireContext(), AdsConfig.homeInterAd, new AdCallback() {
                @Override
                public void onAdClosedByUser() {
                    super.onAdClosedByUser();
                    // Closing the ad restarts the cooldown and clears the used ad. It then loads
                    // the next ad so that homeInterAd can be ready for a later tap.
                    AdsConfig.lastAdShownTime = System.currentTimeMillis();
                    AdsConfig.homeInterAd = null;
                    AdsConfig.Companion.loadInterHomeAd(requireContext());
                }

                @Override
                public void onNextAction() {
                    super.onNextAction();
                    Intent intent = new Intent(getContext(), ListFileActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing ListFileActivity in the task
                    // instead of stacking a new one. The chosen TypeFileModel travels as
                    // KEY_SELECTED_FILE_FORMAT.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("KEY_SELECTED_FILE_FORMAT", typeFileModel);
                    startActivity(intent);
                }
            });

        } else {
            // Go directly if ad not available or cooldown not reached
            Intent intent = new Intent(getContext(), ListFileActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("KEY_SELECTED_FILE_FORMAT", typeFileModel);
            startActivity(intent);
        }
    }

    // counts the files of every type in the background, then updates the adapter
    public static class ListAllFileType extends AsyncTask<Void, Void, Void> {
        /**
         * Held weakly so that a task outliving the fragment does not keep it in memory.
         * doInBackground and onPostExecute check it for null.
         */
        public final WeakReference<HomeFragment> fragmentRef;
        public ListAllFileType( HomeFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Resets typeModels to an empty list on the main thread before counting starts.
            // doInBackground later assigns the full list.
            fragmentRef.get().typeModels = new ArrayList<>();
        }

        @Override
        public final Void doInBackground(Void... voids) {
            HomeFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return null;
            }
            // Each count is the size of the list AppUtils.loadFileList returns for a mime_type
            // selection. The all-files selection ORs together the ten mime types split up by the
            // type queries below. A refresh runs eight file queries plus one database read.
            int allFilesCount = AppUtils.loadFileList(fragment.mainActivity, "mime_type LIKE 'application/vnd.openxmlformats-officedocument.spreadsheetml.sheet' OR mime_type LIKE 'application/vnd.ms-excel' OR mime_type LIKE 'application/vnd.openxmlformats-officedocument.wordprocessingml.document' OR mime_type LIKE 'application/msword' OR mime_type LIKE 'application/vnd.openxmlformats-officedocument.presentationml.presentation' OR mime_type LIKE 'application/vnd.ms-powerpoint' OR mime_type LIKE 'text/plain' OR mime_type LIKE 'text/html' OR mime_type LIKE 'application/rtf' OR  mime_type LIKE 'application/pdf'").size();
            int pdfFileCount = AppUtils.loadFileList(fragment.mainActivity, "mime_type LIKE 'application/pdf'").size();
            int wordFileCount = AppUtils.loadFileList(fragment.mainActivity, "mime_type LIKE 'application/vnd.openxmlformats-officedocument.wordprocessingml.document' OR mime_type LIKE 'application/msword'").size();
            int excelFileCount = AppUtils.loadFileList(fragment.mainActivity, "mime_type LIKE 'application/vnd.openxmlformats-officedocument.spreadsheetml.sheet' OR mime_type LIKE 'application/vnd.ms-excel'").size();
            int pptFileCount = AppUtils.loadFileList(fragment.mainActivity, "mime_type LIKE 'application/vnd.openxmlformats-officedocument.presentationml.presentation' OR mime_type LIKE 'application/vnd.ms-powerpoint'").size();
            int htmlFileCount = AppUtils.loadFileList(fragment.mainActivity, "mime_type LIKE 'text/html'").size();
            int txtFileCount = AppUtils.loadFileList(fragment.mainActivity, "mime_type LIKE 'text/plain'").size();
            int rtfFileCount = AppUtils.loadFileList(fragment.mainActivity, "mime_type LIKE 'application/rtf'").size();
            // The last row, id 8, shows the number of recent files from DbHelper, not a mime-type
            // count.
            int myFilesCount = DbHelper.getInstance(fragment.mainActivity).getRecentFiles().size();


            // The list keeps the placeholder order and ids 0 to 8, so each row lines up with its
            // placeholder by position.
            ArrayList<TypeFileModel> typeModels = new ArrayList<>();
            typeModels.add(new TypeFileModel(0, fragment.mainActivity.getResources().getString(R.string.all_file), "ALL", R.drawable.all_file_ico, allFilesCount));
            typeModels.add(new TypeFileModel(1, fragment.mainActivity.getResources().getString(R.string.excel_file), ".XLS", R.drawable.excel_file_ico, excelFileCount));
            typeModels.add(new TypeFileModel(2, fragment.mainActivity.getResources().getString(R.string.pdf_file), ".PDF", R.drawable.pdf_file_ico, pdfFileCount));
            typeModels.add(new TypeFileModel(3, fragment.mainActivity.getResources().getString(R.string.word_file), ".DOC", R.drawable.word_file_ico, wordFileCount));
            typeModels.add(new TypeFileModel(4, fragment.mainActivity.getResources().getString(R.string.power_point_file), ".PPT", R.drawable.power_point_file_ico, pptFileCount));
            typeModels.add(new TypeFileModel(5, fragment.mainActivity.getResources().getString(R.string.txt_file), ".TXT", R.drawable.txt_file_ico, txtFileCount));
            typeModels.add(new TypeFileModel(6, fragment.mainActivity.getResources().getString(R.string.html_file), ".HTML", R.drawable.html_file_ico, htmlFileCount));
            typeModels.add(new TypeFileModel(7, fragment.mainActivity.getResources().getString(R.string.rtf_file), ".RTF", R.drawable.rtf_file_ico, rtfFileCount));
            typeModels.add(new TypeFileModel(8, fragment.mainActivity.getResources().getString(R.string.other_file), "", R.drawable.other_file_ico, myFilesCount));

            // Assigned on the worker thread. onPostExecute reads it on the main thread after this
            // method returns.
            fragment.typeModels = typeModels;
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            HomeFragment fragment = fragmentRef.get();
            // isAdded() skips the update when the fragment was detached while counting.
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
            // Diffs the adapter's current items against the new list and sends the changes as item
            // notifications. The adapter then takes the new list, and notifyDataSetChanged rebinds
            // every row.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TypeModelDiffCallBack(fragment.typeAdapter.items,fragment.typeModels));
            diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(fragment.typeAdapter));
            fragment.typeAdapter.items = fragment.typeModels;
          fragment.typeAdapter.notifyDataSetChanged();
        }

    }

}
