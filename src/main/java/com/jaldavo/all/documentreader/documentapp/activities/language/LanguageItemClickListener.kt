/*
 * Handles a tap on one row of LanguageAdapter. If the row's model has a child list, the tap opens
 * or closes the row. Opening shows a nested RecyclerView. The first time, it builds a
 * TreeLanguageAdapter and stores it in the adapter's treeAdapters, keyed by language name. Later
 * openings find that adapter by name and reuse it. Rows with no child list are selected and
 * reported through itemCallback instead. Both kinds of tap mark the tap hint as shown.
 */
package com.jaldavo.all.documentreader.documentapp.activities.language

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.data.models.LanguageTreeModel
import com.jaldavo.all.documentreader.documentapp.extentions.hide
import com.jaldavo.all.documentreader.documentapp.extentions.show

class LanguageItemClickListener(val view: LanguageAdapter, val languageTreeModel: LanguageTreeModel, val languageHolder: LanguageAdapter.LanguageHolder, val position: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // This is set before either branch, so any tap, whether it opens, closes or selects a row,
        // counts as having seen the hint.
        view.tapHintShown = true

        // A non-null arrLanguage makes the row a group, even when the list is empty; only a null
        // list selects the row.
        languageTreeModel.arrLanguage?.let { tree ->
            view.childCallback?.onItemClick(position, languageTreeModel)
            if (!languageTreeModel.isExpanded) {
                languageHolder.binding.icArrow.setImageResource(R.drawable.arrow_up)
                val treeAdapters = view.treeAdapters
                // isCreatedTreeView is set only by markTreeCreated below, so each model builds its
                // child adapter once and reuses it afterwards.
                if (languageTreeModel.isCreatedTreeView) {
                    // Reuse the child adapter created on an earlier expand
                    val pair: Pair<String, TreeLanguageAdapter>? =
                        treeAdapters.find { it.first == languageTreeModel.language.name }
                    pair?.second?.let {
                        languageHolder.binding.rcvChild.show()
                        languageHolder.binding.rcvChild.adapter = it
                        languageHolder.binding.rcvChild.layoutManager =
                            LinearLayoutManager(languageHolder.binding.rcvChild.context)
                    }
                } else {
                    languageHolder.binding.rcvChild.show()
                    val childAdapter = TreeLanguageAdapter(languageHolder.binding.rcvChild.context)
                    childAdapter.items = tree
                    childAdapter.notifyDataSetChanged()
                    // The callback gets the parent's position and model, so taps inside the child
                    // list can be tied back to this row.
                    childAdapter.itemCallback = TreeAdapterItemCallback(view, position, languageTreeModel)

                    // Lookups go by language name and take the first match, so two groups with the
                    // same name would share one cached adapter.
                    treeAdapters.add(Pair(languageTreeModel.language.name, childAdapter))
                    languageHolder.binding.rcvChild.adapter = childAdapter
                    languageHolder.binding.rcvChild.layoutManager =
                        LinearLayoutManager(languageHolder.binding.rcvChild.context)
                    languageTreeModel.markTreeCreated()
                }
            } else {
                languageHolder.binding.icArrow.setImageResource(R.drawable.arrow_down)
                languageHolder.binding.rcvChild.hide()
            }
            // The flip happens after the branch above, which therefore reads the state from before
            // the tap.
            languageTreeModel.isExpanded = !languageTreeModel.isExpanded
            view.notifyDataSetChanged()
        } ?: run {
            view.selectItem(position)
            view.itemCallback?.onItemClick(position, languageTreeModel)
        }
    }
}
