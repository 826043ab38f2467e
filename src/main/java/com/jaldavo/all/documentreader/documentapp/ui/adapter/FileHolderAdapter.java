/*
 * Keeps the list of FileHolderModel rows by reference and draws each one in onBindViewHolder,
 * looking up its views once per holder in onCreateViewHolder. Each bind re-reads the bookmark
 * state from DbHelper and attaches new star, menu and row listeners that hold that row's model.
 * Replacing the list through setPdfArrayList redraws nothing until refresh is called. Both dialog
 * callbacks set the static AdsInter.nativeEnabled flag before redrawing every row.
 */
package com.jaldavo.all.documentreader.documentapp.ui.adapter;

import listeners.BookmarkClickListener;
import listeners.FileClickListener;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper;
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.listener.FileHolderClickListener;
import com.jaldavo.all.documentreader.documentapp.ui.dialog.BottomDialogFragmentListener;
import com.jaldavo.all.documentreader.documentapp.util.AdsInter;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;

import java.util.ArrayList;

/**
 * Rows of documents: name, size, date, a star for favourites and a menu of file actions. Row taps
 * go to the click listener; the menu reports back through BottomDialogFragmentListener.
 */
public class FileHolderAdapter extends RecyclerView.Adapter<FileHolderAdapter.FileViewHolder> implements BottomDialogFragmentListener {
    public final Context context;
    /**
     * May be null, which getItemCount treats as an empty list.
     */
    public ArrayList<FileHolderModel> items;
    public final FileHolderClickListener clickListener;

    public FileHolderAdapter(Context context, ArrayList<FileHolderModel> items, FileHolderClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    /**
     * Swaps the reference only; the list shows the new rows after refresh is called.
     */
    public void setPdfArrayList(ArrayList<FileHolderModel> items) {
        this.items = items;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_file_holder_model, parent, false);
        FileViewHolder holder = new FileViewHolder(view);
        // Views are found once here and reused each time the holder is rebound.
        holder.itemLayout = view.findViewById(R.id.item_layout);
        holder.typeIcon = view.findViewById(R.id.imageContainer);
        holder.typeLabel = view.findViewById(R.id.fileExtensionText);
        holder.nameText = view.findViewById(R.id.nameText);
        holder.sizeText = view.findViewById(R.id.sizeText);
        holder.dateText = view.findViewById(R.id.dateText);
        holder.bookmarkIcon = view.findViewById(R.id.bookmarkIcon);
        holder.moreButton = view.findViewById(R.id.moreButton);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        FileHolderModel model = items.get(position);
        // The name line shows model.path, while the extension and the bookmark lookup use
        // displayName.
        holder.nameText.setText(model.path);
        holder.sizeText.setText(Formatter.formatShortFileSize(context, model.fileSize));
        holder.dateText.setText(AppUtils.formatDate(model.lastModified));
        // Lowercased so the switch matches regardless of case. For example, "Report.PDF" selects
        // the pdf icon and the label reads PDF.
        String extension = AppUtils.getFileExtension(model.displayName).toLowerCase();
        holder.typeLabel.setText(extension.toUpperCase());
        // There is no default branch, so other extensions leave the holder's image as it already
        // was.
        switch (extension) {
            case "pdf" -> holder.typeIcon.setImageResource(R.drawable.file_rec_pdf_icon);
            case "doc", "docx" -> holder.typeIcon.setImageResource(R.drawable.file_rec_doc_icon);
            case "txt" -> holder.typeIcon.setImageResource(R.drawable.file_rec_txt_icon);
            case "xls", "xlsx" -> holder.typeIcon.setImageResource(R.drawable.file_rec_xls_icon);
            case "ppt", "pptx" -> holder.typeIcon.setImageResource(R.drawable.file_rec_ppt_icon);
            case "rtf" -> holder.typeIcon.setImageResource(R.drawable.file_rec_rtf_icon);
            case "html" -> holder.typeIcon.setImageResource(R.drawable.file_rec_html_icon);
        }
        // The star state is read from the database on every bind, so a refresh picks up bookmark
        // changes made elsewhere.
        DbHelper dbHelper = DbHelper.getInstance(context);
        holder.bookmarkIcon.setImageResource(dbHelper.isBookmarked(model.displayName) ? R.drawable.star_fill_icon : R.drawable.star_empty_icon);
        // Listeners are built anew on each bind, replacing those from the holder's previous row.
        holder.bookmarkIcon.setOnClickListener(new BookmarkClickListener(7, dbHelper, model, holder));
        holder.moreButton.setOnClickListener(new FileItemMenuClickListener(this, model, dbHelper, position, 0));
        holder.itemLayout.setOnClickListener(new FileClickListener(4, this, model));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onDialogDismissed() {
        // Both callbacks set the static flag and redraw all rows: dismissing sets it false, and
        // finishing an action sets it true.
        AdsInter.nativeEnabled = false;
        notifyDataSetChanged();
    }

    @Override
    public void onActionFinished() {
        AdsInter.nativeEnabled = true;
        notifyDataSetChanged();
    }

    /**
     * Fields are public and filled by onCreateViewHolder; the constructor only passes the view up.
     */
    public static class FileViewHolder extends RecyclerView.ViewHolder {
        public View itemLayout;
        public ImageView typeIcon;
        public TextView typeLabel;
        public TextView nameText;
        public TextView sizeText;
        public TextView dateText;
        public ImageView bookmarkIcon;
        public ImageView moreButton;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
