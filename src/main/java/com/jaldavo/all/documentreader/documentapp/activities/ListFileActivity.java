/*
 * Shows the documents of one chosen format, or the recent-files list, and opens a viewer when one
 * is tapped. initData reads the format from the intent, and initViews sets up the banner and an
 * empty list. Each onResume reloads: for a format, GetDocument queries on a worker thread and
 * installs a new adapter on the main thread; without one, recent files come straight from
 * DbHelper. Sort callbacks reorder the files list in place and refresh the adapter. A tap may show
 * an interstitial first, and back presses go through ListFileBackCallback.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2;
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils;
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper;
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.data.models.TypeFileModel;
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityListFileBinding;
import com.jaldavo.all.documentreader.documentapp.listener.FileHolderClickListener;
import com.jaldavo.all.documentreader.documentapp.listener.SortByListener;
import com.jaldavo.all.documentreader.documentapp.ui.adapter.FileHolderAdapter;
import com.jaldavo.all.documentreader.documentapp.ui.dialog.RatingDialogListener;
import com.jaldavo.all.documentreader.documentapp.ui.dialog.SortByDialog;
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig;
import com.jaldavo.all.documentreader.documentapp.util.AdsInter;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig;
import com.jaldavo.all.documentreader.documentapp.util.ContextUtilsKt;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.AppOpenManager;
import com.nlbn.ads.util.ConsentHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Acts as its own sort, file-click and rating listener, so the dialogs and the adapter call
 * straight back into it.
 */
public class ListFileActivity
        extends BaseActivityV2<ActivityListFileBinding>
        implements SortByListener, FileHolderClickListener, RatingDialogListener {
    /**
     * Matches format type 0, for which GetDocument ORs every supported MIME type into one query.
     */
    public static final int ALL_TYPES = 0;

    /**
     * Replaced on every load and null until the first load finishes, hence the null checks in the
     * sort callbacks.
     */
    public FileHolderAdapter adapter;

    /**
     * Chosen format: its type picks the query, its name sets the title and its color sets the
     * empty-view background.
     */
    public TypeFileModel fileType;

    /**
     * List currently shown; each load replaces it with a new list rather than adding to it, and
     * sorting reorders it in place.
     */
    public ArrayList files;

    /**
     * Set from fileType.type on resume, or to 8 for the recent-files list, the same value
     * GetDocument treats as the database source.
     */
    public int filterType = 0;

    /**
     * Passed to the file viewer; its result callback is empty, so any result the viewer returns is
     * ignored.
     */
    public final ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
    });

    //region BASEACTIVITYV2
    @Override
    public final ActivityListFileBinding createBinding() {
        return ActivityListFileBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initData() {
        // The extra KEY_SELECTED_FILE_FORMAT is required: if it is absent, fileType stays null and
        // requireNonNull below throws NullPointerException.
        if (getIntent() != null) {
            fileType =
                    (TypeFileModel)
                            getIntent()
                                    .getSerializableExtra(
                                            "KEY_SELECTED_FILE_FORMAT");
        }
        binding.titleText.setText(
                Objects.requireNonNull(fileType)
                        .name);
        // Selection is what lets a TextView scroll a long title as a marquee, when its ellipsize
        // mode allows it.
        binding.titleText.setSelected(true);
        binding.emptyLayout.setBackgroundColor(
                ContextCompat.getColor(
                        this,
                        fileType.color));
    }

    @Override
    public final void initListeners() {
        // A one-item list holding the app name, handed to the back callback.
        final ArrayList<String> items =
                new ArrayList<>();
        items.add(getString(R.string.app_name));
        ListFileBackCallback onBackPressedCallback = new ListFileBackCallback(this, items);
        // Registering with this activity as lifecycle owner removes the callback automatically
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(ListFileActivity.this, onBackPressedCallback);
        binding.backImage.setOnClickListener(v -> finish());
        binding.searchImage.setOnClickListener(
                v -> {
                    // The dialog gets whatever adapter is current at tap time, which is null
                    // before the first load completes.
                    SearchDialog searchDialog =
                            new SearchDialog(ListFileActivity.this, adapter);
                    searchDialog.show();
                });
        binding.menuImage.setOnClickListener(
                v -> {
                    MoreDialog moreDialog = new MoreDialog(ListFileActivity.this);
                    moreDialog.show();
                });
        binding.sortImage.setOnClickListener(
                v -> {
                    SortByDialog sortByDialog =
                            new SortByDialog(ListFileActivity.this, ListFileActivity.this);
                    sortByDialog.show();
                });
    }

    @Override
    public final void initViews() {
        // Requests the home interstitial; onFileClicked shows an ad only if AdsConfig.homeInterAd
        // is set by the time of a tap.
        AdsConfig.Companion.loadInterHomeAd(this);
        AdsInter.interEnabled = false;

        // The banner loads only when online and enabled remotely; otherwise its container is set
        // to GONE so it takes no space.
        if (ContextUtilsKt.isNetworkConnected(ListFileActivity.this)
                && RemoteConfig.bannerEnabled) {

            BannerPlugin.Config config = new BannerPlugin.Config();
            config.defaultAdUnitId =
                    getString(R.string.banner_all);
            config.defaultBannerType = BannerPlugin.BannerType.Adaptive;
            Admob.getInstance()
                    .loadBannerPlugin(
                            ListFileActivity.this,
                            binding.rootFrame,
                            binding.bannerControl.loadingLayout,
                            config);

        } else {

            binding.rootFrame.setVisibility(View.GONE);
        }
        binding.fileList.setHasFixedSize(true);
        // Orientation 1 is LinearLayoutManager.VERTICAL, with no reversed layout.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        binding.fileList.setLayoutManager(linearLayoutManager);
        binding.fileList.setEmptyView(findViewById(R.id.empty_layout));
        // Starts empty so the sort callbacks have a list to work on before any load completes.
        files = new ArrayList<>();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdsInter.nativeEnabled = false;
        // Reloading in onResume rather than once at creation refreshes the list every time the
        // user returns, for example from a viewer.
        if (fileType != null) {
            filterType = fileType.type;
            // A new task is needed each time because an AsyncTask runs only once. The weak
            // reference lets a closed activity be collected while the query runs.
            GetDocument getDocument = new GetDocument();
            getDocument.activityRef = new WeakReference<>(this);
            getDocument.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } else {
            // Without a format, the recent-files list is loaded synchronously on the main thread
            // and shown at once.
            DbHelper dbHelper = DbHelper.getInstance(this);
            if (files != null) {
                files.clear();
            }
            files = dbHelper.getRecentFiles();
            filterType = 8;
            adapter =
                    new FileHolderAdapter(
                            ListFileActivity.this,
                            files,
                            ListFileActivity.this);
            binding.fileList.setAdapter(adapter);
            binding.fileList.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
        }
        AppOpenManager.getInstance().enableAppResumeWithActivity(ListFileActivity.class);
        Log.d("ttn", " " + SharedPreferenceUtils.getInstance(this).prefs.getInt("count_item", 1));
        Log.d("ttn", " " + SharedPreferenceUtils.getInstance(this).prefs.getBoolean("rate", false));
    }

    //endregion

    //region IMPLEMENT INTERFACE
    @Override
    public final void onSortByName() {
        // Reorders files in place, then asks the adapter, if one exists, to redraw every row.
        files.sort(FileHolderModel.categoryOther);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public final void onSortByDate() {
        files.sort(FileHolderModel.nameComparator);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public final void onSortBySize() {
        files.sort(FileHolderModel.categoryImage);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public final void onSortByType() {
        files.sort(FileHolderModel.categoryDocument);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public final void onSortByExtension() {
        files.sort(FileHolderModel.categoryFolder);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public final void onFileClicked(FileHolderModel model) {
        // Called before the branch below, so it runs whether or not an ad is shown.
        SharedPreferenceUtils.getInstance(this).increaseCount();

        long currentTimeSeconds = System.currentTimeMillis() / 1000;

        // Any failed condition opens the file at once with no ad: offline, cooldown not over, no
        // consent to request ads, no loaded home ad, or the ad disabled remotely.
        if (!ContextUtilsKt.isNetworkConnected(this)
                || !AdsConfig.Companion.isAdCooldownOver()
                || !ConsentHelper.getInstance(this).canRequestAds()
                || AdsConfig.homeInterAd == null
                || !RemoteConfig.interHomeEnabled) {

            AppUtils.openFileViewer(ListFileActivity.this, model, launcher, false);
            return;
        }

        // The file is opened later by ListFileOpenAdCallback.onNextAction, after the ad flow hands
        // control back.
        Admob.getInstance()
                .showInterAds(
                        this,
                        AdsConfig.homeInterAd,
                        new ListFileOpenAdCallback(this, model));
    }

    @Override
    public final void onDismissed() {
        // A dismissed rating dialog bumps the same stored count as a file tap.
        SharedPreferenceUtils.getInstance(this).increaseCount();
    }

    @Override
    public final void onRatingSubmitted() {
    }

    /**
     * Loads the list for fileType on a thread-pool thread, then builds and installs a fresh
     * adapter on the main thread.
     */
    public static class GetDocument extends AsyncTask<Void, Void, Void> {
        /**
         * Holds the activity weakly; onResume sets it before execution.
         */
        public WeakReference activityRef;

        @Override
        public final Void doInBackground(Void ... params) {
            ListFileActivity activity = (ListFileActivity) activityRef.get();
            if (activity == null) return null;
            // SQL selection on the mime_type column; it stays empty only in the database case.
            String selection = "";
            // Types: 1 spreadsheet, 2 PDF, 3 word-processing, 4 presentation, 5 plain text, 6
            // HTML, 7 RTF, 0 all ten of these patterns, and 8 recent files from the database. Any
            // other value throws.
            switch (activity.fileType.type) {
                case 3:
                    selection =
                            "mime_type LIKE 'application/vnd.openxmlformats-officedocument.wordprocessingml.document'"
                                    + " OR mime_type LIKE 'application/msword'";
                    break;
                case 1:
                    selection =
                            "mime_type LIKE 'application/vnd.openxmlformats-officedocument.spreadsheetml.sheet'"
                                    + " OR mime_type LIKE 'application/vnd.ms-excel'";
                    break;
                case 4:
                    selection =
                            "mime_type LIKE 'application/vnd.openxmlformats-officedocument.presentationml.presentation'"
                                    + " OR mime_type LIKE 'application/vnd.ms-powerpoint'";
                    break;
                case 2:
                    selection = "mime_type LIKE 'application/pdf'";
                    break;
                case 5:
                    selection = "mime_type LIKE 'text/plain'";
                    break;
                case 6:
                    selection = "mime_type LIKE 'text/html'";
                    break;
                case 7:
                    selection = "mime_type LIKE 'application/rtf'";
                    break;
                // Example: type 0 joins all ten MIME patterns with OR, so a single query returns
                // every supported document kind.
                case 0:
                    selection =
                            "mime_type LIKE 'application/vnd.openxmlformats-officedocument.spreadsheetml.sheet'"
                                    + " OR mime_type LIKE 'application/vnd.ms-excel'"
                                    + " OR mime_type LIKE 'application/vnd.openxmlformats-officedocument.wordprocessingml.document'"
                                    + " OR mime_type LIKE 'application/msword'"
                                    + " OR mime_type LIKE 'application/vnd.openxmlformats-officedocument.presentationml.presentation'"
                                    + " OR mime_type LIKE 'application/vnd.ms-powerpoint'"
                                    + " OR mime_type LIKE 'text/plain'"
                                    + " OR mime_type LIKE 'text/html'"
                                    + " OR mime_type LIKE 'application/rtf'"
                                    + " OR  mime_type LIKE 'application/pdf'";
                    break;
                case 8:
                    // list comes from the database, no MIME filter
                    activity.files =
                            DbHelper.getInstance(activity).getRecentFiles();
                    selection = "";
                    break;
                default:
                    // An unknown type is not tolerated; the exception escapes doInBackground and
                    // the list is never shown.
                    throw new IllegalStateException(
                            "Unexpected value: "
                                    + activity.fileType.type);
            }
            // The query is skipped for type 8, which keeps the database list set above.
            if (!selection.isEmpty())
                activity.files =
                        AppUtils.loadFileList(activity, selection);
            // When the query or the database gives null or nothing, files falls back to
            // AppUtils.createTemplateFiles for this type.
            if (activity.files == null
                    || activity.files.isEmpty()) {
                activity.files =
                        AppUtils.createTemplateFiles(
                                activity,
                                activity.fileType.type);
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Checked again because the activity may have been collected while the background work
            // ran.
            ListFileActivity activity = (ListFileActivity) activityRef.get();
            if (activity == null) return;
            // A new adapter is built because files now refers to a different list object.
            activity.adapter =
                    new FileHolderAdapter(
                            activity,
                            activity.files,
                            activity);
            activity
                    .binding
                    .fileList
                    .setAdapter(activity.adapter);
            // Swaps the progress bar for the list once the data is in place.
            activity.binding.fileList.setVisibility(View.VISIBLE);
            activity.binding.progressBar.setVisibility(View.GONE);
        }
    }
}
