/*
 * Binds the rows of the merge list; each row shows a file's name, its size and date, a type icon
 * and a remove control. The adapter does not copy its list. items is the caller's list, so
 * removing a row changes that list directly and leaves the redraw to onOrderChanged. Row taps go
 * to SelectFileListener with the row's model.
 */
package com.jaldavo.all.documentreader.documentapp.ui.mergePDF

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.databinding.ItemFileMergeBinding
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.jaldavo.all.documentreader.documentapp.listener.SelectFileListener
import com.jaldavo.all.documentreader.documentapp.util.AppUtils

class MergeFileAdapter(
    private val context: Context,
    private val items: ArrayList<FileHolderModel>,
    private val listener: SelectFileListener,
    private val onOrderChanged: () -> Unit

) :
    RecyclerView.Adapter<MergeFileAdapter.ViewHolder>() {
    class ViewHolder(val binding: ItemFileMergeBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFileMergeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes the shared list, so it must match the list the owner last refreshed.
        val data = items[position]

        with(holder.binding) {
            subtitleText.text = data.name
            subtitleText.isSelected = true
            val sizeData = Formatter.formatShortFileSize(context, data.fileSize)
            // Shows the short size and the formatted date; for example, 1,500,000 bytes becomes
            // about "1.5 MB" before the date.
            titleText.text =
                "$sizeData  ${AppUtils.formatDate(data.lastModified)}"
            // icon
            val fileName = data.displayName

            val extension = AppUtils.getFileExtension(fileName)
            // This is an exact match on the returned extension: "pptx" gets ic_ppt_big, and
            // anything unlisted gets ic_others_big.
            val iconRes = when (extension) {
                "pdf" -> R.drawable.ic_pdf_big
                "doc", "docx" -> R.drawable.ic_word_big
                "xls", "xlsx" -> R.drawable.ic_exel_big
                "ppt", "pptx" -> R.drawable.ic_ppt_big
                "rtf" -> R.drawable.ic_rft_big
                "txt" -> R.drawable.ic_txt_big
                "html" -> R.drawable.ic_html_big
                else -> R.drawable.ic_others_big
            }

            iconView.setImageResource(iconRes)

            // The file leaves the list shared with the merge screen; onOrderChanged then refreshes.
            imvRemove.setOnUnDoubleClickListener {
                // Removes the first element equal to data. Until onOrderChanged refreshes the
                // view, getItemCount already reports the smaller size.
                items.remove(data)
                onOrderChanged()
            }
          // Each bind sets a fresh listener, so a recycled row passes its current model.
          clItem.setOnUnDoubleClickListener {
              listener.onFileCheckListener(data)

          }
        }
    }

    /**
     * Reads the shared list on each call, so it reflects removals made here or by the owner.
     */
    override fun getItemCount(): Int = items.size


}
