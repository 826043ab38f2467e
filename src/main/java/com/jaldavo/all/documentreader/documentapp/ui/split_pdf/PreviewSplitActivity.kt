/*
 * Shows the pages of a PDF as a one-column list of thumbnails and passes the chosen pages on to
 * the split screen. The PDF comes from a FileHolderModel in the launching intent, whose name is
 * taken as the file path. Thumbnails are made on the IO dispatcher, then handed to
 * PreviewSplitAdapter on the main thread with the progress bar shown around the work. The split
 * button reads selectedPages and starts ViewFileSplitActivity with those pages and the file's
 * absolute path.
 */
package com.jaldavo.all.documentreader.documentapp.ui.split_pdf

import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityPreviewSplitBinding
import com.jaldavo.all.documentreader.documentapp.extentions.hideView
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.jaldavo.all.documentreader.documentapp.extentions.showView
import com.jaldavo.all.documentreader.documentapp.util.PDFUtils
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreviewSplitActivity : BaseActivityV2<ActivityPreviewSplitBinding>() {

    private val items = ArrayList<Any>()

    /** Zero-based indexes of the chosen pages, in the order they were chosen. */
    val selectedPages = LinkedHashSet<Int>()

    override fun createBinding() = ActivityPreviewSplitBinding.inflate(LayoutInflater.from(this))

    override fun initViews() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@PreviewSplitActivity.finish()
            }
        })

        // PDFBox on Android reads its bundled resources through the app's asset manager, so it is
        // set before the thumbnail work below starts.
        PDFBoxResourceLoader.init(applicationContext)

        // From API 33 the typed overload is used, and older versions fall back to a safe cast. A
        // missing or wrongly typed extra gives null either way.
        val itemPreview: FileHolderModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("PATH_FILE_PREVIEW", FileHolderModel::class.java)
        } else {
            intent.getSerializableExtra("PATH_FILE_PREVIEW") as? FileHolderModel
        }

        val pdfFile: File? = itemPreview?.name?.let { File(it) }

        if (pdfFile == null) {
            // Returning here skips the thumbnail load and every button listener below. The screen
            // stays empty, but system back still finishes it through the callback above.
            Log.e("24hq", "pdfFile is null, itemPreview might be null" )
            return
        }

        // The coroutine belongs to the activity's lifecycle, so it is cancelled if the activity is
        // destroyed while thumbnails are still being made.
        lifecycleScope.launch {

            binding?.progressBar.showView()
            // A corrupt or password-protected PDF gives no pages instead of a crash.
            val thumbnails = withContext(Dispatchers.IO) {
                try { PDFUtils.generateThumbnails(this@PreviewSplitActivity, pdfFile) } catch (e: Exception) { emptyList() }
            }
            val adapter = PreviewSplitAdapter(this@PreviewSplitActivity, thumbnails, PreviewSplitClickHandler(this@PreviewSplitActivity, 1))
            binding?.recyclerView?.run {
                this.adapter = adapter
                layoutManager = GridLayoutManager(this@PreviewSplitActivity, 1)
            }
            binding?.progressBar.hideView()
        }

        binding?.backButton?.setOnUnDoubleClickListener { finish() }
        binding?.titleText?.setOnUnDoubleClickListener { }
        // The chosen pages, counted from 1 in document order, go on to the split screen; with none
        // chosen the dimmed button does nothing.
        binding?.btnSplit?.alpha = 0.5f
        binding?.btnSplit?.setOnUnDoubleClickListener {
            if (selectedPages.isEmpty()) return@setOnUnDoubleClickListener
            val intent = Intent(this, ViewFileSplitActivity::class.java)
            // For example, selectedPages {4, 0, 2} is sorted to [0, 2, 4] and sent as [1, 3, 5].
            intent.putExtra("SELECTED_PAGES", selectedPages.sorted().map { it + 1 }.toIntArray())
            intent.putExtra("PDF_PATH", pdfFile.absolutePath)
            startActivity(intent)
        }
    }


    override fun initListeners() {}

    override fun initData() {}
}
