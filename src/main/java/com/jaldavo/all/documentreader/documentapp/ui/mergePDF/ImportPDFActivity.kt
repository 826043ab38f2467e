/*
 * Lets the user pick PDFs for merging from the files AppUtils.loadFileList returns, with a search
 * box that narrows the list by name. initViews wires everything: it loads an optional native ad,
 * routes back presses through showInterBack, fills pdfFiles and builds an ImportFileAdapter over
 * that same list. Tapping a row toggles the model's isFolder flag and adds the model to or removes
 * it from pendingFiles. The buttons and the back press hand control to ImportActionCallback
 * objects built with this activity and a numeric code.
 */
package com.jaldavo.all.documentreader.documentapp.ui.mergePDF

import callbacks.ImportActionCallback
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityImportPdfBinding
import com.jaldavo.all.documentreader.documentapp.databinding.AdsNativeBotHorizontalMediaLeftBinding
import com.jaldavo.all.documentreader.documentapp.extentions.hideView
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.jaldavo.all.documentreader.documentapp.extentions.showView
import com.jaldavo.all.documentreader.documentapp.listener.SelectFileListener
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.AppUtils
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import java.util.Locale

class ImportPDFActivity :
    BaseActivityV2<ActivityImportPdfBinding>() {

    /**
     * Null until initViews builds it; the toggle and search handlers reach it with safe calls.
     */
    private var adapter: ImportFileAdapter? = null
    /**
     * After initViews this is the same list object as adapter.items, so the search rewrites its
     * contents.
     */
    var pdfFiles = arrayListOf<FileHolderModel>()
    /**
     * A model is added when its flag turns true and removed when it turns false, so the list keeps
     * checked files in the order they were checked.
     */
    var pendingFiles = arrayListOf<FileHolderModel>()
    override fun createBinding(): ActivityImportPdfBinding {
        return ActivityImportPdfBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        // Each control gets its own code (0, 1, 2), and the back press uses 3.
        binding?.backButton?.setOnUnDoubleClickListener(ImportActionCallback(this, 0))
        binding?.closeButton?.setOnUnDoubleClickListener(ImportActionCallback(this, 1))
        binding?.confirmText?.setOnUnDoubleClickListener(ImportActionCallback(this, 2))

    }

    override fun initViews() {
        //nativeAd

        if (AdsConfig.isNetworkConnected(this@ImportPDFActivity) && ConsentHelper.getInstance(this@ImportPDFActivity).canRequestAds() && AdsConfig.interMergeEnabled) {
            // Reached only with a connection, ad consent and interMergeEnabled; otherwise the else
            // branch hides the ad area.
            binding?.adLayout?.showView()
            AdsConfig.loadNativeAdWithFallback(this, listOf(getString(R.string.native_merge_pdf_import)), object : NativeCallback() {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    val adViewBinding = AdsNativeBotHorizontalMediaLeftBinding.inflate(LayoutInflater.from(this@ImportPDFActivity))
                    val isFullAds = AdsConfig.isFullAdsEnabled()
                    val mediaBgResId = if (isFullAds) R.drawable.bg_ads_default else R.drawable.bg_ads_border
                    adViewBinding.mediaContainer.setBackgroundResource(mediaBgResId)
                    // The container is emptied first so a second load replaces the ad instead of
                    // stacking it.
                    binding?.adContainer?.removeAllViews()
                    binding?.adContainer?.addView(adViewBinding.nativeAdView)
                    Admob.getInstance().pushAdsToViewCustom(nativeAd, adViewBinding.nativeAdView)

                }

                override fun onAdFailedToLoad() {
                    // On failure, the container is simply emptied.
                    binding?.adContainer?.removeAllViews()
                }
            })
        } else {
            binding?.adLayout?.hideView()
        }

        // Tying the callback to this activity removes it with the lifecycle; being enabled, it
        // takes every back press.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                showInterBack(ImportActionCallback(this@ImportPDFActivity, 3))
            }
        })
        pdfFiles.clear()
        // The selection string keeps only rows whose mime_type matches application/pdf.
        pdfFiles = AppUtils.loadFileList(this@ImportPDFActivity, "mime_type LIKE 'application/pdf'")

        adapter = ImportFileAdapter(this@ImportPDFActivity, pdfFiles, object : SelectFileListener {
            override fun onFileCheckListener(file: FileHolderModel) {

                // Checked is tracked by isFolder. The tap flips it, so a second tap on the same
                // row undoes the first.
                if (file.isFolder) {

                    file.isFolder = false
                    pendingFiles.remove(file)
                } else {
                    file.isFolder = true
                    pendingFiles.add(file)
                }
                // The row's check mark follows the new state.
                this@ImportPDFActivity.adapter?.notifyDataSetChanged()
            }
        })


        binding?.recyclerView?.apply {
            adapter = this@ImportPDFActivity.adapter
            layoutManager = LinearLayoutManager(this@ImportPDFActivity)
        }
        // The binding is asserted non-null here, so this line throws if it is missing.
        binding!!.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(args: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
                adapter?.let { adapter ->
                    val input = query.toString()
                    // items is cleared and refilled in place, so the same model objects and their
                    // check flags survive filtering.
                    adapter.items.clear()

                    if (input.isEmpty()) {
                        adapter.items.addAll(adapter.filteredItems)
                    } else {
                        // For example, typing " Rep " becomes "rep", which matches "Report.pdf"
                        // and "myreport.pdf" by name.
                        val normalizedInput =
                            input.lowercase(Locale.getDefault()).trim()

                        val filtered = adapter.filteredItems.filter {
                            it.name.lowercase(Locale.getDefault()).contains(normalizedInput)
                        }

                        adapter.items.addAll(filtered)
                    }

                    // A full refresh is used because the whole list content may have changed.
                    adapter.notifyDataSetChanged()
                }
            }


            override fun afterTextChanged(editable: Editable?) {
            }

        })
    }

    // Shows the back interstitial when allowed; onNext gets whether it was shown
    private fun showInterBack(onNext: (Boolean) -> Unit) {
        // Requires a connection, consent, a loaded ad, the cooldown, full-ads mode and the remote
        // flag. If any is missing, it goes straight to onNext(false).
        if (AdsConfig.isNetworkConnected(this) && ConsentHelper.getInstance(this).canRequestAds() && AdsConfig.backInterAd != null
            && AdsConfig.isAdCooldownOver() && AdsConfig.isFullAdsEnabled() && RemoteConfig.interBackEnabled
        ) {
            // Both callbacks report true to onNext; only a user close also resets the ad state.
            Admob.getInstance().showInterAds(this, AdsConfig.backInterAd, object : AdCallback() {
                override fun onAdClosedByUser() {
                    super.onAdClosedByUser()
                    onNext(true)
                    // Clearing backInterAd makes the null check above fail until an ad is stored
                    // again.
                    AdsConfig.backInterAd = null
                    AdsConfig.lastAdShownTime = System.currentTimeMillis()
                    // Records when the ad was closed, then starts loading the next back
                    // interstitial.
                    AdsConfig.loadInterBack(this@ImportPDFActivity)
                }

                override fun onNextAction() {
                    super.onNextAction()
                    onNext(true)
                }
            })
        } else {
            onNext(false)
        }
    }


    /**
     * Empty; the file list is loaded in initViews.
     */
    override fun initData() {

    }
}
