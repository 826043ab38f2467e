/*
 * Hosts an image picker with a folder list and a photo list, and showFolderList keeps exactly one
 * of them visible. onCreate first decodes any JSON photo list passed in the
 * DATA_FROM_CAMERA_TO_CAMERA extra. It then inflates the layout, attaches both adapters and
 * observes the view model's selected folder and folder list. Last, it calls loadPhotoStorage and
 * attaches the click handlers, one of which receives the decoded selection.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image

import I.AdapterActionListener
import I.FileClickListener
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.language.CapitalizeFunction
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityChooseImageBinding
import com.jaldavo.all.documentreader.documentapp.extentions.hide
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.jaldavo.all.documentreader.documentapp.extentions.show
import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.PhotoModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class ChooseImageActivity : Hilt_ChooseImageActivity() {
    companion object {
        private const val TAG = "PreviewBeforeCreate"
    }

    lateinit var binding: ActivityChooseImageBinding
    lateinit var photoAdapter: PhotoAdapter
    lateinit var folderAdapter: FolderAdapter
    val viewModel: PhotoViewModel by viewModels()
    /**
     * true shows the folders and hides the photos, and false does the reverse.
     */
    fun showFolderList(isFolder: Boolean) {
        if (isFolder) {
            binding.rcvFolder.show()
            binding.rcvImage.hide()
        } else {
            binding.rcvFolder.hide()
            binding.rcvImage.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes the empty string, which skips decoding and leaves the selection
        // as the empty list.
        val dataSend = intent.getStringExtra("DATA_FROM_CAMERA_TO_CAMERA") ?: ""
        // Shared by reference with the click listener set below
        val selectedPhotos = Ref.ObjectRef<List<PhotoModel>>()
        selectedPhotos.element = ArrayList()
        if (dataSend.isNotEmpty()) {
            // Gson reads a List<PhotoModel> through the TypeToken's generic type. On a parse error
            // the catch only logs, so the empty default stays.
            try {
                val type = object : TypeToken<List<PhotoModel>>() {}.type
                selectedPhotos.element = Gson().fromJson(dataSend, type)
            } catch (e: Exception) {
                Log.e(TAG, "Lỗi chuyển đổi JSON: " + e)
            }
        }
        // binding is lateinit, so no code above this line may use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_image)
        photoAdapter = PhotoAdapter(this, CapitalizeFunction(1))
        folderAdapter = FolderAdapter(this, ChooseImageHandler(this, 0))
        binding.also {
            it.rcvImage.adapter = photoAdapter
            it.rcvFolder.adapter = folderAdapter
        }

        binding.emptyText.setOnClickListener(AdapterActionListener(7, this))

        val selectedFolderHandler = ChooseImageHandler(this, 1)
        viewModel.selectedFolder.observe(this) { selectedFolderHandler(it) }

        val folderHandler = ChooseImageHandler(this, 2)
        viewModel.folders.observe(this) { folderHandler(it) }

        viewModel.loadPhotoStorage(this)

        binding.tvAlbum.setOnUnDoubleClickListener(ChooseImageHandler(this, 3))
        // The listener receives the Ref holder itself, not its list, so it reads whatever
        // selectedPhotos.element holds at click time.
        binding.titleText.setOnClickListener(FileClickListener(7, this, selectedPhotos))
    }
}
