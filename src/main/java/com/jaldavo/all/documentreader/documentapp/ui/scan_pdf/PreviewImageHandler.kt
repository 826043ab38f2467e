/*
 * Acts as a function object for PreviewImageActivity: branch 0 just finishes the activity, and any
 * other branch sets pendingCrop and launches a free-ratio uCrop session that crops the file at
 * photoPath into a new lossless PNG in the cache directory.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf

import android.graphics.Bitmap
import android.net.Uri
import com.yalantis.ucrop.UCrop
import java.io.File

class PreviewImageHandler(
    private val activity: PreviewImageActivity,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                activity.finish()
            }

            else -> {
                val cropPng = true
                activity.pendingCrop = true
                val file = File(activity.photoPath)
                val sourceUri = Uri.fromFile(file).toString()
                val srcUri = Uri.parse(sourceUri)
                // The millisecond timestamp gives each crop its own output file. Two crops started
                // in the same millisecond would share a name.
                val destFile =
                    File(activity.cacheDir, "NMH_" + System.currentTimeMillis() + ".png")
                val destUri = Uri.fromFile(destFile)

                val uCrop = UCrop.of(srcUri, destUri)
                // Aspect ratio free
                uCrop.withAspectRatio(0f, 0f)
                val options = UCrop.Options()
                if (cropPng) {
                    options.setCompressionFormat(Bitmap.CompressFormat.PNG)
                    options.setCompressionQuality(100)
                }
                uCrop.withOptions(options)
                uCrop.start(activity)
                // After this, activity.intent holds uCrop's request rather than the intent that
                // started the activity.
                activity.intent = uCrop.getIntent(activity)
            }
        }
    }
}
