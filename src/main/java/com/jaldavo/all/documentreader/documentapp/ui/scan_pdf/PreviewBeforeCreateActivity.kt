/*
 * Shows a list of photos before a PDF is made from them. initViews decodes two JSON photo lists
 * from intent extras and joins them. It shows the first photo in the large preview and the whole
 * list in a horizontal strip, whose photo callback loads the chosen photo into the preview. The
 * create button returns the joined list as JSON with RESULT_OK. The strip's other callback reopens
 * the camera with the same list.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityPreviewBeforeCreatePdfBinding
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PreviewBeforeCreateActivity :
    BaseActivityV2<ActivityPreviewBeforeCreatePdfBinding>() {

    companion object {
        val requestCode = 0
    }

    override fun initViews() {
        // A missing extra becomes an empty string, which skips the decoding below.
        val jsonPhotoToPreview = intent.getStringExtra("PHOTO_TO_PREVIEW").orEmpty()
        var photos = ArrayList<PhotoModel>()
        val jsonChoosePhotoToPreview =
            intent.getStringExtra("CHOOSE_PHOTO_TO_PREVIEW").orEmpty()
        var chosenPhotos: List<PhotoModel> = arrayListOf()

        if (jsonPhotoToPreview.isNotEmpty()) {
            try {
                val gson = Gson()
                val type = object : TypeToken<List<PhotoModel>>() {}.type
                // Gson builds an ArrayList for a List type, which lets this assignment and the
                // later addAll work; on any failure, photos stays an empty list.
                photos = gson.fromJson(jsonPhotoToPreview, type)
            } catch (e: Exception) {
                Log.e("PreviewBeforeCreate", "Lỗi chuyển đổi JSON: $e")
            }
        }

        if (jsonChoosePhotoToPreview.isNotEmpty()) {
            try {
                val gson = Gson()
                val type = object : TypeToken<List<PhotoModel>>() {}.type
                chosenPhotos = gson.fromJson(jsonChoosePhotoToPreview, type)
            } catch (e: Exception) {
                Log.e("PreviewBeforeCreate", "Lỗi chuyển đổi JSON (CHOOSE_PHOTO_TO_PREVIEW): $e")
            }
        }

        // Chosen photos go after the camera photos; entries with the same id are both kept.
        photos.addAll(chosenPhotos)

        if (photos.isNotEmpty()) {
            Glide.with(this).load(photos.first().path).into(binding?.ivPreview!!)
        } else {
            Log.e("PreviewBeforeCreate", "photos is Empty!")
        }
        Log.d("PreviewBeforeCreate", "photos: $photos")
        Log.d("PreviewBeforeCreate", "chosenPhotos: $chosenPhotos")

        val adapterPreview = AdapterPreview(
            this,
            photos,
            {
                // Go back to the camera to add more photos to the current list
                val intent = Intent(this, CameraActivity::class.java)
                // Serialized when tapped, so the camera gets the list as it stands at that moment.
                intent.putExtra("DATA_FROM_CAMERA", Gson().toJson(photos))
                intent.putExtra("ADD_MORE", true)
                startActivity(intent)
            },
            { photo: PhotoModel ->
                Glide.with(this).load(photo.path).into(binding?.ivPreview!!)
            }
        )
        binding?.rvPhotos?.apply {
            adapter = adapterPreview
            layoutManager = LinearLayoutManager(this@PreviewBeforeCreateActivity, LinearLayoutManager.HORIZONTAL, false)
        }
        binding?.tvCreatePdf?.setOnUnDoubleClickListener {
            val intent = Intent()
            // The result uses the same PHOTO_TO_PREVIEW key this activity reads, so the receiver
            // can decode it with the same list type.
            intent.putExtra("PHOTO_TO_PREVIEW", Gson().toJson(photos))
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun initData() {
    }

    override fun initListeners() {
        binding?.ivBack?.setOnUnDoubleClickListener { finish() }
    }

    override fun createBinding(): ActivityPreviewBeforeCreatePdfBinding {
        return ActivityPreviewBeforeCreatePdfBinding.inflate(LayoutInflater.from(this))
    }
}
