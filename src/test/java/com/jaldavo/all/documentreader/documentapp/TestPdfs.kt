package com.jaldavo.all.documentreader.documentapp

import android.content.Context
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import java.io.File

/**
 * Test PDFs made with pdfbox-android: page i is (firstWidth + 10 i) x 300 points, so a page's width
 * tells which page it was; its left half is filled black.
 */
object TestPdfs {
    fun make(context: Context, file: File, pages: Int, password: String? = null, firstWidth: Int = 100): File {
        PDFBoxResourceLoader.init(context)
        file.parentFile?.mkdirs()
        PDDocument().use { doc ->
            for (i in 0 until pages) {
                val width = firstWidth + 10f * i
                val page = PDPage(PDRectangle(width, 300f))
                doc.addPage(page)
                PDPageContentStream(doc, page).use {
                    it.setNonStrokingColor(0f, 0f, 0f)
                    it.addRect(0f, 0f, width / 2, 300f)
                    it.fill()
                }
            }
            if (password != null) doc.protect(StandardProtectionPolicy("owner", password, AccessPermission()))
            doc.save(file)
        }
        return file
    }

    /** The widths of the file's pages, in order. */
    fun pageWidths(file: File): List<Int> = PDDocument.load(file).use { doc ->
        doc.pages.map { it.mediaBox.width.toInt() }
    }
}
