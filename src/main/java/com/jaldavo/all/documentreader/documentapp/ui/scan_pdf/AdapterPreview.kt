/*
 * Shows the picked photos in a RecyclerView, followed by one trailing "add" cell. The view type
 * depends only on whether the position falls inside listPhoto. Photo cells load their image with
 * Glide and report taps through onItemClick, while the add cell calls onAddClick. The list is read
 * directly, so the size and type answers stay right only if listPhoto does not change without the
 * adapter being notified.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.databinding.ItemRcvImageBinding

class AdapterPreview(
    private val context: Context, private val listPhoto: List<PhotoModel>,
    @JvmField val onAddClick: () -> Unit, private val onItemClick: (PhotoModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val ITEM_TYPE = 0
        const val ADD_TYPE = 1
    }

    // one extra cell at the end for the add button
    override fun getItemCount(): Int {
        // With 3 photos there are 4 cells: positions 0 to 2 are photos and position 3 is the add
        // button. An empty list still shows the add cell.
        return listPhoto.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // A position equal to listPhoto.size is always the add cell, so it never indexes past the
        // list.
        return if (position < listPhoto.size) ITEM_TYPE else ADD_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                holder.bind(listPhoto[position])
            }

            is AddViewHolder -> {
                // The listener is set again on every bind, which replaces the previous one.
                holder.itemView.setOnClickListener { onAddClick() }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than ADD_TYPE gets a photo holder.
        return when (viewType) {
            ADD_TYPE -> {
                AddViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_rcv_button, parent, false)
                )
            }

            else -> {
                ItemViewHolder(
                    ItemRcvImageBinding.bind(
                        LayoutInflater.from(parent.context).inflate(R.layout.item_rcv_image, parent, false)
                    )
                )
            }
        }
    }

    class AddViewHolder(view: View) : RecyclerView.ViewHolder(view)
    /**
     * It is inner so bind can reach the adapter's context and onItemClick.
     */
    inner class ItemViewHolder(private val binding: ItemRcvImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PhotoModel) {
            // Glide loads the path asynchronously, and a new request on a recycled view replaces
            // the old one.
            Glide.with(context).load(item.path).into(binding.imageView)
            // The lambda captures this bind's item, so a recycled holder reports the photo it now
            // shows.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
