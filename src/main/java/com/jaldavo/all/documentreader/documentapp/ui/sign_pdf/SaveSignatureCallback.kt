/*
 * Saves the drawn signature as JSON in app-private storage, then closes the signature screen with
 * RESULT_OK. The view's points, bounding box, stroke color and stroke width are copied into a
 * SignatureUtils.ViewHolder, serialized with Gson and written to a new file.
 */
package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import android.app.Activity
import android.content.Intent
import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.util.UUID

/**
 * Callback для сохранения подписи
 */
class SaveSignatureCallback(
    private val activity: CreateSignatureActivity,
) : ICallBackItem {
    override fun onItemClick(position: Int, item: Any?) {
            val signatureView = activity.binding?.signatureView
            val points = signatureView!!.points
            val rectF = signatureView.boundingBox

            // With no points nothing is written, but the screen still finishes with RESULT_OK and
            // an empty intent.
            if (points.size != 0) {
                val holder = SignatureUtils.ViewHolder()
                holder.points = points
                holder.bounds = rectF
                // The color is stored in pageIndex and the width in zoom, so code that reads these
                // files must use the same mapping.
                holder.pageIndex = signatureView.strokeColor
                holder.zoom = signatureView.strokeWidth
                val dataFolder = File(activity.filesDir.toString() + "/SignNMH")
                dataFolder.mkdirs()
                // A random UUID name gives each save its own file, so an earlier signature is
                // never overwritten.
                val filename = UUID.randomUUID().toString()
                val file = File(dataFolder.absolutePath, filename)

                val gson = Gson()
                try {
                    val stream: OutputStream = FileOutputStream(file)
                    val jsonStr = gson.toJson(holder)
                    val writer = OutputStreamWriter(stream)
                    writer.write(jsonStr)
                    writer.close()
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        val intent = Intent()
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }


}
