/*
 * Turns the JSON photo list from a preview result into a PDF, hands it to MergeSuccessActivity and
 * finishes the calling activity. A cancelled result or missing JSON returns without creating
 * anything. Decoding, encoding and saving all run inside this call on the caller's thread.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Environment
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.ui.mergePDF.MergeSuccessActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory
import java.io.File

/**
 * Takes the photo list that PreviewBeforeCreateActivity returns ("Create PDF"), writes the photos,
 * one a page, into Documents/Scan_<ms>.pdf and opens the result screen.
 */
object PhotoPdfCreator {

    fun onPreviewResult(activity: Activity, resultCode: Int, data: Intent?) {
        val json = data?.getStringExtra("PHOTO_TO_PREVIEW")
        if (resultCode != Activity.RESULT_OK || json.isNullOrEmpty()) return
        val photos: List<PhotoModel> = Gson().fromJson(json, object : TypeToken<List<PhotoModel>>() {}.type)
        val outputFile = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
            "Scan_${System.currentTimeMillis()}.pdf"
        )
        // Creates the Documents folder if it does not exist yet, so the save has a place to write.
        outputFile.parentFile?.mkdirs()
        PDDocument().use { document ->
            photos.forEach { photo ->
                val bitmap = BitmapFactory.decodeFile(photo.path) ?: return@forEach
                // Page size equals the bitmap's pixel size taken as PDF points, so a 1200×1600
                // photo gives a 1200×1600 pt page that the image, drawn at the origin, fills
                // exactly.
                val page = PDPage(PDRectangle(bitmap.width.toFloat(), bitmap.height.toFloat()))
                document.addPage(page)
                val image = LosslessFactory.createFromImage(document, bitmap)
                // The use block closes the content stream before the document is saved.
                PDPageContentStream(document, page).use {
                    it.drawImage(image, 0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                }
            }
            document.save(outputFile)
        }
        val successModel = FileHolderModel().apply {
            // Same field layout as FileMenuActions uses: path holds the file name, while name and
            // displayName hold the absolute path.
            path = outputFile.name
            name = outputFile.absolutePath
            displayName = outputFile.absolutePath
        }
        activity.startActivity(Intent(activity, MergeSuccessActivity::class.java).apply {
            putExtra("FILE_SUCCESS", successModel.name)
            putExtra("FILE_SUCCESS_MODEL", successModel)
            putExtra("FROM_SPLIT_OR_MERGE", "create")
        })
        activity.finish()
    }
}
