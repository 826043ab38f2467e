/*
 * Lists files as checkable rows for a picking screen. Each row shows the path, a size-and-date
 * line, an icon chosen from the file name's extension, and a checkbox image driven by the model's
 * isFolder flag, which this adapter uses as the selection mark; getSelectedItems reads back the
 * same flag. Row taps go to a BookmarkClickListener built with type 6, this adapter, the model and
 * the holder, and refresh() rebinds every row so the checkbox images follow flag changes.
 */
package com.jaldavo.all.documentreader.documentapp.ui.adapter;

import com.jaldavo.all.documentreader.documentapp.R;
import listeners.BookmarkClickListener;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.databinding.ItemFileSelectBinding;
import com.jaldavo.all.documentreader.documentapp.listener.SelectFileListener;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;

import java.util.ArrayList;

public class SelectFileAdapter extends RecyclerView.Adapter<SelectFileAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<FileHolderModel> items;
    public final SelectFileListener listener;
    public boolean selectMode = false;


    public SelectFileAdapter(Context context, ArrayList<FileHolderModel> items, SelectFileListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }


    /**
     * Rebinds every row; needed after isFolder flags change, because binding is the only place the
     * checkbox image is set.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the items whose isFolder flag is true, in list order: for [a(false),
     * b(true), c(true)] it returns [b, c], and an empty list when no flag is set. It reads items
     * directly, so it needs a non-null list.
     */
    public final ArrayList<FileHolderModel> getSelectedItems() {
        ArrayList selected = new ArrayList<>();
        for (int i = 0; i < items.size(); ++i) {
            if (((FileHolderModel) items.get(i)).isFolder) {
                selected.add((FileHolderModel) items.get(i));
            }
        }
        return selected;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        FileHolderModel file = (FileHolderModel) items.get(position);
        holder.binding.subtitleText.setText(file.path);
        holder.binding.subtitleText.setSelected(true);

        // The title line is the short human-readable size, two spaces, then the date text from
        // AppUtils.formatDate of lastModified.
        String title = Formatter.formatShortFileSize(context, file.fileSize) + "  " + AppUtils.formatDate(file.lastModified);
        holder.binding.titleText.setText(title);

        String fileName = file.displayName;

        String extension = AppUtils.getFileExtension(fileName);

        // Matching is exact and case-sensitive; any extension not listed, including upper-case
        // forms if getFileExtension returns them, gets ic_default_file.
        switch (extension) {
            case "doc":
            case "docx":
                holder.binding.iconView.setImageResource(R.drawable.ic_word);
                break;

            case "ppt":
            case "pptx":
                holder.binding.iconView.setImageResource(R.drawable.ic_ppt);
                break;
            case "xlsx":
            case "xls":
                holder.binding.iconView.setImageResource(R.drawable.ic_excel);
                break;
            case "txt":
                holder.binding.iconView.setImageResource(R.drawable.ic_txt);
                break;

            case "pdf":
                holder.binding.iconView.setImageResource(R.drawable.ic_pdf);
                break;
            case "html":
                holder.binding.iconView.setImageResource(R.drawable.ic_html);
                break;
            case "rtf":
                holder.binding.iconView.setImageResource(R.drawable.ic_rtf);
                break;
            default:
                holder.binding.iconView.setImageResource(R.drawable.ic_default_file);
        }


        // The checkbox image is made non-clickable and non-focusable so taps on it reach the
        // rootLayout listener instead of stopping at the image.
        holder.binding.previewView.setClickable(false);
        holder.binding.previewView.setFocusable(false);
        if (file.isFolder) {
            holder.binding.previewView.setImageResource(R.drawable.ic_checkbox_on);
        } else {
            holder.binding.previewView.setImageResource(R.drawable.ic_checkbox_off);
        }

        // A new listener is made on every bind, so it always holds the model and holder of the row
        // as currently bound.
        holder.binding.rootLayout.setOnClickListener(new BookmarkClickListener(6, this, file, holder));
    }

    @Override
    public final ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemFileSelectBinding binding = (ItemFileSelectBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_file_select, parent, false);

        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        // The binding is stored on the holder right after construction; onBindViewHolder reads it
        // through the holder.
        viewHolder.binding = binding;

        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemFileSelectBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
