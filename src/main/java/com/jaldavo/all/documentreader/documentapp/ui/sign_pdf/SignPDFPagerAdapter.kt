/*
 * Shows page bitmaps that may be null, with a sticker view that appears only when `stickerCache`
 * holds a bitmap for that position. Binding reads both lists by the same index, so they must stay
 * aligned to page order.
 */
package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.ui.sign_pdf.custom_view.StickerPhotoView
import java.util.LinkedHashMap

class SignPDFPagerAdapter(
    val pages: List<Bitmap?>,
) : RecyclerView.Adapter<SignPDFPagerAdapter.PageViewHolder>() {

    /**
     * Keyed by page position, and any entry makes that page's sticker visible on its next bind.
     */
    val stickerCache = LinkedHashMap<Int, Bitmap>()
    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sign_page_pdf, parent, false)
        return PageViewHolder(view)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val bitmap = pages[position]
        val sticker = stickerCache[position]

        // A null page bitmap clears whatever image the recycled holder showed.
        holder.pageImage.setImageBitmap(bitmap)

        holder.stickerView.apply {
            // The else branch is needed because a recycled holder would otherwise keep another
            // page's sticker visible.
            if (sticker != null) {
                setImageBitmap(sticker)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both lookups use `!!`, so a layout without these ids throws when the holder is created.
         */
        val pageImage: ImageView = view.findViewById<ImageView>(R.id.img_PDF)!!
        val stickerView: StickerPhotoView = view.findViewById<StickerPhotoView>(R.id.stickerView)!!
    }
}
