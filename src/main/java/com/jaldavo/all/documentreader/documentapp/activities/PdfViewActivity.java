/*
 * Displays a PDF file whose path and name come from the launching Intent's extras. initViews reads
 * those extras and the swipe-direction preference. initData records the path in DbHelper and makes
 * the first reloadPdf call, and the password prompt calls reloadPdf again with the typed password,
 * so pdfSource, password and swipeHorizontal are the state every load shares. A tap on the page
 * toggles the controls, and hide() uses hideHandler to schedule the rest of the hiding, which
 * onDestroy clears. Back presses go to PdfViewBackCallback, which uses IS_FROM_MAIN to choose
 * between the ad path and going to MainActivity.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils;
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper;
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityPdfViewBinding;
import com.nlbn.ads.util.AppOpenManager;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;

/**
 * The PDF viewer.
 */
@AndroidEntryPoint
public class PdfViewActivity extends Hilt_PdfViewActivity<ActivityPdfViewBinding> {
    public static int defaultIndex = 0;
    public String filePath;
    public String fileName;
    public PdfViewActivity context;
    /**
     * Set once in initData and reused by each later reload, such as the one after a password is
     * typed.
     */
    public File pdfSource;
    /**
     * Null until the password prompt is submitted; every reload passes the current value to the
     * viewer.
     */
    public String password;
    /**
     * Read from preferences in initViews; true loads with FitPolicy.HEIGHT and page snapping,
     * false with FitPolicy.WIDTH and free scrolling.
     */
    public boolean swipeHorizontal;
    public boolean controlsVisible = true;
    public boolean autoHide = true;
    /**
     * Bound to the main looper so the posted runnables touch views on the UI thread.
     */
    public final Handler hideHandler = new Handler(Looper.getMainLooper());
    public final PdfViewDelayedRunnable hideRunnable = new PdfViewDelayedRunnable(this, 0);
    public final Runnable showPartRunnable = new PdfViewDelayedRunnable(this, 1);
    public final Runnable hidePartRunnable = new PdfViewDelayedRunnable(this, 2);

    @Override
    public final ActivityPdfViewBinding createBinding() {
        return ActivityPdfViewBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initViews() {
        context = this;
        Intent intent = getIntent();
        // Used as a file-system path by initData; when the extra is missing, nothing is loaded or
        // recorded.
        filePath = intent.getStringExtra("KEY_SELECTED_FILE_URI");
        fileName = intent.getStringExtra("KEY_SELECTED_FILE_NAME");
        binding.txtFileName.setText(fileName);
        binding.txtFileName.setSelected(true);
        swipeHorizontal = SharedPreferenceUtils.getInstance(this).preferences.getBoolean("prefs_swipe_horizontal_enabled", false);
        binding.moreIcon.setImageResource(swipeHorizontal ? R.drawable.ic_outline_swipe_enable_24 : R.drawable.ic_outline_swipe_disable_24px);
        binding.titleText.setText(swipeHorizontal ? R.string.horizontal : R.string.vertical);

        // Remote config is fetched only when this extra is set; otherwise this screen does no
        // fetch.
        if (intent.getBooleanExtra("FROM_OPEN_OTHER", false)) {
            CompletableFuture<Object> openAdJob = new CompletableFuture<>();
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            // With a 3600-second minimum interval, a fetch within an hour of the last one returns
            // cached values.
            remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600).build());
            // These defaults answer reads until fetched values are activated.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigFetchListener(remoteConfig, openAdJob, 1));
        }
    }

    @Override
    public final void initData() {
        if (filePath == null) return;
        pdfSource = new File(filePath);
        // The path is recorded before loading, so a file that then fails to open is still
        // recorded.
        DbHelper.getInstance(this).addFile(filePath);
        reloadPdf(pdfSource, 0, swipeHorizontal, swipeHorizontal ? FitPolicy.HEIGHT : FitPolicy.WIDTH);
    }

    @Override
    public final void initListeners() {
        ArrayList<String> items = new ArrayList<>();
        items.add(getString(R.string.native_back_new));
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this,
                new PdfViewBackCallback(this, getIntent().getBooleanExtra("IS_FROM_MAIN", false), items));
        binding.ivBack.setOnClickListener(new PdfActionClickListener(this, 8));
        binding.infoIcon.setOnClickListener(new PdfActionClickListener(this, 0));
        binding.progressLayout.setOnClickListener(new PdfActionClickListener(this, 3));
        binding.printIcon.setOnClickListener(new PdfActionClickListener(this, 4));
        binding.gotoPageIcon.setOnClickListener(new PdfActionClickListener(this, 5));
        binding.thumbnailIcon.setOnClickListener(new PdfActionClickListener(this, 6));
        binding.moreIcon.setOnClickListener(new PdfActionClickListener(this, 7));
    }

    /** Loads the document into the view at the given page; a tap on a page shows or hides the controls. */
    public final void reloadPdf(File source, int page, boolean swipeHorizontal, FitPolicy fitPolicy) {
        binding.loadingBar.setVisibility(View.VISIBLE);
        // One listener object receives the load, page-change and error events.
        PdfViewListener listener = new PdfViewListener(this);
        // Created once per reload; every tap on the loaded document reuses it.
        PdfActionClickListener toggle = new PdfActionClickListener(this, 2);
        binding.pdfView.fromFile(source)
                .password(password)
                .defaultPage(page)
                .swipeHorizontal(swipeHorizontal)
                .pageSnap(swipeHorizontal)
                .pageFling(swipeHorizontal)
                .autoSpacing(swipeHorizontal)
                .pageFitPolicy(fitPolicy)
                .onLoad(listener)
                .onPageChange(listener)
                .onError(listener)
                .onTap(event -> {
                    toggle.onClick(binding.pdfView);
                    // Returning true marks the tap as handled here.
                    return true;
                })
                .load();
    }

    /** Hides the controls now and the system bars shortly after. */
    public final void hide() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.hide();
        binding.controlsLayout.setVisibility(View.GONE);
        controlsVisible = false;
        // Dropping any pending showPartRunnable keeps an earlier queued show from running after
        // this hide.
        hideHandler.removeCallbacks(showPartRunnable);
        hideHandler.postDelayed(hidePartRunnable, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK and non-null data moves the view; the page_pdf
        // value goes to jumpTo as it is, or 0 when the extra is absent.
        if (requestCode == 3432434 && resultCode == RESULT_OK && data != null) {
            binding.pdfView.jumpTo(data.getIntExtra("page_pdf", 0));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppOpenManager.getInstance().enableAppResumeWithActivity(PdfViewActivity.class);
    }

    @Override
    public void onDestroy() {
        // Removing every pending runnable first keeps them from running against the view that is
        // recycled on the next line.
        hideHandler.removeCallbacksAndMessages(null);
        // Releases the document the view has open.
        binding.pdfView.recycle();
        super.onDestroy();
    }
}
