/*
 * Shows one captured photo and hands a photo list on to PreviewBeforeCreateActivity. initViews
 * builds a PhotoModel for the path in list_photo and appends it to any list decoded from
 * DATA_FROM_CAMERA_TO_CAMERA. The done button then forwards that list as JSON. When pendingCrop is
 * set, onResume takes the crop output named in the intent, re-encodes it as a JPEG in the cache
 * directory and forwards a one-photo list instead. Both hand-offs finish this activity afterwards.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityPreviewCaptureBinding
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PreviewImageActivity : BaseActivityV2<ActivityPreviewCaptureBinding>() {

    /**
     * Checked in onResume and cleared there once a cropped bitmap has been forwarded.
     */
    var pendingCrop: Boolean =false

    var photoPath: String = ""
    var cameraData: String = ""

    companion object {
        val requestCode = 0
    }

    override fun initViews() {
        // Both extras default to an empty string, which skips building or decoding.
        photoPath = intent.getStringExtra("list_photo") ?: ""
        val newPhotos = arrayListOf<PhotoModel>()
        cameraData = intent.getStringExtra("DATA_FROM_CAMERA_TO_CAMERA") ?: ""
        var photos = arrayListOf<PhotoModel>()
        if (photoPath.isNotEmpty()) {
            try {
                // id and dateModifier both come from the current clock, and a path with no file
                // gives a size of 0 rather than failing.
                newPhotos.addAll(
                    listOf(
                        PhotoModel(
                            id = System.currentTimeMillis(),
                            path = photoPath,
                            name = File(photoPath).name.toString(),
                            size = File(photoPath).length(),
                            dateModifier = System.currentTimeMillis(),
                            bucketId = "",
                            bucketName = ""
                        )
                    )
                )
            } catch (e: Exception) {
                Log.e("24hq", "Lỗi chuyển đổi JSON: $e")
            }
        }
        if (cameraData.isNotEmpty()) {
            try {
                val gson = Gson()
                val type = object : TypeToken<List<PhotoModel>>() {}.type
                photos = gson.fromJson(cameraData, type)
                Log.d("24hq", "photos: ${photos.size}")
            } catch (e: Exception) {
                Log.e("24hq", "Lỗi chuyển đổi JSON: $e")
            }
        }
        // The new capture goes last, after photos from earlier camera passes.
        photos.addAll(newPhotos)
        Glide.with(this).load(photoPath).into(binding?.ivPreview!!)
        binding?.ivDone?.setOnUnDoubleClickListener {
            val intent = Intent(this, PreviewBeforeCreateActivity::class.java)
            intent.putExtra("PHOTO_TO_PREVIEW", Gson().toJson(photos))
            // FORWARD_RESULT hands this activity's result target to the next one, so
            // PreviewBeforeCreateActivity's setResult reaches whoever started this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            startActivity(intent)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        if (pendingCrop) {
            // The crop output is looked up on this activity's own launch intent.
            val resultUri = UCrop.getOutput(intent)
            val bitmap = try {
                val inputStream = contentResolver.openFileDescriptor(resultUri!!, "r")!!
                // The descriptor is closed only after a successful decode; an IOException yields a
                // null bitmap.
                BitmapFactory.decodeFileDescriptor(inputStream.fileDescriptor).also {
                    inputStream.close()
                }

            } catch (e: IOException) {
                e.printStackTrace()
                null
            }

            if (bitmap == null) {
                Log.e("24hq", "Failed to get bitmap from URI: $resultUri")
            } else {
                // The file name carries the current time in milliseconds, so successive crops get
                // separate files.
                val tempFile = File(cacheDir, "cropped_${System.currentTimeMillis()}.jpg")
                FileOutputStream(tempFile).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                }
                val path = tempFile.absolutePath

                val newCurrentImage = PhotoModel(
                    id = System.currentTimeMillis(),
                    path = path,
                    name = File(path).name.toString(),
                    size = File(path).length(),
                    dateModifier = System.currentTimeMillis(),
                    bucketId = "",
                    bucketName = ""
                )
                // Only the cropped image is forwarded; the camera list decoded in initViews is not
                // included.
                val newPhotoList = arrayListOf(newCurrentImage)
                val intent = Intent(this, PreviewBeforeCreateActivity::class.java)
                intent.putExtra("PHOTO_TO_PREVIEW", Gson().toJson(newPhotoList))
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                startActivity(intent)
                pendingCrop = false
            }
            // Runs whether or not a bitmap was decoded, so a failed crop closes this screen with
            // pendingCrop still true.
            finish()
        }
    }

    override fun initListeners() {
        // One handler class serves both buttons, told apart by the mode argument.
        binding?.ivBack?.setOnUnDoubleClickListener(PreviewImageHandler(this, 0))
        binding?.ivCrop?.setOnUnDoubleClickListener(PreviewImageHandler(this, 1))
    }

    override fun initData() {
    }

    override fun createBinding(): ActivityPreviewCaptureBinding {
        return ActivityPreviewCaptureBinding.inflate(LayoutInflater.from(this))
    }

}
