package com.jaldavo.all.documentreader.documentapp.ui.clean_file

import com.jaldavo.all.documentreader.documentapp.ui.clean_file.model.CleanJunkItem
import kotlinx.coroutines.CoroutineScope

/** Fills the junk list with the scanned categories and their files (after the scan's ad step). */
class LoadCategoriesBlock(
    private val activity: CleanJunkActivity,
    private val items: List<CleanJunkItem>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadCategories(items)
    }
}
