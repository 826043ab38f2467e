/*
 * Acts as the RecyclerView adapter for a photo grid with tap-to-toggle selection kept in a
 * HashSet. updateList replaces the shown photos. bind loads a 250 by 250 thumbnail and shows the
 * selection overlay when the photo is in the set. Each tap toggles membership, redraws, and then
 * passes the tapped photo to the CapitalizeFunction given at construction. getSelectedPhotos
 * returns a copy of the set in no fixed order.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.language.CapitalizeFunction
import com.jaldavo.all.documentreader.documentapp.databinding.ItemPhotoBinding
import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.PhotoModel

class PhotoAdapter(
    private val context: Context,
    private val onItemClick: CapitalizeFunction,
) : RecyclerView.Adapter<PhotoAdapter.ViewHolder>() {
    lateinit var binding: ItemPhotoBinding
    val photos = ArrayList<PhotoModel>()
    /**
     * Read on each tap. With 0, many photos stay selected and only the tapped row is redrawn. With
     * 1, other selections are cleared first and every row is redrawn.
     */
    val getMode = 0
    /**
     * Membership uses PhotoModel's equals and hashCode, so two equal models count as one
     * selection.
     */
    val selected = HashSet<PhotoModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<PhotoModel>) {
        photos.clear()
        photos.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = photos.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val photoModel = photos[position]
        holder.bind(photoModel, position)
    }

    fun getSelectedPhotos(): List<PhotoModel> = selected.toList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_photo, parent, false)
        binding = ItemPhotoBinding.bind(view)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemPhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(photoModel: PhotoModel, position: Int) {
            binding.also {
                Glide.with(context)
                    .load(photoModel.path)
                    .override(250, 250)
                    .into(it.image)

                val isSelected = selected.contains(photoModel)
                it.layoutSelected.visibility = if (isSelected) View.VISIBLE else View.GONE

                it.root.setOnClickListener {
                    if (selected.contains(photoModel)) {
                        selected.remove(photoModel)
                    } else {
                        if (getMode == 1) selected.clear()
                        selected.add(photoModel)
                    }
                    // notifyItemChanged rebinds just this row, which reruns the contains check and
                    // updates the overlay.
                    if (getMode == 0) notifyItemChanged(position)
                    else notifyDataSetChanged()
                    onItemClick(photoModel)
                }
            }
        }
    }
}
