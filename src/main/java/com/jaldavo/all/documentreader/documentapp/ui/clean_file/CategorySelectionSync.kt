/*
 * Recomputes the select-all flag of each expanded category from the file rows that follow it in
 * the flat display list. It then refreshes the overall selection state.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file

import com.jaldavo.all.documentreader.documentapp.ui.clean_file.model.CleanJunkItem

class CategorySelectionSync(private val activity: CleanJunkActivity) : () -> Unit {
    override fun invoke() {
        val categoriesToCheck = activity.displayItems.indices.filter { i ->
            val item = activity.displayItems[i]
            item is CleanJunkItem.Category && item.isExpanded
        }

        categoriesToCheck.forEach { categoryIndex ->
            val category = activity.displayItems[categoryIndex] as CleanJunkItem.Category
            var totalChildFiles = 0
            var selectedChildFiles = 0

            // A category's children are the FileItem rows directly after it, and the scan stops at
            // the first row of another kind.
            for (i in (categoryIndex + 1) until activity.displayItems.size) {
                val item = activity.displayItems[i]
                if (item is CleanJunkItem.FileItem) {
                    totalChildFiles++
                    if (item.isSelected) selectedChildFiles++
                } else break
            }

            // A category with no child files gets false, so an empty group never shows as fully
            // selected. For example, 3 of 3 selected gives true and 2 of 3 gives false.
            val allChildrenSelected = totalChildFiles > 0 && selectedChildFiles == totalChildFiles
            if (category.isAllSelected != allChildrenSelected) {
                activity.displayItems[categoryIndex] = category.copy(isAllSelected = allChildrenSelected)
                // The row refresh goes onto the RecyclerView's message queue and does not run
                // inside this loop.
                activity.binding?.rvJunkFiles?.post(AdapterItemRefresher(activity, categoryIndex))
            }
        }
        activity.updateSelectionState()
    }
}
