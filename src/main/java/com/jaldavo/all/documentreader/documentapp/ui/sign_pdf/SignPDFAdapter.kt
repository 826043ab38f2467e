/*
 * Shows each rendered page with a sticker image over it. The sticker comes from `bitmapCache` by
 * page index, or is a blank transparent 150 x 100 bitmap when none is cached. Holders keep their
 * RecyclerView, and a fresh touch listener is attached on every bind.
 */
package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.databinding.ItemPdfSignBinding
import java.util.LinkedHashMap

class SignPDFAdapter(
    val items: List<Bitmap>,
) : RecyclerView.Adapter<SignPDFAdapter.ViewHolder>() {
    /**
     * Keyed by page index. SignPDFActivity writes to it, and the save step checks it to decide
     * which off-screen pages to redraw.
     */
    val bitmapCache = LinkedHashMap<Int, Bitmap>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Fall back to an empty transparent sticker when none is cached for this page
        val bitmap = bitmapCache[position] ?: Bitmap.createBitmap(150, 100, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.TRANSPARENT)
        }
        val currentItem = items[position]
        holder.binding.apply {
            imgPDF.setImageBitmap(currentItem)

            stickerView.apply {
                setImageBitmap(bitmap)
                // Rebinding replaces the listener with one tied to the current holder.
                setOnTouchListener(StickerTouchListener(holder))
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent must be a RecyclerView, and the save step relies on this when it calls
        // `createViewHolder` with the list.
        return ViewHolder(
            ItemPdfSignBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_pdf_sign, parent, false)
            ), parent as RecyclerView
        )
    }


    class ViewHolder(val binding: ItemPdfSignBinding, val recyclerView: RecyclerView) :
        RecyclerView.ViewHolder(binding.root)
}
