/*
 * Writes the sign screen's pages into a new PDF in the public Documents folder, one page per
 * bitmap, with each page sized to its bitmap. Pages that carry a sticker are snapshotted from
 * their laid-out rows, and all others use the rendered page bitmap. It then opens
 * MergeSuccessActivity with a FileHolderModel of the result. Any exception shows a toast instead,
 * and the activity finishes in every case.
 */
package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.listener.SaveFileDialogListener
import com.jaldavo.all.documentreader.documentapp.ui.mergePDF.MergeSuccessActivity
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory
import java.io.File

class SignPdfSaveListener(private val activity: SignPDFActivity) : SaveFileDialogListener {

    override fun onSave(fileName: String) {
        try {
            // The document is closed in the inner `finally` whether the save succeeds or not.
            val document = PDDocument()

            // Nếu tên file chưa có đuôi PDF, thêm vào
            val finalFileName =
                if (fileName.endsWith(".pdf", ignoreCase = true)) fileName else "$fileName.pdf"

            val outputFile =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), finalFileName)

            // Duyệt tất cả các ViewHolder của adapter
            try {
                // Pages are added in adapter order, so the output keeps the page order.
                for (i in 0 until activity.signPDFAdapter.itemCount) {
                    // A page not laid out in the RecyclerView has no view. One that carries a sticker
                    // is bound to a new row, laid out at the list's width; any other goes in as it is.
                    val list = activity.binding?.rcvPdf
                    var holder = list?.findViewHolderForAdapterPosition(i) as? SignPDFAdapter.ViewHolder
                    // Only off-screen pages with a cached sticker are bound to a new row, so only
                    // they are snapshotted with their sticker.
                    if (holder == null && list != null && activity.signPDFAdapter.bitmapCache.containsKey(i)) {
                        holder = activity.signPDFAdapter.createViewHolder(list, 0)
                        activity.signPDFAdapter.bindViewHolder(holder, i)
                        val row = holder.binding.root
                        // The width is fixed at the list width and the height is left unspecified,
                        // so the row takes the height its content wants.
                        row.measure(
                            View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        row.layout(0, 0, row.measuredWidth, row.measuredHeight)
                    }
                    // With no holder, the page keeps the rendered bitmap's size. A snapshot takes
                    // the row's laid-out size instead, so signed and unsigned pages can differ in
                    // size.
                    val rawBitmap = if (holder == null) activity.signPDFAdapter.items[i] else {
                        val view = holder.binding.root

                        // Chuyển View sang Bitmap
                        Bitmap.createBitmap(
                            view.width,
                            view.height,
                            Bitmap.Config.ARGB_8888
                        ).also {
                            view.draw(Canvas(it))
                        }
                    }

                    // Tạo trang PDF từ bitmap
                    val page = PDPage(PDRectangle(rawBitmap.width.toFloat(), rawBitmap.height.toFloat()))
                    document.addPage(page)

                    // Lossless encoding keeps the pixels exact.
                    val pdImage = LosslessFactory.createFromImage(document, rawBitmap)

                    // The page is new, so append mode simply adds the image to empty content.
                    val contentStream = PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, true)
                    try {
                        // The image fills the page from its origin at the full bitmap size.
                        contentStream.drawImage(
                            pdImage,
                            0f,
                            0f,
                            rawBitmap.width.toFloat(),
                            rawBitmap.height.toFloat()
                        )
                    } finally {
                        contentStream.close()
                    }
                }

                // Lưu tài liệu PDF
                document.save(outputFile)
            } finally {
                document.close()
            }

            val successModel = FileHolderModel().apply {
                // Here `path` holds the bare file name, while `name` and `displayName` hold the
                // absolute path.
                path = finalFileName
                name = outputFile.absolutePath
                displayName = outputFile.absolutePath
                fileSize = outputFile.length()
                lastModified = outputFile.lastModified()
            }


            // Mở màn hình thành công
            val intent = Intent(activity, MergeSuccessActivity::class.java).apply {
                putExtra("FILE_SUCCESS", successModel.name)
                putExtra("FILE_SUCCESS_MODEL", successModel)
                putExtra("FROM_SPLIT_OR_MERGE", "sign")
            }
            activity.startActivity(intent)

            // Debug log
            Log.d("24hq", "File Name: ${successModel.path}, Path: ${successModel.name}, Size: ${successModel.fileSize} bytes")

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, "Lỗi khi lưu PDF!", Toast.LENGTH_LONG).show()
        }

        // Đóng Activity
        activity.finish()
    }
}
