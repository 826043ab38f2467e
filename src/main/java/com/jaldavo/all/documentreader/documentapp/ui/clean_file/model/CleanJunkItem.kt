/*
 * Rows of a cleanup list: a Category header carrying totals plus expand, select-all and loading
 * flags, or a FileItem holding one file and its own mutable selection flag.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.model

sealed class CleanJunkItem {
    data class Category(
        @JvmField val name: String,
        val totalSize: Long,
        val fileCount: Int,
        val isExpanded: Boolean,
        val isAllSelected: Boolean,
        val isLoading: Boolean
    ) : CleanJunkItem()

    data class FileItem(
        val fileInfo: FileInfo,
        @JvmField var isSelected: Boolean
    ) : CleanJunkItem()
}
