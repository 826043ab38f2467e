package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

@HiltViewModel
class CameraViewModel @Inject constructor(
) : ViewModel() {

    val photos = MutableLiveData<List<PhotoModel>>()

    /**
     * Writes the bitmap as a lossless PNG under filesDir/pdf and, once written, posts a PhotoModel
     * for it; postValue lets observers receive it on the main thread.
     */
    fun saveFile(context: Context, finalBitmap: Bitmap) = viewModelScope.launch {
        val myDir = File(context.filesDir.toString() + "/pdf/")
        if (!myDir.exists()) {
            myDir.mkdirs()
        }

        // Millisecond timestamps keep successive captures from overwriting each other, and
        // PhotoModel.name is just these digits, without the extension.
        val fileName = System.currentTimeMillis().toString() + ".png"
        val file = File(myDir, fileName)
        try {
            FileOutputStream(file).use { out ->
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // A picture that could not be written is not posted.
            return@launch
        }
        // The id comes from the File hash.
        val photo = PhotoModel(
            id = file.hashCode().toLong(),
            path = file.absolutePath,
            name = file.name.substringBefore("."),
            size = file.length(),
            dateModifier = file.lastModified(),
            bucketId = "",
            bucketName = ""
        )
        photos.postValue(photos.value.orEmpty() + photo)
    }
}
