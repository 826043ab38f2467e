/*
 * Renders each page of the PDF named in the "PDF_SIGN_FILE" extra to a bitmap and shows the pages
 * in a ViewPager2. initViews starts a coroutine that shows the progress bar, renders every page,
 * attaches the adapter and then hides the bar. A page-change callback keeps currentPage set to the
 * selected page. initListeners hands the action and close buttons to ItemClickCallback with
 * indices 0 and 1.
 */
package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.ParcelFileDescriptor
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.databinding.ActivitySign2Binding
import com.jaldavo.all.documentreader.documentapp.extentions.hideView
import com.jaldavo.all.documentreader.documentapp.extentions.showView
import java.io.File
import java.io.IOException
import java.io.Serializable
import kotlinx.coroutines.launch

class SignPDF2Activity: BaseActivityV2<ActivitySign2Binding>() {
    override fun createBinding(): ActivitySign2Binding {
        return ActivitySign2Binding.inflate(layoutInflater)
    }

    private lateinit var signPDFAdapter: SignPDFPagerAdapter
    /**
     * This holds the index of the selected pager page, updated by the callback registered in
     * initViews.
     */
    var currentPage = INITIAL_INDEX

    companion object{
        const val INITIAL_INDEX = 0
    }
    override fun initViews() {
        // getPdfBitmaps is not a suspending function, so every page renders on lifecycleScope's
        // default dispatcher, the main thread.
        lifecycleScope.launch {
            binding?.progressBar.showView()

            val pdfBitmaps: List<Bitmap?> = getPdfBitmaps()

            signPDFAdapter = SignPDFPagerAdapter(pdfBitmaps)
            binding?.pager?.adapter = signPDFAdapter
            binding?.progressBar.hideView()
        }
        // The callback is registered at once, before the coroutine has set an adapter.
        binding?.pager?.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentPage = position
                }
            })

    }

    /**
     * Each read fetches the model from the intent again and gives null when the extra is absent or
     * of another type.
     */
    private val model: FileHolderModel?
        get() {
            val extra: Serializable?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extra = intent.getSerializableExtra(
                    "PDF_SIGN_FILE",
                    FileHolderModel::class.java
                )
                return extra as FileHolderModel?
            } else {
                return intent.getSerializableExtra("PDF_SIGN_FILE") as? FileHolderModel
            }
        }

    override fun initData() {

    }

    override fun initListeners() {
        binding?.actionButton?.setOnClickListener(ItemClickCallback(this, 0))
        binding?.closeButton?.setOnClickListener(ItemClickCallback(this, 1))
    }

    @Throws(IOException::class)
    private fun getPdfBitmaps(): MutableList<Bitmap?> {
        val bitmaps: MutableList<Bitmap?> = ArrayList()

        val model: FileHolderModel? = model
        // The model's name is used as the PDF's file path.
        val pdfFile = File(model!!.name)

        // Open the PDF file
        if (pdfFile.exists() && pdfFile.extension == "pdf") {
            try {
                // The page, the renderer and then the file descriptor are closed also when a page
                // fails.
                ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY).use { fileDescriptor ->
                    PdfRenderer(fileDescriptor).use { pdfRenderer ->
                        for (i in 0..<pdfRenderer.pageCount) {
                            val currentPageIndex = i

                            // Render the page at the current index; PdfRenderer allows one open
                            // page at a time, so each page is closed before the next is opened.
                            pdfRenderer.openPage(currentPageIndex).use { page ->
                                // Create a bitmap to render the page onto
                                val bitmap = Bitmap.createBitmap(
                                    page.width,
                                    page.height,
                                    Bitmap.Config.ARGB_8888
                                )
                                val canvas = Canvas(bitmap)
                                // A new ARGB bitmap starts transparent, so it is filled with white
                                // and page areas the PDF leaves undrawn show as white.
                                canvas.drawColor(Color.WHITE)

                                // Render the page onto the bitmap
                                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                                bitmaps.add(bitmap)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A corrupt PDF or a page that fails to render gives no pages.
                bitmaps.clear()
            }
        }
        // Pages are in document order, and the list is empty when nothing could be rendered.
        return bitmaps
    }


    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->

        }
}
