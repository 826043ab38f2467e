/*
 * Shows the outcome of a merge, split, create or sign step for one output file, read from intent
 * extras under the keys in the companion object. initViews picks the title from the source tag,
 * fills the name and path texts from the passed FileHolderModel and wires open, share, close and
 * menu to ResultClickListener with codes 0 to 3. fileModel is the screen's current file:
 * RenameHandler renames it on disk, moves its bookmark and recent rows to the new path, then
 * replaces fileModel and rebinds open and share to the renamed model.
 */
package com.jaldavo.all.documentreader.documentapp.ui.mergePDF

import handlers.FileClickListener
import callbacks.ItemActionCallback
import callbacks.ResultCallback
import callbacks.ResultClickListener
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityMergeSuccessfullyBinding
import com.jaldavo.all.documentreader.documentapp.databinding.AdsNativeBotHorizontalMediaLeftBinding
import com.jaldavo.all.documentreader.documentapp.extentions.hideView
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.jaldavo.all.documentreader.documentapp.extentions.showView
import com.jaldavo.all.documentreader.documentapp.listener.RenameDialogListener
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.AppUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import java.io.File

class MergeSuccessActivity : BaseActivityV2<ActivityMergeSuccessfullyBinding>() {
    var fileModel: FileHolderModel? = null
    var source: String = ""

    override fun initListeners() {

    }

    override fun initData() {

    }

    override fun createBinding(): ActivityMergeSuccessfullyBinding {
        return ActivityMergeSuccessfullyBinding.inflate(LayoutInflater.from(this))
    }
    override fun initViews() {
        val context = this@MergeSuccessActivity
        // The native ad is requested only when network, ad consent, full ads and
        // interCompressEnabled all hold; otherwise the ad area is hidden.
        val isShowNativeMerge = AdsConfig.isNetworkConnected(context) &&
                ConsentHelper.getInstance(context).canRequestAds() &&
                AdsConfig.isFullAdsEnabled() &&
                AdsConfig.interCompressEnabled
        if (isShowNativeMerge) {
            showView(binding?.adLayout)
            AdsConfig.loadNativeAdWithFallback(
                context,
                listOf(getString(R.string.admob_native_all_id)),
                ShowNativeCallback(this@MergeSuccessActivity)
            )
        } else {
            hideView(binding?.adLayout)
        }
        val filePath = intent.getStringExtra(FILE_SUCCESS_PLATH)
        fileModel = intent.getSerializableExtra(KEY_FILE_SUCCESS) as? FileHolderModel
        // Falls back to the merge string resource when no tag is passed; the title changes only
        // when source equals one of the four literal tags, otherwise the layout's title stays.
        source = intent.getStringExtra(FROM_SPLIT_MERGE) ?: getString(
            R.string.merge
        )
        if (source=="split"){
            binding?.titleText?.text=getString(R.string.saved)
        } else if (source=="merge"){
            binding?.titleText?.text=getString(R.string.merged)
        }
        else if (source=="create"){
            binding?.titleText?.text=getString(R.string.created)
        }
        else if (source=="sign"){
            binding?.titleText?.text=getString(R.string.signed)
        }
        // For files from MergePDFActivity, name holds the absolute path and path the bare file
        // name, so the name text shows the full path.
        binding?.fileNameText?.text = fileModel?.name
        binding?.filePathText?.text = fileModel?.path
        binding?.openButton?.setOnUnDoubleClickListener(ResultClickListener(this,0))
        binding?.shareButton?.setOnUnDoubleClickListener(ResultClickListener(this,1))
        binding?.closeButton?.setOnUnDoubleClickListener(ResultClickListener(this,2))
        binding?.menuButton?.setOnUnDoubleClickListener(ResultClickListener(this,3))
    }
    /**
     * Shares the file at displayName as a one-item list for ACTION_SEND_MULTIPLE;
     * FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside the
     * paths configured for the provider with authority packageName plus ".provider".
     */
    fun shareFile(fileModel: FileHolderModel) {
        val imageUris: ArrayList<Uri> = ArrayList()
        imageUris.add(
            FileProvider.getUriForFile(
                this@MergeSuccessActivity,
                applicationContext.packageName + ".provider",
                File(fileModel.displayName)
            )
        )
        val intent = Intent()
        intent.setAction(Intent.ACTION_SEND_MULTIPLE)
        intent.putExtra(Intent.EXTRA_SUBJECT, this@MergeSuccessActivity.getString(R.string.share_to))
        intent.type = "application/pdf"
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
        AppOpenManager.getInstance().disableAppResumeWithActivity(this@MergeSuccessActivity::class.java)
        startActivity(intent)
    }
    class ShowNativeCallback(
        private val activity: MergeSuccessActivity
    ) : NativeCallback() {
        override fun onAdFailedToLoad() {
            activity.binding?.adContainer?.removeAllViews()
        }

        override fun onNativeAdLoaded(nativeAd: NativeAd) {
            val adView = AdsNativeBotHorizontalMediaLeftBinding.inflate(LayoutInflater.from(activity))
            val isFullStyle = AdsConfig.isFullAdsEnabled()
            adView.mediaContainer.setBackgroundResource(
                if (isFullStyle) R.drawable.ads_create_bg_button_1 else R.drawable.ads_create_bg_button
            )
            // Removing before adding keeps at most one ad view in the container when loads repeat.
            activity.binding?.adContainer?.removeAllViews()
            val nativeAdView = adView.nativeAdView
            activity.binding?.adContainer?.addView(nativeAdView)
            Admob.getInstance().pushAdsToViewCustom(nativeAd, nativeAdView)
        }
    }
    class RenameHandler(
        private val activity: MergeSuccessActivity,
        private val file: File?,
        private val dbHelper: DbHelper
    ) : RenameDialogListener {

        override fun onRename(newName: String) {
            val oldName = activity.fileModel?.displayName
            // Swap the old base name for the new one at the start of the file name; the extension
            // and the folders stay
            val isReplace = activity.fileModel?.displayName?.let {
                // Worked example: with displayName "/docs/a.pdf", path "a.pdf" and
                // removePdfExtension giving "a", substring(1) keeps ".pdf", so newName "b" yields
                // "/docs/b.pdf"; this needs path to be the leading part of displayName's last
                // segment.
                File(File(it).parent, newName + File(it).name.substring(AppUtils.removePdfExtension(activity.fileModel?.path).length)).path
            }

            // file!! throws when no file was passed; renameTo returns false on failure, and then
            // no database row is changed.
            val isSuccess = file!!.renameTo(File(isReplace.toString()))

            if (isSuccess) {
                // The bookmark row is matched by its path column against the old displayName, and
                // the database is closed right after this update.
                if (dbHelper.isBookmarked(activity.fileModel?.name)) {
                    val db = dbHelper.getDatabase()
                    val values = ContentValues().apply {
                        put("path", isReplace)
                    }

                    db.update(
                        "stared_pdfs",
                        values,
                        "path=?",
                        arrayOf(oldName)
                    )
                    dbHelper.closeDatabase()
                }

                // updateRecentPath gets the old displayName and the new path.
                if (dbHelper.isRecent(activity.fileModel?.name)) {
                    dbHelper.updateRecentPath(activity.fileModel?.displayName, isReplace)
                }
            }

            // Size and modified time are read from the new path, after the rename.
            val renamedFile = File(isReplace.toString())
            val fileUpdate = FileHolderModel().apply {
                name = renamedFile.absolutePath
                path = renamedFile.name
                displayName = renamedFile.absolutePath
                fileSize = renamedFile.length()
                lastModified = renamedFile.lastModified()
            }

            if (renamedFile.isDirectory) {

            }

            // Kept as the screen's file, so the next rename, open and share start from the new path.
            activity.fileModel = fileUpdate
            activity.binding?.filePathText?.text = fileUpdate.path
            activity.binding?.fileNameText?.text = fileUpdate.name

            // Open and share get listeners carrying the renamed model; close and menu keep the
            // ones set in initViews.
            activity.binding?.openButton?.setOnUnDoubleClickListener(
                ItemActionCallback(1, activity, fileUpdate)
            )
            activity.binding?.shareButton?.setOnClickListener(
                FileClickListener(fileUpdate, activity, 2)
            )
        }
    }

    companion object {
        /**
         * MergePDFActivity puts its output's absolute path, its model and the "merge" tag under
         * these three keys.
         */
        const val FILE_SUCCESS_PLATH = "FILE_SUCCESS"
        const val KEY_FILE_SUCCESS = "FILE_SUCCESS_MODEL"
        const val FROM_SPLIT_MERGE = "FROM_SPLIT_OR_MERGE"
    }

    /**
     * Registered in a property initializer, so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(0))
}
