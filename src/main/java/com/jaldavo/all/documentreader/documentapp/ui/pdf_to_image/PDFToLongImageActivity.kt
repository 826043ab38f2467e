/*
 * Renders a PDF, named by an intent extra, into one bitmap per page for preview, and on save
 * stitches all pages vertically into one JPEG in the public Pictures folder. initViews reads the
 * FileHolderModel, decodes pages on the IO dispatcher and hands them to PDFToImageAdapter. The
 * save button first goes through an ad gate whose continuation calls saveLongImage. That method
 * measures every page, allocates one bitmap as wide as the widest page and as tall as all pages
 * together, and lets convertPdfToLongImage draw the pages top to bottom before the activity
 * finishes.
 */
package com.jaldavo.all.documentreader.documentapp.ui.pdf_to_image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityPdfToLongIamgeBinding
import com.jaldavo.all.documentreader.documentapp.extentions.hideView
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.jaldavo.all.documentreader.documentapp.extentions.showToast
import com.jaldavo.all.documentreader.documentapp.extentions.showView
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class PDFToLongImageActivity : BaseActivityV2<ActivityPdfToLongIamgeBinding>() {

    /**
     * Assigned only after decoding finishes inside the coroutine started by initViews; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: PDFToImageAdapter


    override fun createBinding() = ActivityPdfToLongIamgeBinding.inflate(LayoutInflater.from(this))

    override fun initViews() {
        // The typed getSerializableExtra overload exists from API 33. Older versions use the
        // untyped call with a safe cast, which yields null for a missing or mismatched extra.
        val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "PDF_TO_IMAGE_FILE", FileHolderModel::class.java
            )
        } else {
            intent.getSerializableExtra("PDF_TO_IMAGE_FILE") as? FileHolderModel
        }
        lifecycleScope.launch {
            showView(binding?.progressBar)

            // The model's name is used as the filesystem path; a null model throws
            // NullPointerException here, inside the coroutine.
            val pdfFile = File(file!!.name)
            // A missing file or an extension other than "pdf", in any case, yields an empty list,
            // so the list shows no rows.
            val bitmapList: List<Bitmap> = withContext(Dispatchers.IO) {
                try {
                    if (pdfFile.exists() && pdfFile.extension.equals("pdf", ignoreCase = true)) {
                        val pfd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
                        val renderer = PdfRenderer(pfd)
                        val pageCount = renderer.pageCount
                        val bitmaps = mutableListOf<Bitmap>()

                        // Each bitmap matches its page's size and all are held in memory together;
                        // a 612×792 page takes 612·792·4 ≈ 1.9 MB in ARGB_8888.
                        for (i in 0 until pageCount) {
                            val currentPage = renderer.openPage(i)

                            // Create Bitmap for This Page
                            val bitmap = Bitmap.createBitmap(
                                currentPage.width,
                                currentPage.height,
                                Bitmap.Config.ARGB_8888
                            )

                            // Draw White Background
                            Canvas(bitmap).apply { drawColor(Color.WHITE) }

                            // Render PDF Page to Bitmap
                            currentPage.render(
                                bitmap,
                                null,
                                null,
                                PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                            )

                            bitmaps.add(bitmap)
                            // PdfRenderer allows only one open page at a time, so each page is
                            // closed before the next openPage.
                            currentPage.close()
                        }

                        renderer.close()
                        pfd.close()
                        bitmaps
                    } else {
                        emptyList()
                    }
                } catch (e: Exception) {
                    // A corrupt or password-protected PDF shows no pages instead of a crash.
                    emptyList()
                }
            }

            // Runs on the main thread after withContext returns, so the list is complete before
            // the RecyclerView receives it.
            adapter = PDFToImageAdapter(bitmapList)

            binding?.recyclerView?.apply {
                layoutManager = LinearLayoutManager(this@PDFToLongImageActivity)
                // Qualified this is needed: inside apply, a bare adapter refers to the
                // RecyclerView's own property.
                adapter = this@PDFToLongImageActivity.adapter
            }
            hideView(binding?.progressBar)

        }
        binding?.btnSave?.setOnUnDoubleClickListener {
            AdsConfig.showInterItemBackAd(this, "pdf_to_image_save") {
                // Uses the same model read from the intent, so a null extra also throws here.
                saveLongImage(file!!)
            }
        }
    }


    override fun initListeners() {
        binding?.btnBack?.setOnUnDoubleClickListener {
            finish()
        }
    }

    override fun initData() {
    }

    /**
     * Also reached through LongImageSaveCallback. Re-opens the PDF from the model's path instead
     * of using the preview bitmaps, and ends the activity in every outcome.
     */
    fun saveLongImage(fileModel: FileHolderModel) {
        showView(binding?.progressBar)
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // Load the PDF file
                    val pdfFile = File(fileModel.name)
                    if (pdfFile.exists() && pdfFile.extension.equals("pdf", ignoreCase = true)) {
                        // Open the PDF file
                        val pfd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
                        val renderer = PdfRenderer(pfd)
                        val pageCount = renderer.pageCount

                        // Calculate the total width and height for the long image
                        var totalHeight = 0
                        var maxWidth = 0
                        // The first pass opens each page only to read its size, and use closes it
                        // before the next one. For example, pages of 600×800 and 612×792 give
                        // maxWidth 612 and totalHeight 1592.
                        val pageSizes = Array(pageCount) { i ->
                            renderer.openPage(i).use { page ->
                                totalHeight += page.height
                                maxWidth = maxOf(maxWidth, page.width)
                                Pair(page.width, page.height)
                            }
                        }

                        // Create a bitmap for the long image
                        val longImageBitmap =
                            Bitmap.createBitmap(maxWidth, totalHeight, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(longImageBitmap)
                        // The white fill shows through as a strip to the right of any page
                        // narrower than maxWidth, because pages are drawn at x = 0.
                        canvas.drawColor(Color.WHITE)


                        // Overlay each page onto the canvas
                        var yOffset = 0


                        // The offset starts at 0, the top of the canvas.
                        convertPdfToLongImage(pageSizes, renderer, yOffset, canvas)
                        renderer.close()
                        pfd.close()
                        // Save the long image as a file
                        val picturesDir =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        // The millisecond timestamp gives each save its own file name.
                        val imageFile = File(picturesDir, "pdf_to_image_${System.currentTimeMillis()}.jpg")

                        try {
                            // JPEG quality 85 out of 100; JPEG stores no alpha, which the white
                            // background makes irrelevant.
                            FileOutputStream(imageFile).use { out ->
                                longImageBitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
                            }
                            // Toasts are posted to the main thread because this block runs on the
                            // IO dispatcher.
                            runOnUiThread { this@PDFToLongImageActivity.showToast("The image has been saved") }
                        } catch (e: Exception) {
                            // A failed write is logged and an error toast is shown instead of the success toast.
                            e.printStackTrace()
                            runOnUiThread { this@PDFToLongImageActivity.showToast("Failed to save the image") }
                        }

                    }
                } catch (e: Exception) {
                    // A corrupt or password-protected PDF saves nothing.
                    e.printStackTrace()
                }
            }
            // Back on the main thread after withContext. It runs whether the save succeeded or
            // failed, and also when the file was missing or not a PDF.
            hideView(binding?.progressBar)
            finish()
        }

    }


    /**
     * Renders each page at its measured size into a temporary bitmap and draws it at the running
     * vertical offset. The parameter is copied into a local var because Kotlin parameters are
     * read-only.
     */
    private fun convertPdfToLongImage(
        pageSizes: Array<Pair<Int, Int>>,
        renderer: PdfRenderer,
        yOffset: Int,
        canvas: Canvas
    ) {
        var yOffset1 = yOffset
        // Pages are rendered one after another, each awaited before the next starts
        runBlocking {
            // With each async awaited before the loop moves on, page heights of 800 and 792 are
            // drawn at y = 0 and then y = 800, one page open at a time.
            pageSizes.forEachIndexed { index, pair ->
                async(Dispatchers.Default) {
                    renderer.openPage(index).use { page ->
                        val bitmap = Bitmap.createBitmap(pair.first, pair.second, Bitmap.Config.ARGB_8888)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        canvas.drawBitmap(bitmap, 0f, yOffset1.toFloat(), null)
                        // Freed right after drawing, because drawBitmap has already copied its
                        // pixels onto the long image.
                        bitmap.recycle()
                    }
                    // Advancing after the page is drawn makes the next page start exactly at this
                    // page's bottom edge.
                    yOffset1 += pair.second
                }.await()
            }
        }
    }
}
