/*
 * Shows a list of PDF entries passed in by the launching intent and merges the files they point at
 * into one new PDF in the public Documents folder. initViews hands the intent's ArrayList itself
 * to MergeFileAdapter, so MergeItemCallback, which reads activity.fileList, merges whatever that
 * shared list holds when it runs. A successful merge opens MergeSuccessActivity with the new
 * file's path and model and closes this screen. A failed merge shows a toast and keeps this screen
 * open.
 */
package com.jaldavo.all.documentreader.documentapp.ui.mergePDF

import callbacks.MergeListRefresher
import callbacks.ActivityClickListener
import callbacks.MergeRowTapListener
import android.content.Intent
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityMergePdfBinding
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.nlbn.ads.callback.AdCallback
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility
import java.io.File
import java.io.IOException

class MergePDFActivity : BaseActivityV2<ActivityMergePdfBinding>() {
    /**
     * Replaced in initViews by the list from the intent; the adapter and the merge callback both
     * read this same instance.
     */
    var fileList = ArrayList<FileHolderModel>()
    lateinit var mergeAdapter: MergeFileAdapter

    companion object {
        const val initialFlag = 0
    }
    override fun initListeners() {
        binding?.addButton?.setOnUnDoubleClickListener(ActivityClickListener(this,1))
        binding?.mergeButton?.setOnUnDoubleClickListener(ActivityClickListener(this,2))
    }
    override fun initData() {

    }
    override fun initViews() {
        fileList.clear()
        // The as? cast falls back to an empty list when the extra is missing or is not an
        // ArrayList; element types go unchecked at run time because of generic erasure.
        fileList = intent.getSerializableExtra("LIST_ITEM_IMPORT") as? ArrayList<FileHolderModel>?: arrayListOf()
        mergeAdapter = MergeFileAdapter(this,fileList, MergeRowTapListener(),MergeListRefresher(this))
        binding?.fileListView?.apply {
            this.adapter=mergeAdapter
            this.layoutManager = LinearLayoutManager(this@MergePDFActivity)
        }
        binding?.backButton?.setOnUnDoubleClickListener(ActivityClickListener(this,0))
    }

    override fun createBinding(): ActivityMergePdfBinding {
        return ActivityMergePdfBinding.inflate(LayoutInflater.from(this))
    }
    /**
     * The callback gets true both when the user closes the ad and on onNextAction, so the waiting
     * step goes on either way; only the close path also clears the stored ad, records the time and
     * loads a new one.
     */
    class InterItemCallback(
        private val callback: (Boolean) -> Unit,
        private val activity: MergePDFActivity
    ) : AdCallback() {
        override fun onAdClosedByUser() {
            super.onAdClosedByUser()
            callback.invoke(true)
            AdsConfig.homeInterAd = null
            AdsConfig.lastAdShownTime = System.currentTimeMillis()
            AdsConfig.loadInterHomeAd(activity)

        }

        override fun onNextAction() {
            super.onNextAction()
            callback.invoke(true)
        }
    }
    /**
     * Ignores position and item and merges activity.fileList in list order.
     */
    class MergeItemCallback(private val activity: MergePDFActivity):ICallBackItem{
        override fun onItemClick(position: Int, item: Any?) {
            val itemsList = activity.fileList
            try {
                val merger = PDFMergerUtility()

                itemsList.forEach { model ->
                    val file = File(model.name)
                    if (file.exists()) {
                        merger.addSource(file)
                    } else {
                        Log.e("PDFUtils", "File không tồn tại: ${model.name}")
                    }
                }

                val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                if (!downloadDir.exists()) downloadDir.mkdirs()

                val outputFile = File(downloadDir, "MergedPDF_${System.currentTimeMillis()}.pdf")
                // name and displayName get the absolute path and path gets the bare file name, the
                // layout MergeSuccessActivity shows and its rename code relies on.
                val fileItem = FileHolderModel()
                fileItem.name = outputFile.absolutePath
                fileItem.path = outputFile.name
                fileItem.displayName = outputFile.absolutePath
                merger.destinationFileName = outputFile.absolutePath
                merger.mergeDocuments()

                Log.d("24hq", "PDF merged and saved at: ${outputFile.absolutePath}")

                val intent = Intent(activity, MergeSuccessActivity::class.java).apply {
                    putExtra(MergeSuccessActivity.FILE_SUCCESS_PLATH, outputFile.absolutePath)
                    putExtra(MergeSuccessActivity.KEY_FILE_SUCCESS, fileItem)
                    putExtra(MergeSuccessActivity.FROM_SPLIT_MERGE, "merge")
                }
                activity.startActivity(intent)
                activity.finish()
            } catch (e: IOException) {
                Log.e("24hq", "Error merging PDFs: ${e.message}", e)
                Toast.makeText(activity, "Could not merge the PDF files", Toast.LENGTH_LONG).show()
                return
            }
            activity.finish()
        }

    }
}
