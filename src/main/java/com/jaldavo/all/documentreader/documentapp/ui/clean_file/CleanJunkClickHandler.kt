/*
 * Handles junk-list clicks by actionId: 0 expands or collapses a category, 1 goes back, and any
 * other value toggles select-all. Categories are found by name in activity.displayItems, a flat
 * list where each category's files follow it as FileItem rows. Each change stores a copy of the
 * item before the adapter is notified.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file

import androidx.lifecycle.lifecycleScope
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.model.CleanJunkItem
import kotlinx.coroutines.launch

class CleanJunkClickHandler(private val activity: CleanJunkActivity, private val actionId: Int) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        when (actionId) {
            0 -> {
                // v must be the category name as a String. A name that matches no category does
                // nothing.
                val categoryName = v as String
                val index = activity.displayItems.indexOfFirst { it is CleanJunkItem.Category && it.name == categoryName }
                if (index != -1) {
                    val category = activity.displayItems[index] as CleanJunkItem.Category
                    // Categories with no size or no files ignore clicks, so they can't be expanded
                    // or selected.
                    if (category.totalSize > 0 && category.fileCount > 0) {
                        val newExpandedState = !category.isExpanded
                        activity.displayItems[index] = category.copy(isExpanded = newExpandedState)

                        if (newExpandedState) {
                            // The expanded flag is stored before this coroutine runs. The
                            // coroutine is tied to the activity lifecycle and inserts the rows.
                            activity.lifecycleScope.launch {
                                activity.toggleCategoryExpansion(categoryName, index, category)
                            }
                        } else {
                            val itemsToRemove = mutableListOf<Int>()
                            for (i in (index + 1) until activity.displayItems.size) {
                                if (activity.displayItems[i] is CleanJunkItem.FileItem) {
                                    itemsToRemove.add(i)
                                } else break
                            }
                            // Rows are removed from the highest index down so that earlier
                            // removals don't shift later ones. For example, children at 4, 5 and 6
                            // are removed as 6, 5, 4, and then a range of 3 starting at 4 is
                            // reported.
                            itemsToRemove.reversed().forEach { activity.displayItems.removeAt(it) }
                            activity.adapter.notifyItemChanged(index)
                            activity.adapter.notifyItemRangeRemoved(index + 1, itemsToRemove.size)
                        }
                    }
                }
            }
            1 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                val categoryName = v as String
                val index = activity.displayItems.indexOfFirst { it is CleanJunkItem.Category && it.name == categoryName }
                if (index != -1) {
                    val category = activity.displayItems[index] as CleanJunkItem.Category
                    if (category.totalSize > 0 && category.fileCount > 0) {
                        // The new state comes from the category's own flag, not from its children.
                        // A partly selected category therefore becomes fully selected.
                        val newSelectionState = !category.isAllSelected
                        activity.displayItems[index] = category.copy(isAllSelected = newSelectionState)

                        // Only an expanded category has child rows in the list to update. A
                        // collapsed one changes just its own flag.
                        if (category.isExpanded) {
                            val childPositions = mutableListOf<Int>()
                            for (i in (index + 1) until activity.displayItems.size) {
                                if (activity.displayItems[i] is CleanJunkItem.FileItem) {
                                    childPositions.add(i)
                                } else break
                            }
                            childPositions.forEach { childPosition ->
                                val fileItem = activity.displayItems[childPosition] as CleanJunkItem.FileItem
                                activity.displayItems[childPosition] = fileItem.copy(isSelected = newSelectionState)
                            }
                            childPositions.forEach { childPosition ->
                                if (childPosition < activity.displayItems.size) activity.adapter.notifyItemChanged(childPosition)
                            }
                        }
                        // The bounds-checking constructor is used, so the refresh is skipped if
                        // the list has shrunk below this index by the time it runs.
                        activity.binding?.rvJunkFiles?.post(AdapterItemRefresher(index, activity))
                        activity.updateSelectionState()
                    }
                }
            }
        }
    }
}
