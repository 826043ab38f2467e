/*
 * Shows TypeFileModel entries as rows or tiles, choosing the look from the span count of the
 * GridLayoutManager passed in. Each bind writes the icon, name and count from the model and gives
 * the row a TypeItemClickListener built from this adapter and the model. itemClickListener stays
 * null until setOnItemClickListener is called.
 */
package com.jaldavo.all.documentreader.documentapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity;
import com.jaldavo.all.documentreader.documentapp.data.models.TypeFileModel;
import com.jaldavo.all.documentreader.documentapp.listener.ItemClickListener;

import java.util.ArrayList;

/**
 * The document types of the legacy home screen, each with its icon, name and file count: list
 * rows with one column, tiles with more. A tap goes to the item click listener.
 */
public class MainTypeAdapter extends RecyclerView.Adapter<MainTypeAdapter.TypeViewHolder> {
    public final MainActivity activity;
    public final GridLayoutManager layoutManager;
    public ArrayList<TypeFileModel> items;
    public ItemClickListener itemClickListener;

    public MainTypeAdapter(MainActivity activity, GridLayoutManager layoutManager, ArrayList<TypeFileModel> items) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.items = items;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is fixed when a holder is created. Changing the span count later does not
        // re-inflate holders that already exist, so they keep their old list or grid layout.
        int layout = layoutManager.getSpanCount() == 1 ? R.layout.item_icon_main_list : R.layout.item_icon_main_grid;
        return new TypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
        TypeFileModel model = items.get(position);
        holder.icon.setImageResource(model.imageViewId);
        holder.name.setText(model.name);
        // Converted to a String because setText with an int would look the number up as a string
        // resource.
        holder.count.setText(String.valueOf(model.count));
        holder.itemView.setOnClickListener(new TypeItemClickListener(this, model, 0));
    }

    @Override
    public int getItemCount() {
        // Unlike FileRecentAdapter's count, this one has no null check, so items must not be null.
        return items.size();
    }

    public static class TypeViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView count;

        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both layouts must carry the iconView, titleText and sizeText ids, since this one
            // holder class serves either.
            icon = itemView.findViewById(R.id.iconView);
            name = itemView.findViewById(R.id.titleText);
            count = itemView.findViewById(R.id.sizeText);
        }
    }
}
