/*
 * Renders the PDF passed under "PDF_SIGN_FILE" into one bitmap per page and lists them, lets the
 * user fetch a signature from the list or creation screen, stamps it as a sticker on the page in
 * view, and saves through SignPdfSaveListener. Rendering runs on Dispatchers.Default. The adapter
 * is created back on the main thread. `placeSignature` writes into that adapter's `bitmapCache`,
 * which the save step reads. Because the adapter exists only after rendering ends, placing or
 * saving earlier fails.
 */
package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.databinding.ActivitySignBinding
import com.jaldavo.all.documentreader.documentapp.extentions.hideView
import com.jaldavo.all.documentreader.documentapp.extentions.showView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class SignPDFActivity : BaseActivityV2<ActivitySignBinding>() {

    /**
     * Assigned only once rendering finishes, so any access before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var signPDFAdapter: SignPDFAdapter
    // A signature picked from the list (its file under "FileName") goes on the page in view.
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getStringExtra("FileName")?.let { placeSignature(File(it)) }
        }

    override fun createBinding(): ActivitySignBinding = ActivitySignBinding.inflate(layoutInflater)
    override fun initViews() {
        // API 33 and later use the typed getter. Older versions cast safely, and both give null
        // when the extra is missing.
        val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("PDF_SIGN_FILE", FileHolderModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("PDF_SIGN_FILE") as? FileHolderModel
        }

        lifecycleScope.launch {
            showView(binding?.progressBar)
            // `file!!` throws if the extra is missing. The model's `name` is used as the file
            // path, matching how SignPdfSaveListener fills `name` with an absolute path.
            val pdfFile = File(file!!.name)
            // Render every page of the PDF into a white-backed bitmap
            val bitmaps: List<Bitmap> = withContext(Dispatchers.Default) {
                // A missing file or a non-".pdf" extension yields no pages and an empty list.
                if (pdfFile.exists() && pdfFile.extension.equals("pdf", ignoreCase = true)) {
                    try {
                        // The `use` blocks close each page, the renderer and the descriptor even
                        // on failure. This matters because PdfRenderer allows only one page open
                        // at a time.
                        ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                            PdfRenderer(descriptor).use { renderer ->
                                (0 until renderer.pageCount).map { i ->
                                    renderer.openPage(i).use { page ->
                                        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                                        // A new ARGB bitmap starts transparent, so filling it
                                        // white first keeps areas the page leaves unpainted white.
                                        Canvas(bitmap).drawColor(Color.WHITE)
                                        // The page size is used directly as pixels, so a 612 x 792
                                        // page gives a 612 x 792 bitmap.
                                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                        bitmap
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure drops every page, not just the one that failed.
                        emptyList()
                    } catch (e: OutOfMemoryError) {
                        // An out-of-memory error on a large document is handled the same way,
                        // leaving an empty list.
                        emptyList()
                    }
                } else {
                    emptyList()
                }
            }

            // Cập nhật UI trên luồng chính
            signPDFAdapter = SignPDFAdapter(bitmaps)

            // This runs after `withContext` returns, so it is back on the main thread for view
            // work.
            binding?.rcvPdf?.apply {
                layoutManager = LinearLayoutManager(this@SignPDFActivity)
                adapter = signPDFAdapter
            }
            hideView(binding?.progressBar)
        }

        binding?.btnSave?.setOnClickListener {
            // The name entered in the dialog goes to SignPdfSaveListener, which builds the output
            // PDF.
            showSaveFileDialog(this, lifecycleScope, SignPdfSaveListener(this@SignPDFActivity))
        }
        binding?.btnListSign?.setOnClickListener {
            // Both buttons share one launcher, so a "FileName" returned by either screen is placed
            // the same way.
            resultLauncher.launch(
                Intent(
                    this@SignPDFActivity,
                    ListSignatureActivity::class.java
                )
            )
        }
        binding?.btnCreateSign?.setOnClickListener {
            resultLauncher.launch(
                Intent(
                    this@SignPDFActivity,
                    CreateSignatureActivity::class.java
                )
            )
        }
    }
    /**
     * Draws the saved signature into a 300 x 150 px sticker, centred and fitted, and shows it on
     * the first page in view, where it can be moved and scaled.
     */
    fun placeSignature(file: File) {
        // An unreadable signature file places nothing.
        val saved = SignatureUtils.readViewHolder(file) ?: return
        val width = 300
        val height = 150
        val scale = SignatureUtils.computeFitScale(width, height, file)
        val bounds = saved.bounds
        // The offsets centre the scaled strokes in the sticker. For example, with bounds 600 x 200
        // and scale 0.5 the strokes span 300 x 100, so x is `left*0.5 - 0` and y is `top*0.5 -
        // 25`.
        val view = SignatureUtils.createSignatureView(
            width, height, saved.points, bounds, scale, scale,
            bounds.left * scale - (width - bounds.width() * scale) / 2f,
            bounds.top * scale - (height - bounds.height() * scale) / 2f,
            saved.zoom, saved.pageIndex, this
        )
        // The view is never attached to a window, so it must be measured and laid out by hand.
        // Without that it would have zero size and draw nothing.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
        val sticker = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(sticker))
        // `findFirstVisibleItemPosition` returns -1 when nothing is visible, and the coercion then
        // targets page 0.
        val page = ((binding?.rcvPdf?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0)
            .coerceAtLeast(0)
        // Each page holds one sticker, so placing again on the same page replaces the earlier one.
        signPDFAdapter.bitmapCache[page] = sticker
        signPDFAdapter.notifyItemChanged(page)
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

}
