/*
 * Lists PDF documents and opens the chosen one in PDFToLongImageActivity, sometimes after an
 * interstitial ad. initData sets fileType to the PDF type (2). Each onResume then starts a
 * GetDocument task that queries files off the main thread and, in onPostExecute, builds a
 * FileHolderToImageAdapter over the shared files list. The sort callbacks and the search watcher
 * all act on that same list and adapter, so they need a finished load. File taps and back presses
 * follow one pattern: show a ready interstitial when every ad condition holds, otherwise run the
 * follow-up action at once.
 */
package com.jaldavo.all.documentreader.documentapp.ui.pdf_to_image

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
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityListPdfFileBinding
import com.jaldavo.all.documentreader.documentapp.listener.FileHolderClickListener
import com.jaldavo.all.documentreader.documentapp.listener.SortByListener
import com.jaldavo.all.documentreader.documentapp.ui.dialog.RatingDialogListener
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.AdsInter
import com.jaldavo.all.documentreader.documentapp.util.AppUtils
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig
import com.jaldavo.all.documentreader.documentapp.util.isNetworkConnected
import com.nlbn.ads.banner.BannerPlugin
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import java.lang.ref.WeakReference

class ListPDFFileActivity : BaseActivityV2<ActivityListPdfFileBinding>(), SortByListener,
    FileHolderClickListener, RatingDialogListener {
    companion object {
        /**
         * Value 0 selects the all-documents branch in GetDocument.
         */
        const val DEFAULT_TYPE = 0
    }

    /**
     * Registered at construction, as the Activity Result API requires; its result handler is
     * empty, so any returned result is dropped.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    var fileType: TypeFileModel? = null
    var adapter: FileHolderToImageAdapter? = null
    var files: ArrayList<FileHolderModel>? = null
    /**
     * Counts the tap as a user action before deciding whether an ad comes first.
     */
    override fun onFileClicked(fileModel: FileHolderModel?) {
        SharedPreferenceUtils.getInstance(this).increaseActionCount()
        // The Boolean only records whether an ad path was taken; the file opens either way.
        val callback: (Boolean) -> Unit = {
            FileOpenCallback(this, fileModel).onItemClick(0, null)
        }
        // All five checks must pass; if any one fails, for example no network, the file opens with
        // no ad.
        if (isNetworkConnected(this) && ConsentHelper.getInstance(this)
                .canRequestAds() && RemoteConfig.interItemEnabled && AdsConfig.homeInterAd != null && AdsConfig.isAdCooldownOver()
        ) {
            Admob.getInstance().showInterAds(this, AdsConfig.homeInterAd, object : AdCallback() {
                override fun onAdClosedByUser() {
                    super.onAdClosedByUser()
                    callback(true)
                    // Only a user-closed ad clears the used interstitial, stamps the cooldown
                    // start and loads a fresh one; onNextAction leaves them untouched.
                    AdsConfig.homeInterAd = null
                    AdsConfig.lastAdShownTime = System.currentTimeMillis()
                    AdsConfig.loadInterHomeAd(this@ListPDFFileActivity)
                }

                override fun onNextAction() {
                    super.onNextAction()
                    callback(true)
                }
            })
        } else {
            callback(false)
        }
    }

    /**
     * Task to get documents
     */
    class GetDocument : AsyncTask<Void?, Void?, Void?>() {
        /**
         * Weak, so a pending task does not keep a finished activity alive; each phase quits if the
         * activity is gone.
         */
        var target: WeakReference<ListPDFFileActivity>? = null

        override fun doInBackground(vararg params: Void?): Void? {
            val activity = target?.get() ?: return null
            var templateType: String = ""
            // Maps the type code to a SQL filter on mime_type; for example type 2 gives "mime_type
            // LIKE 'application/pdf'", and type 0 joins every listed document type with OR.
            when (activity.fileType!!.type) {
                0 -> templateType =
                    "mime_type LIKE 'application/vnd.openxmlformats-officedocument.spreadsheetml.sheet' OR mime_type LIKE 'application/vnd.ms-excel' OR mime_type LIKE 'application/vnd.openxmlformats-officedocument.wordprocessingml.document' OR mime_type LIKE 'application/msword' OR mime_type LIKE 'application/vnd.openxmlformats-officedocument.presentationml.presentation' OR mime_type LIKE 'application/vnd.ms-powerpoint' OR mime_type LIKE 'text/plain' OR mime_type LIKE 'text/html' OR mime_type LIKE 'application/rtf' OR  mime_type LIKE 'application/pdf'"

                1 -> templateType =
                    "mime_type LIKE 'application/vnd.openxmlformats-officedocument.spreadsheetml.sheet' OR mime_type LIKE 'application/vnd.ms-excel'"
                2 -> templateType = "mime_type LIKE 'application/pdf'"
                3 -> templateType =
                    "mime_type LIKE 'application/vnd.openxmlformats-officedocument.wordprocessingml.document' OR mime_type LIKE 'application/msword'"
                4 -> templateType =
                    "mime_type LIKE 'application/vnd.openxmlformats-officedocument.presentationml.presentation' OR mime_type LIKE 'application/vnd.ms-powerpoint'"
                5 -> templateType = "mime_type LIKE 'text/plain'"
                6 -> templateType = "mime_type LIKE 'text/html'"
                7 -> templateType = "mime_type LIKE 'application/rtf'"
                8 -> {
                    // Recent files come from the database, and the empty filter makes the
                    // loadFileList step below skip.
                    activity.files = DbHelper.getInstance(activity).getRecentFiles()
                    templateType = ""
                }

                else -> throw IllegalStateException("Unexpected value: " + activity.fileType!!.type)
            }
            if (!templateType.isEmpty()) {
                activity.files = AppUtils.loadFileList(activity, templateType)

            }
            // When nothing matches, template files for the same type fill the list, so the screen
            // never loads an empty result list.
            if (activity.files == null || activity.files!!.isEmpty()) {
                activity.files = AppUtils.createTemplateFiles(activity, activity.fileType!!.type)
            }
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            val activity = target?.get() ?: return
            // Runs on the main thread, so the adapter and views are only touched here, once the
            // background query has finished.
            activity.adapter = FileHolderToImageAdapter(activity, activity.files, activity)
            activity.binding.fileList?.adapter = activity.adapter
            activity.binding.fileList?.visibility = View.VISIBLE
            activity.binding.progressBar?.visibility = View.GONE
        }
    }

    /**
     * Runs on every return to the screen, for example back from the image view, so the list is
     * reloaded each time.
     */
    override fun onResume() {
        super.onResume()
        AdsInter.nativeEnabled = false

        // get documents
        if (fileType != null) {
            val getDocument = GetDocument()
            getDocument.target = WeakReference(this)
            // The thread pool lets this load run alongside other AsyncTasks rather than wait in
            // the serial queue.
            getDocument.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } else {
            // With no fileType, recent files load on the main thread right away and no progress
            // phase is shown.
            val dbHelper = this.let { DbHelper.getInstance(it) }
            // Empties the old list before the new one replaces it; an adapter still holding the
            // old list sees it empty.
            files?.clear()
            files = dbHelper.getRecentFiles()
            adapter = this.let { FileHolderToImageAdapter(it, files, this) }
            binding.fileList.adapter = adapter
            binding.fileList.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
        AppOpenManager.getInstance().enableAppResumeWithActivity(ListPDFFileActivity::class.java)
    }

    override fun onSortByName() {
        // Sorts in place the same list the adapter holds, then redraws; files and adapter must
        // already be set by a load, or the !! throws.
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
        // Type sorting uses the categoryDocument comparator.
        files!!.sortWith(FileHolderModel.categoryDocument)
        adapter!!.notifyDataSetChanged()

    }

    override fun onSortByExtension() {
        // Extension sorting uses the categoryFolder comparator, not an extension comparator.
        files!!.sortWith(FileHolderModel.categoryFolder)
        adapter!!.notifyDataSetChanged()

    }

    override fun onRatingSubmitted() {
    }

    override fun onDismissed() {
        // Dismissing the rating dialog counts as an action, the same as opening a file.
        SharedPreferenceUtils.getInstance(this).increaseActionCount()

    }

    override fun createBinding(): ActivityListPdfFileBinding {
        return ActivityListPdfFileBinding.inflate(layoutInflater)
    }


    override fun initData() {
        if (intent != null) {
            // Type code 2 matches GetDocument's PDF branch; the last argument is the PDF count, so
            // the PDF query runs here once and again in each GetDocument load.
            fileType = TypeFileModel(
                2,
                this.getString(R.string.label_pdf_files),
                ".PDF",
                R.color.color_type_pdf,
                AppUtils.loadFileList(this, "mime_type LIKE 'application/pdf'").size
            )
        }
    }

    override fun initListeners() {
        // The dispatcher runs only the most recently added enabled callback, so this exit-only
        // handler and the ad-aware one in initViews do not both run on one press.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@ListPDFFileActivity.finish()
            }
        })
        // Codes 0 and 1 tell the shared listener class which view was tapped.
        binding.backImage.setOnClickListener(ListPdfActivityClickListener(this, 0))
        binding.menuImage.setOnClickListener(ListPdfActivityClickListener(this, 1))
    }

    override fun initViews() {
        if (isNetworkConnected(this) && ConsentHelper.getInstance(this)
                .canRequestAds() && RemoteConfig.bannerEnabled) {
            val config = BannerPlugin.Config()
            // The banner refreshes every 15 seconds, and its config is fetched at the same
            // interval.
            config.defaultRefreshRateSec = 15
            config.defaultCBFetchIntervalSec = 15
            config.defaultAdUnitId = this.getString(R.string.banner_home)
            config.defaultBannerType = BannerPlugin.BannerType.Adaptive

            Admob.getInstance()
                .loadBannerPlugin(this, binding.rootFrame, binding.bannerControl.bannerView, config)
        } else {
            binding.rootFrame.visibility = View.GONE
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val callback: (Boolean) -> Unit = {
                    BackExitCallback(this@ListPDFFileActivity).onItemClick(0, null)
                }
                // The back interstitial also needs AdsConfig.interBackEnabled and its own remote flag.
                // Otherwise the screen closes at once.
                if (AdsConfig.canShowAds(this@ListPDFFileActivity) && ConsentHelper.getInstance(this@ListPDFFileActivity)
                        .canRequestAds() && AdsConfig.backInterAd != null && AdsConfig.isAdCooldownOver()
                    && AdsConfig.interBackEnabled && RemoteConfig.interBackEnabled
                ) {
                    Admob.getInstance().showInterAds(this@ListPDFFileActivity, AdsConfig.backInterAd, object : AdCallback() {
                        override fun onAdClosedByUser() {
                            super.onAdClosedByUser()
                            callback(true)
                            // As with the file-open ad, only a user close resets the back ad,
                            // stamps the cooldown and preloads the next one.
                            AdsConfig.backInterAd = null
                            AdsConfig.lastAdShownTime = System.currentTimeMillis()
                            AdsConfig.loadInterBack(this@ListPDFFileActivity)
                        }

                        override fun onNextAction() {
                            super.onNextAction()
                            callback(true)
                        }
                    })
                } else {
                    callback(false)
                }
            }
        })
        binding.fileList.setHasFixedSize(true)
        binding.fileList.setLayoutManager(LinearLayoutManager(this))
        binding.fileList.setEmptyView(findViewById<View>(R.id.empty_view))

        // An empty placeholder until onResume or GetDocument assigns the loaded list.
        files = ArrayList()

        // listener
        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing before the first load has built an adapter is ignored; after that the
                // full current text is passed to the adapter's filter on every change.
                if (adapter != null) {
                    adapter!!.getFilter(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }
}
