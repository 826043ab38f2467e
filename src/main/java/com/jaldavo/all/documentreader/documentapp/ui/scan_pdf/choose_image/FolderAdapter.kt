/*
 * Acts as the RecyclerView adapter for photo folders. updateFolders replaces the backing list and
 * redraws, and each row shows the folder's name, photo count and first photo as a thumbnail.
 * Tapping a row passes its FolderModel to the ChooseImageHandler given at construction.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.databinding.ItemFolderBinding

class FolderAdapter(
    private val context: Context,
    private val onItemClick: ChooseImageHandler
) : RecyclerView.Adapter<FolderAdapter.ViewHolder>() {
    /**
     * Holds only the binding of the most recently created row, since each ViewHolder keeps its
     * own.
     */
    lateinit var binding: ItemFolderBinding
    val folders = ArrayList<FolderModel>()

    /**
     * Copies into the adapter's own list, so later changes to newFolders are not shown.
     * notifyDataSetChanged then rebinds every row.
     */
    fun updateFolders(newFolders: List<FolderModel>) {
        folders.clear()
        folders.addAll(newFolders)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = folders.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val folderModel = folders[position]
        holder.bind(folderModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_folder, parent, false)
        binding = ItemFolderBinding.bind(view)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemFolderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(folderModel: FolderModel) {
            binding.also {
                it.nameText.text = folderModel.name
                val photoCount = folderModel.photos.size
                it.countText.text = photoCount.toString()

                // Load ảnh đại diện
                Glide.with(context)
                    .load(if (photoCount > 0) folderModel.photos[0].path else null)
                    .into(it.image)

                it.root.setOnClickListener {
                    onItemClick(folderModel)
                }
            }
        }
    }
}
