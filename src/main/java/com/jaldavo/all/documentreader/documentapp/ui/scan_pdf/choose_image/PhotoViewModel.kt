/*
 * Loads every image the media store lists on a background coroutine, groups the images into
 * folders by bucket id, and posts the result to folders. ChooseImageHandler's data-update mode
 * shows the posted list and selects its first entry, so the pseudo-folder holding every photo
 * becomes the default whenever any photo was found. Nothing appears until loadPhotoStorage is
 * called, and each call posts a newly built list.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.PhotoModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

/**
 * ViewModel for photo management functionality.
 * 
 * Handles business logic for photo operations, separating concerns from UI components
 * and providing reactive data streams for photo and folder management.
 * 
 * Features:
 * - Photo storage query
 * - Folder data reactive streams
 * - Selected folder state management
 * - Background photo loading
 */
@HiltViewModel
class PhotoViewModel @Inject constructor(
    private val repository: PhotoRepository,
) : ViewModel() {
    /**
     * Written only through postValue from the IO coroutine, so observers get it on the main
     * thread.
     */
    val folders = MutableLiveData<List<FolderModel>>()

    val selectedFolder = MutableLiveData<FolderModel>()

    fun loadPhotoStorage(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val photos = ArrayList<PhotoModel>()
            val folderMap = HashMap<String, FolderModel>()
            val projection = arrayOf(
                "bucket_id",
                "bucket_display_name",
                "_id",
                "_data",
                "date_modified",
                "_display_name",
                "_size",
            )
            val contentUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri("external")
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            try {
                // Sorting by _id descending puts the most recently inserted rows first, and that
                // order carries into the all-photos list and each folder's list. A null cursor
                // skips the loop, so an empty list is posted.
                context.contentResolver.query(contentUri, projection, null, null, "_id DESC")?.use { cursor ->
                    val bucketIdColumn = cursor.getColumnIndexOrThrow("bucket_id")
                    val bucketNameColumn = cursor.getColumnIndexOrThrow("bucket_display_name")
                    val idColumn = cursor.getColumnIndexOrThrow("_id")
                    val dataColumn = cursor.getColumnIndexOrThrow("_data")
                    val dateModifiedColumn = cursor.getColumnIndexOrThrow("date_modified")
                    val displayNameColumn = cursor.getColumnIndexOrThrow("_display_name")
                    val sizeColumn = cursor.getColumnIndexOrThrow("_size")
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        val path = cursor.getString(dataColumn)
                        // A missing bucket id becomes an empty key, so all such images share one
                        // folder.
                        val bucketId = cursor.getString(bucketIdColumn) ?: ""
                        val rawBucketName = cursor.getString(bucketNameColumn)
                        val displayName = cursor.getString(displayNameColumn)
                        val size = cursor.getLong(sizeColumn)
                        val dateModified = cursor.getLong(dateModifiedColumn)
                        // The fallback label only affects display, because grouping uses the
                        // bucket id, not the name.
                        val bucketName = if (TextUtils.isEmpty(rawBucketName)) "Folder Name" else rawBucketName
                        // Skip GIFs as well as missing or empty files
                        if (path != null && !path.endsWith(".gif", true)) {
                            val file = File(path)
                            if (file.exists() && file.length() > 0L) {
                                // Uses the on-disk file name when the media store has no display
                                // name.
                                val photo = PhotoModel(id, path, displayName ?: file.name, size, dateModified, bucketId, bucketName!!)
                                photos.add(photo)
                                // The first photo of a bucket creates its folder, and later photos
                                // with that id are appended in query order.
                                folderMap.computeIfAbsent(bucketId) {
                                    FolderModel(bucketId, bucketName, ArrayList())
                                }.photos.add(photo)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure, including a column missing for getColumnIndexOrThrow, is only
                // printed, and the photos gathered before it are still grouped and posted.
                e.printStackTrace()
            }
            val folderList = folderMap.values.toMutableList()
            // Pseudo-folder holding every photo goes first
            if (photos.isNotEmpty()) {
                // When no image passes the filters, this entry is left out and the posted list is
                // empty, so the handler leaves selectedFolder unchanged.
                folderList.add(0, FolderModel("All Photo", "All Photo", photos))
            }
            folders.postValue(folderList)
        }
    }

}
