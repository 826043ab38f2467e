/*
 * Lists PDF files from a media-store query in a searchable list, with an optional bottom native
 * ad. All setup happens in initViews: the ad, a back handler that may show the home interstitial
 * before closing, the query feeding the adapter, button handlers and a search filter. The
 * adapter's files list is what the screen shows, and filesBackup is the unfiltered source the
 * search rebuilds it from. Other classes read adapter directly, so it must be built before their
 * callbacks run.
 */
package com.jaldavo.all.documentreader.documentapp.ui.split_pdf

import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.FileSelectCallback
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.databinding.ActivitySplitPdfBinding
import com.jaldavo.all.documentreader.documentapp.databinding.AdsNativeBotHorizontalMediaLeftBinding
import com.jaldavo.all.documentreader.documentapp.extentions.hideView
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.jaldavo.all.documentreader.documentapp.extentions.showView
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.AppUtils
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import java.util.Locale

class SplitPDFActivity : BaseActivityV2<ActivitySplitPdfBinding>() {
    /**
     * Replaced by a new list from the query in initViews rather than refilled; the adapter
     * receives that new list.
     */
    var pdfFiles: ArrayList<FileHolderModel> = arrayListOf()
    /**
     * Null until initViews builds it; the preview callback reads its files.
     */
    var adapter: SplitFileAdapter? = null

    override fun createBinding(): ActivitySplitPdfBinding  = ActivitySplitPdfBinding.inflate(LayoutInflater.from(this))


    override fun initViews() {
        // The native ad loads only when there is a network connection, ads may be requested and
        // the merge-native flag is on; otherwise the ad area is hidden.
        if (AdsConfig.isNetworkConnected(this) && ConsentHelper.getInstance(this).canRequestAds() && AdsConfig.nativeMergeEnabled) {
            binding?.adLayout.showView()
            AdsConfig.loadNativeAdWithFallback(this, listOf(getString(R.string.native_merge)), object : NativeCallback() {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    val nativeBinding = AdsNativeBotHorizontalMediaLeftBinding.inflate(LayoutInflater.from(this@SplitPDFActivity))

                    if (AdsConfig.isFullAdsEnabled()) {
                        nativeBinding.mediaContainer.setBackgroundResource(R.drawable.bkg_media_content_native_full)
                    } else {
                        nativeBinding.mediaContainer.setBackgroundResource(R.drawable.bkg_media_content_native_boarding)
                    }

                    // Clearing first leaves the container holding just the newly inflated ad view.
                    binding?.adContainer?.removeAllViews()
                    val adView: NativeAdView = nativeBinding.nativeAdView
                    binding?.adContainer?.addView(adView)
                    Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)

                }
                // On failure the container is emptied, but the ad layout stays visible.
                override fun onAdFailedToLoad() {
                    binding?.adContainer?.removeAllViews()
                }
            })
        } else {
            binding?.adLayout.hideView()
        }
        // Registered with this activity as its lifecycle owner, so the callback is removed when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handler code 3 goes to the ad callback, which invokes it with true after the ad.
                val callback: (Any?) -> Unit = SplitPdfClickHandler(this@SplitPDFActivity, 3)
                // Show the interstitial before leaving when ads are allowed
                if (
                    AdsConfig.isNetworkConnected(this@SplitPDFActivity) &&
                    ConsentHelper.getInstance(this@SplitPDFActivity).canRequestAds() &&
                    AdsConfig.homeInterAd != null &&
                    AdsConfig.isAdCooldownOver()
                    && AdsConfig.isFullAdsEnabled()
                    && RemoteConfig.interHomeEnabled
                ) {
                    Admob.getInstance().showInterAds(
                        this@SplitPDFActivity,
                        AdsConfig.homeInterAd,
                        InterBackAdCallback(callback, this@SplitPDFActivity)
                    )
                } else {
                    // If any check fails, the screen closes at once without running the code-3
                    // handler.
                    finish()
                }
            }

        })

        pdfFiles.clear()
        // Without wildcards the LIKE acts as an equality test, case-insensitive for ASCII in
        // SQLite, so only rows typed application/pdf come back.
        pdfFiles = AppUtils.loadFileList(this, MediaStore.Files.FileColumns.MIME_TYPE + " LIKE 'application/pdf'")
        // Selection events from the list go to FileSelectCallback with code 1.
        adapter = SplitFileAdapter(this, pdfFiles, FileSelectCallback(this, 1))

        binding?.recyclerView?.apply {
            adapter = this@SplitPDFActivity.adapter
            layoutManager = LinearLayoutManager(this@SplitPDFActivity)
        }

        // Both buttons share one handler class, told apart by codes 0 and 1; the system back press
        // uses code 3.
        binding?.backButton?.setOnUnDoubleClickListener(callback =  SplitPdfClickHandler(this, 0))
        binding?.actionButton?.setOnUnDoubleClickListener(callback = SplitPdfClickHandler(this, 1))

        // Each keystroke rebuilds adapter.files from filesBackup, so the backup must hold the full
        // list.
        binding!!.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                adapter?.let { adapter ->
                    val text = s.toString()
                    adapter.files.clear()
                    // Empty text restores every file. For example, with a backup of [Report.pdf,
                    // notes.pdf], the query 'REP' keeps only Report.pdf.
                    if (text.isEmpty()) {
                        adapter.files.addAll(adapter.filesBackup)
                    } else {
                        // Only the query is trimmed, so ' rep ' becomes 'rep'. A whitespace-only
                        // query is not empty here, trims to an empty string, and then matches
                        // every name through contains.
                        val query = text.lowercase(Locale.getDefault()).trim()
                        val filteredFiles = ArrayList<FileHolderModel>()
                        for (file in adapter.filesBackup) {
                            // Both sides are lowercased in the default locale, so matching ignores
                            // case.
                            if (file.name.lowercase(Locale.getDefault()).contains(query)) {
                                filteredFiles.add(file)
                            }
                        }
                        adapter.files.addAll(filteredFiles)
                    }
                    // A full refresh is used because any number of rows may have changed.
                    adapter.notifyDataSetChanged()
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })


    }

    override fun initData() {

    }

    override fun initListeners() {

    }
    companion object {
        const val defaultPosition = 0
    }


}
