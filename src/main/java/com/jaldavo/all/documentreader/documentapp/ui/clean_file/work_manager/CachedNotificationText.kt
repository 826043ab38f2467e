/*
 * One cached notification text; any of its fields may be null after JSON parsing.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.work_manager

data class CachedNotificationText(
    val title: String?,
    val message: String?,
    val type: String?
)
