package com.jaldavo.all.documentreader.documentapp.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Thumbnail helpers for PDF files.
 */
object PDFUtils {

    /**
     * Generate PDF page thumbnails and return their file paths
     *
     * @param context Context
     * @param pdfFile PDF file
     * @return List of thumbnail file paths
     */
    suspend fun generateThumbnails(context: Context, pdfFile: File): List<String> =
        withContext(Dispatchers.IO) {
            val thumbnailPaths = mutableListOf<String>()
            // The renderer reads through this descriptor, so it is closed before the descriptor.
            ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY).use { parcelFileDescriptor ->
                PdfRenderer(parcelFileDescriptor).use { pdfRenderer ->
                    val pageCount = pdfRenderer.pageCount
                    // A zero-page PDF gives an empty list; otherwise paths follow page order.
                    for (i in 0 until pageCount) {
                        // Every page gets a fixed 500x700 bitmap, about 1.4 MB at 4 bytes per pixel,
                        // whatever its aspect ratio.
                        val bitmap = Bitmap.createBitmap(500, 700, Bitmap.Config.ARGB_8888)  // Single thumbnail size
                        // PdfRenderer allows only one open page at a time, so the page must close before
                        // the next openPage.
                        pdfRenderer.openPage(i).use { page ->
                            // With no clip or transform the page is scaled to fill the whole bitmap, so
                            // landscape pages are stretched.
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        }

                        // Save thumbnail to cache directory
                        val thumbnailFile = File(context.cacheDir, "thumb_${System.currentTimeMillis()}_$i.png")
                        // PNG is lossless, so the quality value of 100 has no effect.
                        FileOutputStream(thumbnailFile).use { outputStream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        }
                        thumbnailPaths.add(thumbnailFile.absolutePath)
                    }
                }
            }

            thumbnailPaths
        }
}
