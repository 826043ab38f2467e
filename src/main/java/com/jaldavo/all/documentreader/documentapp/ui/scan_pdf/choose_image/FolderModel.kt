/*
 * Groups a folder's id and display name with its mutable list of photos.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image

import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.PhotoModel

data class FolderModel(
    val id: String,
    val name: String,
    val photos: MutableList<PhotoModel>
)
