/*
 * Shows a fixed list of page bitmaps in a RecyclerView, one image row per bitmap. Each bind reads
 * the list by position and nothing changes it, so the row count always equals the list size.
 */
package com.jaldavo.all.documentreader.documentapp.ui.pdf_to_image

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaldavo.all.documentreader.documentapp.databinding.ItemPdfToLongImageBinding

class PDFToImageAdapter(private val items: List<Bitmap>) : RecyclerView.Adapter<PDFToImageAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemPdfToLongImageBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    // Create ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToRoot is false because the RecyclerView attaches each row itself.
         */
        val binding = ItemPdfToLongImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // Bind Data to ViewHolder
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bitmap = items[position]
        holder.binding.imageView.setImageBitmap(bitmap)
    }

    // Return Total Items
    override fun getItemCount(): Int = items.size
}
