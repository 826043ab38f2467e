/*
 * Shows a searchable, sortable list of documents for signing, with ads around navigation. Setup
 * fills fileType with the PDF type code 2 and a PDF count. Each onResume calls resume, which
 * either loads files off the main thread through GetDocument or reads recent files from DbHelper,
 * then builds a fresh FilePDFSignHolderAdapter over files. The search field, the sort callbacks
 * and the adapter all work on the shared files and adapter fields. A file click and the back
 * action each pass through an interstitial helper, whose continuation opens SignPDFActivity or
 * finishes the activity.
 */
package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import android.content.Context
import android.os.AsyncTask
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.data.models.TypeFileModel
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityListPdfSignBinding
import com.jaldavo.all.documentreader.documentapp.listener.FileHolderClickListener
import com.jaldavo.all.documentreader.documentapp.listener.SortByListener
import com.jaldavo.all.documentreader.documentapp.ui.dialog.RatingDialogListener
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.AdsInter
import com.jaldavo.all.documentreader.documentapp.util.AppUtils
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig
import com.jaldavo.all.documentreader.documentapp.util.isNetworkConnected
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.nlbn.ads.banner.BannerPlugin
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import java.lang.ref.WeakReference

class ListPDFSignActivity : BaseActivityV2<ActivityListPdfSignBinding>(), SortByListener,
    FileHolderClickListener, RatingDialogListener {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Chooses the load path in resume: non-null runs GetDocument with its type code, null reads
     * recent files.
     */
    var fileType: TypeFileModel? = null
    /**
     * Set to an empty list by initViews, then replaced by resume or GetDocument; the sort
     * callbacks reorder it in place.
     */
    var files: ArrayList<FileHolderModel>? = null
    /**
     * Null until the first load completes; every load replaces it with a new adapter.
     */
    var adapter: FilePDFSignHolderAdapter? = null

    init {
        // Registered launcher; its result is not used here.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    /**
     * Runs on every onResume, so files is reloaded and any order from an earlier sort is lost.
     */
    private fun resume(){
        if (fileType != null) {
            GetDocument(this@ListPDFSignActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } else {
            val dbHelper = DbHelper.getInstance(this);
            // Empties the previous list object before the field is pointed at the recent-files
            // list.
            files?.clear();
            files = dbHelper.getRecentFiles();
            adapter = FilePDFSignHolderAdapter(this , files , this)
            binding.fileList.adapter = adapter
            binding.fileList.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
    }


    /**
     * Loads files on a thread-pool thread, then installs a new adapter on the main thread. It
     * holds the activity only weakly, so both steps stop if the activity has been collected.
     */
    class GetDocument(
        activity: ListPDFSignActivity
    ) : AsyncTask<Void, Void, Void>() {

        private val activityRef: WeakReference<ListPDFSignActivity> = WeakReference(activity)

        override fun doInBackground(vararg params: Void?): Void? {
            val activity = activityRef.get() ?: return null
            // resume starts this task only when fileType is non-null, and this !! relies on that.
            val fileType = activity.fileType!!
            // Maps the type code to a filter on mime_type for AppUtils.loadFileList; type 0 joins
            // the filters of types 1 to 7, and any unknown code throws IllegalStateException on
            // the worker thread.
            val conditional = when (fileType.type) {
                0 -> "mime_type LIKE 'application/vnd.openxmlformats-officedocument.spreadsheetml.sheet' OR mime_type LIKE 'application/vnd.ms-excel' OR mime_type LIKE 'application/vnd.openxmlformats-officedocument.wordprocessingml.document' OR mime_type LIKE 'application/msword' OR mime_type LIKE 'application/vnd.openxmlformats-officedocument.presentationml.presentation' OR mime_type LIKE 'application/vnd.ms-powerpoint' OR mime_type LIKE 'text/plain' OR mime_type LIKE 'text/html' OR mime_type LIKE 'application/rtf' OR  mime_type LIKE 'application/pdf'"
                1 -> "mime_type LIKE 'application/vnd.openxmlformats-officedocument.spreadsheetml.sheet' OR mime_type LIKE 'application/vnd.ms-excel'"
                2 -> "mime_type LIKE 'application/pdf'"
                3 -> "mime_type LIKE 'application/vnd.openxmlformats-officedocument.wordprocessingml.document' OR mime_type LIKE 'application/msword'"
                4 -> "mime_type LIKE 'application/vnd.openxmlformats-officedocument.presentationml.presentation' OR mime_type LIKE 'application/vnd.ms-powerpoint'"
                5 -> "mime_type LIKE 'text/plain'"
                6 -> "mime_type LIKE 'text/html'"
                7 -> "mime_type LIKE 'application/rtf'"
                // Type 8 fills files from recent files and yields an empty filter, so the
                // loadFileList call below is skipped.
                8 -> {
                    val dbHelper = DbHelper.getInstance(activityRef.get() as Context?);
                    activity.files = dbHelper.getRecentFiles();
                    ""
                }

                else -> throw IllegalStateException("Unexpected value: " + fileType.type)
            }
            if (conditional.isNotEmpty()) activity.files = AppUtils.loadFileList(activity, conditional)

            // When nothing matches (for example, no PDFs for type 2), files is filled with
            // template files for that type so the list is not empty.
            if (activity.files.isNullOrEmpty())
                activity.files = AppUtils.createTemplateFiles(activity, fileType.type)

            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)

            // Returns without touching views if the activity is gone.
            val activity = activityRef.get() ?: return
            activity.adapter =
                FilePDFSignHolderAdapter(activity as Context, activity.files, activity as FileHolderClickListener)
            activity.binding.fileList?.adapter = activity.adapter
            activity.binding.fileList?.visibility = View.VISIBLE
            activity.binding.progressBar?.visibility = View.GONE
        }
    }

    override fun createBinding() = ActivityListPdfSignBinding.inflate(layoutInflater)

    /**
     * Whenever an intent is present, builds fileType for PDFs (type 2) with the number of matching
     * files as its last argument; that count comes from a loadFileList query run on the calling
     * thread.
     */
    override fun initData() {
        if (intent != null) fileType = TypeFileModel(
            2,
            getString(R.string.pdf_files),
            ".PDF",
            R.drawable.ic_pdf_3,
            AppUtils.loadFileList(
                this,
                "mime_type LIKE 'application/pdf'"
            ).count()
        )
        binding.titleText.text = "Signature"
        binding.titleText.isSelected = true
    }

    override fun initListeners() {
        // The dispatcher calls the most recently added enabled callback, so whether this one or
        // the ad-aware one in initViews handles back depends on the order in which the base class
        // calls these methods.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        binding.backImage.setOnClickListener(ClickHandler(this, 0))
        binding.menuImage.setOnClickListener(ClickHandler(this, 1))
    }

    override fun initViews() {
        AdsInter.interEnabled = false
        // The banner needs network, ad consent and the remote flag; if any check fails, rootFrame
        // is hidden instead.
        if (isNetworkConnected(this) && ConsentHelper.getInstance(this).canRequestAds()) {
            if (RemoteConfig.bannerEnabled) {
                val config = BannerPlugin.Config()
                // The banner refreshes and fetches every 15 seconds.
                config.defaultRefreshRateSec = 15
                config.defaultCBFetchIntervalSec = 15
                config.defaultAdUnitId = getString(R.string.banner)
                config.defaultBannerType = BannerPlugin.BannerType.Adaptive
                Admob.getInstance()
                    .loadBannerPlugin(this, binding.rootFrame, binding.bannerControl.root, config)
            } else {
                binding.rootFrame.visibility = View.GONE
            }
        } else {
            binding.rootFrame.visibility = View.GONE
        }
        // Routes back through showInterBack and finishes through FinishActivityCallback whether or
        // not an ad was shown.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showInterBack {
                    FinishActivityCallback(this@ListPDFSignActivity).onItemClick(0, null)
                }
            }
        }
        this.onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        binding.fileList.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        binding.fileList.layoutManager = layoutManager
        binding.fileList.setEmptyView(findViewById(R.id.empty_view))
        // Placeholder so files is non-null before the first load replaces it.
        files = ArrayList()

        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

             override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                 // Filters on each keystroke; this does nothing while adapter is still null.
                 adapter?.filter(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onResume() {
        super.onResume()
        AdsInter.nativeEnabled = false
        resume()
        AppOpenManager.getInstance().enableAppResumeWithActivity(ListPDFSignActivity::class.java)
    }

    /**
     * Each sort reorders files in place and refreshes the adapter. The !! throws if the adapter
     * has not been built yet, for example while GetDocument is still loading.
     */
    override fun onSortByName() {
        files!!.sortWith(FileHolderModel.sortNameAZComparator)
        adapter!!.notifyDataSetChanged()
    }

    override fun onSortByDate() {
        files!!.sortWith(FileHolderModel.sortDateComparator)
        adapter!!.notifyDataSetChanged()
    }

    override fun onSortBySize() {
        files!!.sortWith(FileHolderModel.sortFileSizeAscendingComparator)
        adapter!!.notifyDataSetChanged()
    }

    override fun onSortByType() {
        files!!.sortWith(FileHolderModel.categoryDocument)
        adapter!!.notifyDataSetChanged()
    }

    override fun onSortByExtension() {
        files!!.sortWith(FileHolderModel.categoryFolder)
        adapter!!.notifyDataSetChanged()
    }

    override fun onFileClicked(fileHolder: FileHolderModel) {
        // Runs the rating check first, then opens the signer for the clicked file once
        // showInterItem calls back.
        SharedPreferenceUtils.getInstance(this).checkRating()
        showInterItem {
            OpenSignPdfCallback(this, fileHolder).onItemClick(0, null)
        }
    }

    // Shows the item interstitial when allowed, then runs next (true after an ad, false without one).
    private fun showInterItem(next: (Boolean) -> Unit) {
        // Every condition must hold, including a loaded homeInterAd and an elapsed cooldown;
        // otherwise next(false) runs at once.
        if (isNetworkConnected(this) && ConsentHelper.getInstance(this).canRequestAds() && RemoteConfig.interItemEnabled
            && AdsConfig.homeInterAd != null && AdsConfig.isAdCooldownOver()
        ) {
            Admob.getInstance().showInterAds(this, AdsConfig.homeInterAd, object : AdCallback() {
                override fun onAdClosedByUser() {
                    super.onAdClosedByUser()
                    // next runs before the ad reference is cleared, the show time is recorded for
                    // the cooldown and a new home ad is requested.
                    next(true)
                    AdsConfig.homeInterAd = null
                    AdsConfig.lastAdShownTime = System.currentTimeMillis()
                    AdsConfig.loadInterHomeAd(this@ListPDFSignActivity)
                }

                // Also continues with next(true) when the library signals its next action.
                override fun onNextAction() {
                    super.onNextAction()
                    next(true)
                }
            })
        } else {
            next(false)
        }
    }

    // Shows the back interstitial when allowed, then runs next (true after an ad attempt, false without one).
    private fun showInterBack(next: (Boolean) -> Unit) {
        // Unlike showInterItem, this uses AdsConfig.canShowAds instead of the network check. It also
        // needs the full-ads switch.
        if (AdsConfig.canShowAds(this) && ConsentHelper.getInstance(this).canRequestAds() && AdsConfig.backInterAd != null
            && AdsConfig.isAdCooldownOver() && AdsConfig.isFullAdsEnabled() && RemoteConfig.interBackEnabled
        ) {
            Admob.getInstance().showInterAds(this, AdsConfig.backInterAd, object : AdCallback() {
                override fun onAdClosedByUser() {
                    super.onAdClosedByUser()
                    next(true)
                    AdsConfig.backInterAd = null
                    AdsConfig.lastAdShownTime = System.currentTimeMillis()
                    AdsConfig.loadInterBack(this@ListPDFSignActivity)
                }

                // Load and show failures still continue with next(true), so a failed ad still lets
                // back finish the activity.
                override fun onAdFailedToLoad(error: LoadAdError?) {
                    super.onAdFailedToLoad(error)
                    next(true)
                }

                override fun onAdFailedToShow(error: AdError?) {
                    super.onAdFailedToShow(error)
                    next(true)
                }
            })
        } else {
            next(false)
        }
    }

    /**
     * Repeats the rating check after a rating is submitted; onDismissed does nothing.
     */
    override fun onRatingSubmitted() {
        SharedPreferenceUtils.getInstance(this).checkRating()
    }

    override fun onDismissed() { }

}
