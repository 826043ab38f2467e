/*
 * Copies the pages chosen in ViewFileSplitActivity out of its PDF into a new PDF in the public
 * Documents directory, then opens MergeSuccessActivity with the result. When clicked it reads the
 * activity's pdfPath and selectedPages, so both must already be set; the activity finishes before
 * wiring the button if either is missing. Page numbers are 1-based, and any outside the document
 * are dropped. A missing file, an empty valid selection or an IOException shows a toast and leaves
 * the screen open, while success finishes the activity.
 */
package com.jaldavo.all.documentreader.documentapp.ui.split_pdf

import android.content.Intent
import android.os.Environment
import android.util.Log
import android.widget.Toast
import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.ui.mergePDF.MergeSuccessActivity
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import java.io.IOException

class SplitPagesItemClickListener(private val activity: ViewFileSplitActivity) : ICallBackItem {
    override fun onItemClick(tag: Int, value: Any?) {
        val pdfPath = activity.pdfPath!!
        // The result keeps the array's order and duplicates, so a selection of [3, 1, 3] becomes
        // listOf(3, 1, 3).
        val selectedPages: List<Int> = activity.selectedPages!!.let { pages ->
            when (pages.size) {
                0 -> emptyList()
                1 -> listOf(pages[0])
                else -> pages.toList()
            }
        }

        try {
            val file = File(pdfPath)
            if (!file.exists()) {
                Log.e("24hq", "File không tồn tại: $pdfPath")
                Toast.makeText(activity, "File PDF không tồn tại!", Toast.LENGTH_SHORT).show()
                return
            }

            // The whole file is loaded into main memory, opened with an empty password.
            val document = PDDocument.load(file, "", MemoryUsageSetting.setupMainMemoryOnly())
            val totalPages =
                document.documentCatalog.pages.count

            // For a 5-page file, [0, 2, 7, 5] keeps [2, 5]; order and repeats survive, so a
            // repeated page is copied twice.
            val validPages = selectedPages.filter { it in 1..totalPages }

            if (validPages.isEmpty()) {
                Log.e("24hq", "Không có trang hợp lệ!")
                Toast.makeText(activity, "Không có trang hợp lệ để tách!", Toast.LENGTH_SHORT)
                    .show()
                document.close()
                return
            }

            val newDocument = PDDocument()
            for (pageNum in validPages) {
                // Lấy trang từ tài liệu gốc và thêm vào tài liệu mới
                val pageTree = document.documentCatalog.pages
                // Selected numbers are 1-based and the page tree is 0-based, so page 2 is index 1;
                // the new document refers to the source's page objects, which is why the source
                // stays open until after the save.
                val page = pageTree.get(pageNum - 1)
                newDocument.documentCatalog.pages.add(page)
            }

            val downloadsDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            if (!downloadsDir.exists()) downloadsDir.mkdirs()
            // The millisecond timestamp gives each split its own file name instead of overwriting
            // an earlier one.
            val outputFile =
                File(
                    downloadsDir,
                    "Split_SelectedPages_${System.currentTimeMillis()}.pdf"
                )

            // The finally block closes both documents whether or not the save succeeds, and a
            // failed save's IOException then reaches the outer catch.
            try {
                newDocument.save(outputFile)
            } finally {
                newDocument.close()
                document.close()
            }

            Log.d("24hq", "PDF split successfully with selected pages: ${validPages.joinToString()}")

            val fileHolderModel =
                FileHolderModel().apply {
                    this.name = outputFile.absolutePath
                    this.path = outputFile.name
                    this.displayName = outputFile.absolutePath
                }
            val intent =
                Intent(activity, MergeSuccessActivity::class.java)
                    .apply {
                        // The receiver gets the absolute path under FILE_SUCCESS, the whole model
                        // under FILE_SUCCESS_MODEL, and "split" to tell this flow apart from
                        // merging.
                        putExtra(
                            "FILE_SUCCESS",
                            fileHolderModel.name
                        )
                        putExtra(
                            "FILE_SUCCESS_MODEL",
                            fileHolderModel
                        )
                        putExtra(
                            "FROM_SPLIT_OR_MERGE",
                            "split"
                        )
                    }
            activity.startActivity(intent)
            // Finishing removes the preview from the back stack, so back from the success screen
            // does not return here.
            activity.finish()
        } catch (e: IOException) {
            Log.e("24hq", "Lỗi khi tách PDF: ${e.message}", e)
            Toast.makeText(activity, "Lỗi khi tách PDF!", Toast.LENGTH_SHORT).show()
        }
    }
}
