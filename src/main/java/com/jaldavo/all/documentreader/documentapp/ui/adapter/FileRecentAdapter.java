/*
 * Binds recent-file models into FileHolderAdapter's row layout and view holder, so recent rows
 * look like the main file list. Each bind reads the bookmark state from DbHelper and wires three
 * click targets: the star, the more button and the whole row. The more button's handler gets this
 * adapter, the model, the database helper and the bound position. Because the adapter is also the
 * menu's BottomDialogFragmentListener, both of its callbacks set AdsInter.nativeEnabled, false on
 * dismiss and true on finish, and then redraw every row.
 */
package com.jaldavo.all.documentreader.documentapp.ui.adapter;

import listeners.BookmarkClickListener;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper;
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.ui.dialog.BottomDialogFragmentListener;
import com.jaldavo.all.documentreader.documentapp.util.AdsInter;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;

import java.util.ArrayList;

/**
 * Rows of the recently opened files, in the order given (last opened first). A tap reports the
 * file and its extension; the menu reports back through BottomDialogFragmentListener.
 */
public class FileRecentAdapter extends RecyclerView.Adapter<FileHolderAdapter.FileViewHolder> implements BottomDialogFragmentListener {
    public final Context context;
    public ArrayList<FileHolderModel> items;
    public final OnClickFileRecentListener listener;

    public interface OnClickFileRecentListener {
        void onFileClick(FileHolderModel fileModel, String fileType);
    }

    public FileRecentAdapter(Context context, ArrayList<FileHolderModel> items, OnClickFileRecentListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FileHolderAdapter.FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the RecyclerView's
        // layout params while RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_file_holder_model, parent, false);
        FileHolderAdapter.FileViewHolder holder = new FileHolderAdapter.FileViewHolder(view);
        holder.itemLayout = view.findViewById(R.id.item_layout);
        holder.typeLabel = view.findViewById(R.id.fileExtensionText);
        holder.nameText = view.findViewById(R.id.nameText);
        holder.sizeText = view.findViewById(R.id.sizeText);
        holder.dateText = view.findViewById(R.id.dateText);
        holder.bookmarkIcon = view.findViewById(R.id.bookmarkIcon);
        holder.moreButton = view.findViewById(R.id.moreButton);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FileHolderAdapter.FileViewHolder holder, int position) {
        FileHolderModel model = items.get(position);
        // The extension is lowercased once for the listener and uppercased for the label: an
        // extension read as "Pdf" is passed on as "pdf" and shown as "PDF".
        String extension = AppUtils.getFileExtension(model.displayName).toLowerCase();
        // The visible name comes from model.path, while displayName is the value used for the
        // extension and as the bookmark key.
        holder.nameText.setText(model.path);
        holder.sizeText.setText(Formatter.formatShortFileSize(context, model.fileSize));
        holder.dateText.setText(AppUtils.formatDate(model.lastModified));
        holder.typeLabel.setText(extension.toUpperCase());
        DbHelper dbHelper = DbHelper.getInstance(context);
        // The star is set on every bind because a recycled holder still shows the previous row's
        // state.
        holder.bookmarkIcon.setImageResource(dbHelper.isBookmarked(model.displayName) ? R.drawable.star_fill_icon : R.drawable.star_empty_icon);
        holder.bookmarkIcon.setOnClickListener(new BookmarkClickListener(7, dbHelper, model, holder));
        holder.moreButton.setOnClickListener(new FileItemMenuClickListener(this, model, dbHelper, position, 1));
        // The lambda captures this bind's model and extension.
        holder.itemLayout.setOnClickListener(v -> listener.onFileClick(model, extension));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onDialogDismissed() {
        AdsInter.nativeEnabled = false;
        notifyDataSetChanged();
    }

    @Override
    public void onActionFinished() {
        AdsInter.nativeEnabled = true;
        notifyDataSetChanged();
    }
}
