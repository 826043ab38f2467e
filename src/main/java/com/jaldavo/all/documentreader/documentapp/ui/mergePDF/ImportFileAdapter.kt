/*
 * Backs the PDF import list with rows that show a file's name, its size and date, a type icon and
 * a check mark. The model's isFolder flag serves as the check state. The row shows btn_checked
 * when the flag is true, and a tap on the row passes the model to SelectFileListener, whose
 * handler flips the flag and refreshes. items is the live list that rows read from, while
 * filteredItems is a copy from construction time that the search rebuilds items from.
 */
package com.jaldavo.all.documentreader.documentapp.ui.mergePDF

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.databinding.ItemFileImportBinding
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.jaldavo.all.documentreader.documentapp.listener.SelectFileListener
import com.jaldavo.all.documentreader.documentapp.util.AppUtils

class ImportFileAdapter(
    private val context: Context,
    val items: ArrayList<FileHolderModel>,
    private val listener: SelectFileListener
) :
    RecyclerView.Adapter<ImportFileAdapter.ViewHolder>() {
    /**
     * Snapshot of items taken when the adapter is built; it is not updated when items changes
     * later, and the search refills items from it.
     */
    val filteredItems: ArrayList<FileHolderModel> = ArrayList(items)

    class ViewHolder(val binding: ItemFileImportBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun getSelectedItems(): ArrayList<FileHolderModel> {
        // Reads items rather than the snapshot, so during a search only checked files that match
        // the query are returned; the result is a new list the caller may change.
        return ArrayList(items.filter { it.isFolder })
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFileImportBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes items, which the search may have shrunk, so it always refers to the
        // currently shown file.
        val data = items[position]

        with(holder.binding) {
            sizeText.text = data.name
            // Marks the text view as selected, which a marquee-ellipsized TextView needs before it
            // will scroll a long name.
            sizeText.isSelected = true
            // Turns the byte count into a short localized string; for example, 1,500,000 bytes
            // comes out as about "1.5 MB".
            val sizeData = Formatter.formatShortFileSize(context, data.fileSize)
            nameText.text =
                "$sizeData  ${AppUtils.formatDate(data.lastModified)}"
            // icon
            val fileName = data.displayName

            val extension = AppUtils.getFileExtension(fileName)
            // The mapping is an exact string match on the extension AppUtils returns: "xlsx" gets
            // ic_exel_big, while "csv" or an empty result falls through to ic_others_big.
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


            // With the thumb not clickable, touches on it go to the parent, so only clItem reacts
            // to taps.
            thumbView.apply {
                this.isClickable = false
                this.isFocusable = false
            }
            val thumbRes = if (data.isFolder)
                R.drawable.btn_checked
            else R.drawable.btn_uncheck
            thumbView.setImageResource(thumbRes)
            // A new listener is set on every bind, so a recycled row always reports the model it
            // currently shows.
            clItem.setOnUnDoubleClickListener {
                listener.onFileCheckListener(data)
            }


        }
    }

    override fun getItemCount(): Int = items.size


}
