/*
 * Lists file entries, showing each one's path, its size and date, and an icon chosen from the
 * extension of its display name. Clicking a row passes that row's model to the optional
 * SelectFileListener. The adapter reads only files. filesBackup is kept for callers and is never
 * read here.
 */
package com.jaldavo.all.documentreader.documentapp.ui.split_pdf

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.databinding.ItemFileSplitBinding
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.jaldavo.all.documentreader.documentapp.listener.SelectFileListener
import com.jaldavo.all.documentreader.documentapp.util.AppUtils

class SplitFileAdapter(
    private val mContext: Context,
    private val originalFiles: ArrayList<FileHolderModel> = ArrayList(),
    private val listener: SelectFileListener?
) : RecyclerView.Adapter<SplitFileAdapter.ViewHolder>() {
    /**
     * files starts as the same list instance the caller passed, so changes to that list show
     * here. filesBackup is a separate copy taken at construction.
     */
    var files: ArrayList<FileHolderModel> = originalFiles
    val filesBackup: ArrayList<FileHolderModel> = ArrayList(files)


    /**
     * The count follows whatever list files currently refers to. After files is reassigned, the
     * RecyclerView only sees the change once it is notified.
     */
    override fun getItemCount(): Int {
        return files.size
    }

    class ViewHolder(val binding: ItemFileSplitBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val holder = ItemFileSplitBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(holder)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = files[position]

        with(holder.binding) {
            subtitleText.text = model.path
            // The selected state is what lets a TextView whose ellipsize is set to marquee scroll
            // long paths.
            subtitleText.isSelected = true

            // The short size form, such as "1.2 MB", is joined to the formatted date by two
            // spaces.
            titleText.text = Formatter.formatShortFileSize(mContext, model.fileSize) +
                "  " +
                AppUtils.formatDate(model.lastModified)

            // The extension is matched exactly against these lowercase strings. Anything else,
            // including an empty extension, gets the generic icon.
            this.iconView.setImageResource(
                when (AppUtils.getFileExtension(model.displayName)) {
                    "pdf" -> R.drawable.ic_pdf_blue
                    "doc", "docx" -> R.drawable.ic_word_blue
                    "xls", "xlsx" -> R.drawable.ic_xls_blue
                    "ppt", "pptx" -> R.drawable.ic_ppt_blue
                    "txt" -> R.drawable.ic_text_blue
                    "rtf" -> R.drawable.ic_rtf_blue
                    "html" -> R.drawable.ic_html_blue
                    else -> R.drawable.ic_all_blue
                }
            )

            // The model is captured at bind time. With a null listener, a click does nothing.
            clItem.setOnUnDoubleClickListener { listener?.onFileCheckListener(model) }
        }
    }

}
