/*
 * Previews the chosen pages of a PDF and offers a button that splits them into a new file. It
 * takes SELECTED_PAGES and PDF_PATH from the intent, and finishes at once if either is absent. A
 * lifecycle coroutine renders each in-range page with PdfRenderer to a PNG in the cache directory
 * on the IO dispatcher. It then hands the paths to ViewFileSplitAdapter on the main side. The
 * public selectedPages and pdfPath fields are what SplitPagesItemClickListener reads when textView
 * is tapped.
 */
package com.jaldavo.all.documentreader.documentapp.ui.split_pdf

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityViewFileSplitBinding
import com.jaldavo.all.documentreader.documentapp.extentions.hideView
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.jaldavo.all.documentreader.documentapp.extentions.showView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class ViewFileSplitActivity : BaseActivityV2<ActivityViewFileSplitBinding>() {
    private lateinit var fileAdapter: ViewFileSplitAdapter
    /**
     * These are 1-based page numbers, public so SplitPagesItemClickListener can read them.
     */
    var selectedPages: IntArray? = null
    var pdfPath: String? = null

    override fun createBinding(): ActivityViewFileSplitBinding {
        return ActivityViewFileSplitBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        onBackPressedDispatcher.addCallback(this, ViewFileSplitBackCallback(this))
        selectedPages = intent.getIntArrayExtra("SELECTED_PAGES")
        pdfPath = intent.getStringExtra("PDF_PATH")
        // The local copy shadows the property so the null check below smart-casts it for use
        // inside the coroutine.
        val pdfPath = pdfPath

        if (selectedPages == null || pdfPath == null) {
            finish()
            return
        }

        // Running in lifecycleScope cancels the rendering if the activity is destroyed first.
        lifecycleScope.launch {
            binding?.progressBar?.showView()
            val file = File(pdfPath)
            // Rendering and PNG writing happen off the main thread, and only the list of paths
            // comes back for the UI.
            val thumbs = withContext(Dispatchers.IO) {
                // A missing, corrupt or password-protected file gives no thumbnails.
                try {
                    val thumbPaths = mutableListOf<String>()
                    val fd =
                        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                    val renderer = PdfRenderer(fd)
                    selectedPages!!.forEach { pageNum ->
                        if (pageNum in 1..renderer.pageCount) {
                            val page = renderer.openPage(pageNum - 1)
                            // The page is drawn to fill this fixed 1000 x 1400 bitmap whatever its
                            // own shape, since no destination rectangle is passed.
                            val bitmap =
                                Bitmap.createBitmap(1000, 1400, Bitmap.Config.ARGB_8888) // Kích thước 1000 x 1400
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            // PdfRenderer allows only one open page at a time, so each page is
                            // closed before the next is opened.
                            page.close()
                            // The time and page number in the name keep separate previews from
                            // overwriting each other's files.
                            val thumbFile =
                                File(
                                    cacheDir,
                                    "preview_thumb_${System.currentTimeMillis()}_$pageNum.png"
                                )
                            FileOutputStream(thumbFile).use { out ->
                                bitmap.compress(
                                    Bitmap.CompressFormat.PNG,
                                    100,
                                    out
                                )
                            }
                            thumbPaths.add(thumbFile.absolutePath)
                        }
                    }
                    renderer.close()
                    fd.close()
                    thumbPaths
                } catch (e: Exception) {
                    emptyList<String>()
                }
            }
            // On this path the progress bar stays visible and the list stays empty, but the split
            // button still works.
            if (thumbs.isEmpty()) {
                Log.e("24hq", "Không tạo được thumbnail cho các trang đã chọn")
                return@launch
            }

            fileAdapter = ViewFileSplitAdapter(this@ViewFileSplitActivity, thumbs)
            binding?.recyclerView?.apply {
                layoutManager =
                    LinearLayoutManager(this@ViewFileSplitActivity, LinearLayoutManager.VERTICAL, false)
                adapter = fileAdapter
            }
            binding?.progressBar?.hideView()
        }

        binding?.imageView?.setOnUnDoubleClickListener(
            callback = { finish() }
        )
        // The split runs directly inside the click callback, passing tag 0 and a null value, which
        // the listener does not read.
        binding?.textView?.setOnUnDoubleClickListener(
            callback = {
                SplitPagesItemClickListener(this@ViewFileSplitActivity).onItemClick(0, null)
            }
        )
    }

    override fun initData() {
    }

    override fun initListeners() {

    }
}
