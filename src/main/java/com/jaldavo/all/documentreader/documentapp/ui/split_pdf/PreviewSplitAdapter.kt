/*
 * Binds page thumbnails, given as strings that Glide loads, into numbered rows with a select icon.
 * Each click toggles the page in the adapter's own selection set, redraws that row's icon and
 * reports the position through onPageClick. This selection is separate from any set the screen
 * keeps, so the callback is the only link between them.
 */
package com.jaldavo.all.documentreader.documentapp.ui.split_pdf

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.databinding.ItemListPreviewSplitBinding
import java.util.LinkedHashSet

class PreviewSplitAdapter(
    private val context: Context,
    private val pages: List<String>,
    private val onPageClick: (index: Int) -> Unit,
) : RecyclerView.Adapter<PreviewSplitAdapter.PageViewHolder>() {

    /**
     * Positions are counted from zero, and the set keeps them in the order they were added.
     */
    private val selectedPageList : LinkedHashSet<Int> =  LinkedHashSet()

    override fun getItemCount() = pages.size


    inner class PageViewHolder(val binding: ItemListPreviewSplitBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): PageViewHolder {
        val binding = ItemListPreviewSplitBinding.inflate(
            LayoutInflater.from(context),
            null, false,
        )
        return PageViewHolder(binding)
    }



    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val bitmapItem = pages[position]

        Glide.with(holder.binding.root.context)
            .load(bitmapItem)
            .into(holder.binding.rightImage)

        with(holder.binding) {
            // The label counts pages from 1, so position 0 shows "1".
            titleText.text = (position + 1).toString()
            // The icon is set again from the set on every bind, so a recycled row never keeps the
            // previous page's state.
            val isPageSelected = selectedPageList.contains(position)

            leftImage.setImageResource(if (isPageSelected) R.drawable.ic_selected_pdf else R.drawable.ic_select_to_pdf)

            // Toggles the page's selection and tells the screen. The listener keeps the position
            // captured in this bind.
            root.setOnClickListener {
                // remove returns false when the position was absent, and only then is it added.
                // With {2}, clicking position 2 empties the set, while clicking 5 gives {2, 5}.
                if (!selectedPageList.remove(position)) selectedPageList.add(position)
                leftImage.setImageResource(if (selectedPageList.contains(position)) R.drawable.ic_selected_pdf else R.drawable.ic_select_to_pdf)
                onPageClick(position)
            }
        }

    }
}
