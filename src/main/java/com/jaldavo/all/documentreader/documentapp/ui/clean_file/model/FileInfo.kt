/*
 * Holds one file's path, size and last-modified time as a value.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.model

data class FileInfo(
    val path: String,
    val size: Long,
    val lastModified: Long
)
