/*
 * Shows each cached thumbnail path as a row, loading it through Glide as a bitmap and scaling it
 * to 720 px wide. Each holder keeps its current CustomTarget, so a rebind first clears the old
 * request. This stops a late load for an earlier position from landing in a recycled row.
 */
package com.jaldavo.all.documentreader.documentapp.ui.split_pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jaldavo.all.documentreader.documentapp.databinding.ItemViewSplitBinding

class ViewFileSplitAdapter(private val context: Context, private val items: List<String>) :
    RecyclerView.Adapter<ViewFileSplitAdapter.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // Clearing the previous target cancels its pending load before this row is reused for
        // another path.
        Glide.with(holder.itemView.context).clear(holder.target)
        holder.target = Glide.with(holder.itemView.context).asBitmap().load(item)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // Scale thumbnail về chiều rộng 720px, giữ nguyên tỉ lệ
                    val baseWidth = resource.width
                    val baseHeight = resource.height
                    val thumbnailWidth = 720
                    // Height keeps the aspect ratio with integer division: a 1000 x 1400 thumbnail
                    // becomes 720 x 1008.
                    val thumbnailHeight = baseHeight * 720 / baseWidth

                    val scaledBitmap =
                        Bitmap.createScaledBitmap(resource, thumbnailWidth, thumbnailHeight, true)
                    holder.binding.imageView.setImageBitmap(scaledBitmap)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ItemViewSplitBinding.inflate(LayoutInflater.from(context))
    )

    inner class ViewHolder(val binding: ItemViewSplitBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        // This holds the request last started for this row, and stays null until the first bind.
        var target: CustomTarget<Bitmap?>? = null
    }
}
