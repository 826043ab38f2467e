package com.jaldavo.all.documentreader.documentapp.ui.split_pdf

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

    override val createBinding: ActivityPreviewSplitBinding
        get() = ActivityPreviewSplitBinding.inflate(LayoutInflater.from(this))

    override fun initViews() {
        // Back always closes this screen and does nothing else, whatever state the preview is in.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@PreviewSplitActivity.finish()
            }
        })

        // PDFBox on Android reads its bundled resources through this asset manager, so it is set
        // before the thumbnail work below starts.
        PDFBoxResourceLoader.ASSET_MANAGER = applicationContext.assets

        // The typed getSerializableExtra overload exists from API 33 on. Older versions use the
        // untyped call, and as? yields null for a missing or wrong-typed extra.
        val itemPreview: FileHolderModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("PATH_FILE_PREVIEW", FileHolderModel::class.java)
        } else {
            intent.getSerializableExtra("PATH_FILE_PREVIEW") as? FileHolderModel
        }

        // The model's name is used as the file path.
        val pdfFile: File? = itemPreview?.name?.let { File(it) }

        // Returning here also skips the back and title listeners set at the end of this method.
        if (pdfFile == null) {
            Log.e("24hq", "pdfFile is null, itemPreview might be null" )
            return
        }

        // lifecycleScope runs on the main thread and is cancelled when the activity is destroyed.
        // Only the rendering moves to IO; the views are touched back on main.
        lifecycleScope.launch {

            binding?.progressBar.showView()
            val thumbnails = withContext(Dispatchers.IO) { PDFUtils.generateThumbnails(this@PreviewSplitActivity, pdfFile) }
            val adapter = PreviewSplitAdapter(this@PreviewSplitActivity, thumbnails) { }
            binding?.recyclerView?.run {
                this.adapter = adapter
                // A span count of 1 shows one page per row.
                layoutManager = GridLayoutManager(this@PreviewSplitActivity, 1)
            }
            binding?.progressBar.hideView()
        }

        binding?.backButton?.setOnUnDoubleClickListener { finish() }
        binding?.titleText?.setOnUnDoubleClickListener { }
    }


    override fun initListeners() {}

    override fun initData() {}
}
