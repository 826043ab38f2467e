/*
 * Displays a cleaning list in which category header rows and file rows share one mutable list, and
 * picks each row's layout from the entry's subtype. Header rows show the size, the loading state,
 * and the select-all and expand controls, which only pass the category to the constructor
 * callbacks. A file row flips its own item's isSelected flag, asks the adapter to rebind that row,
 * and then tells the owner the selection changed. Both row kinds use the shared base-1024 size
 * formatter.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.databinding.ItemCategoryBinding
import com.jaldavo.all.documentreader.documentapp.databinding.ItemFileBinding
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.model.CleanJunkItem

import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.log10
import kotlin.math.pow

/**
 * The adapter reads items by position on every call and changes FileItem entries in place, so any
 * change made elsewhere needs a matching notify call before it shows.
 */
class CleanJunkAdapter(
    private val items: MutableList<CleanJunkItem>,
    private val onCategoryClick: (CleanJunkItem.Category) -> Unit,
    private val onCategorySelectAll: (CleanJunkItem.Category) -> Unit,
    private val onFileSelectionChanged: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Category rows take type 0 from CategoryViewHolder.viewType and file rows use 1;
     * onCreateViewHolder must map the same two numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is CleanJunkItem.Category -> CategoryViewHolder.viewType
            is CleanJunkItem.FileItem -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CategoryViewHolder.viewType -> {
                val binding = ItemCategoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CategoryViewHolder(binding)
            }

            1 -> {
                val binding = ItemFileBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FileViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position past the end binds nothing, so the holder keeps whatever it showed before.
        if (position >= items.size) return

        when (holder) {
            is CategoryViewHolder -> {
                // The cast holds only while the holder type matches the entry at this position, as
                // getItemViewType chose it.
                val categoryItem = items[position] as CleanJunkItem.Category
                holder.bind(categoryItem, onCategoryClick, onCategorySelectAll)
            }

            is FileViewHolder -> {
                val item = items[position] as CleanJunkItem.FileItem
                // The bind-time position is captured for the rebind callback that the file row
                // runs after a toggle.
                val index = position

                holder.bind(
                    item,
                    { notifyItemChanged(index) },
                    onFileSelectionChanged
                )

            }
        }
    }

    override fun getItemCount(): Int = items.size


    class CategoryViewHolder(private val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            category: CleanJunkItem.Category,
            onCategoryClick: (CleanJunkItem.Category) -> Unit,
            onCategorySelectAll: (CleanJunkItem.Category) -> Unit
        ) {
            // While the category is loading, the spinner takes the place of the select-all icon.
            if (category.isLoading) {
                binding.ivSelectAll.isVisible = false
                binding.lottieLoading.isVisible = true
            } else {
                binding.ivSelectAll.isVisible = true
                binding.lottieLoading.isVisible = false
            }
            binding.tvCategoryName.text = category.name
            binding.tvSize.text = formatFileSize(category.totalSize)

            // Set appropriate icon
            val iconRes = when (category.name) {
                "Log Files" -> R.drawable.ic_log
                "Temp Files" -> R.drawable.ic_temp
                "Junk File" -> R.drawable.ic_junk
                "Obsolete APK files" -> R.drawable.ic_apk
                else -> R.drawable.ic_cached
            }
            binding.ivCategory.setImageResource(iconRes)

            binding.ivExpand.rotation = if (category.isExpanded) 180f else 0f

            // The controls are enabled only when both the byte total and the file count are
            // positive; for example, totalSize 2048 with fileCount 0 still counts as empty.
            val hasSize = category.totalSize > 0 && category.fileCount > 0

            binding.ivSelectAll.isVisible = !category.isLoading

            if (hasSize) {
                binding.ivSelectAll.setImageResource(
                    if (category.isAllSelected) R.drawable.ic_select else R.drawable.ic_not_select
                )
                binding.ivSelectAll.setOnClickListener {
                    onCategorySelectAll.invoke(category)
                }
                binding.ivSelectAll.alpha = 1.0f
            } else {
                // Empty categories get an unselected, dimmed icon, and the listener left from an
                // earlier bind of this recycled holder is removed.
                binding.ivSelectAll.setImageResource(R.drawable.ic_not_select)
                binding.ivSelectAll.setOnClickListener(null)
                binding.ivSelectAll.alpha = 0.3f
            }

            if (hasSize) {
                binding.ivExpand.setOnClickListener {
                    onCategoryClick(category)
                }
                binding.ivExpand.alpha = 1.0f
                binding.ivExpand.isClickable = true
            } else {
                binding.ivExpand.setOnClickListener(null)
                binding.ivExpand.alpha = 0.3f
                binding.ivExpand.isClickable = false
            }

            if (hasSize) {
                binding.tvSize.setTextColor(Color.parseColor("#4CAF50"))
            } else {
                binding.tvSize.setTextColor(Color.parseColor("#CCCCCC"))
                // This replaces the formatted size, so a category that has bytes but zero files
                // still reads 0 B.
                binding.tvSize.text = "0 B"
            }

            // The row itself consumes clicks without handling them
            binding.root.setOnClickListener { }
        }

        companion object {
            const val viewType = 0
        }

    }

    class FileViewHolder(private val binding: ItemFileBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind installs new listeners that capture this fileItem and replace the ones from
         * the holder's previous item.
         */
        fun bind(
            fileItem: CleanJunkItem.FileItem, action: () -> Unit,
            onFileSelectionChanged: () -> Unit
        ) {
            // The path is wrapped only to split it into name, parent folder and extension; parent
            // is null when the path has no directory part.
            val file = File(fileItem.fileInfo.path)

            binding.tvFileName.text = file.name
            binding.tvFilePath.text = file.parent
            binding.tvFileSize.text = formatFileSize(fileItem.fileInfo.size)

            // A new formatter is built on each bind and follows the device locale, and
            // lastModified is read as epoch milliseconds.
            val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            binding.tvFileDate.text = dateFormat.format(Date(fileItem.fileInfo.lastModified))

            // Set appropriate icon based on file extension
            val iconRes = when (file.extension.lowercase()) {
                "tmp", "temp", "partial" -> R.drawable.ic_temp
                "log", "logs" -> R.drawable.ic_log
                "apk" -> R.drawable.ic_apk
                else -> R.drawable.ic_junk
            }
            binding.ivFileIcon.setImageResource(iconRes)

            // Set checkbox state
            binding.cbFileSelect.setImageResource(
                if (fileItem.isSelected) R.drawable.ic_select
                else R.drawable.ic_not_select
            )

            // Toggle selection and notify listeners
            binding.cbFileSelect.setOnUnDoubleClickListener {
                // The flag is flipped on the list entry itself, so the owner sees the new value
                // when onFileSelectionChanged runs.
                fileItem.isSelected = !fileItem.isSelected
                binding.cbFileSelect.setImageResource(
                    if (fileItem.isSelected) R.drawable.ic_select
                    else R.drawable.ic_not_select
                )
                // The action rebinds this row through notifyItemChanged before the owner is told.
                action()
                onFileSelectionChanged()
            }
            binding.root.setOnClickListener {
                // A tap anywhere on the row does the same toggle as a tap on the checkbox.
                fileItem.isSelected = !fileItem.isSelected
                binding.cbFileSelect.setImageResource(
                    if (fileItem.isSelected) R.drawable.ic_select
                    else R.drawable.ic_not_select
                )
                action()
                onFileSelectionChanged()
            }
        }

        companion object {
            const val viewType = 0
        }
    }

    companion object {
        /**
         * The unit comes from the base-1024 logarithm, and the value is scaled to at most one
         * decimal. For example, 1536 gives a log ratio of 1.06, which truncates to 1, so 1536 /
         * 1024 shows as 1.5 KB, and 1048576 shows as 1 MB. Zero and negative sizes return 0 B
         * before the logarithm, which is undefined for them.
         */
        fun formatFileSize(size: Long): String {
            if (size <= 0) return "0 B"
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
            return "${DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups))} ${units[digitGroups]}"
        }
    }
}
