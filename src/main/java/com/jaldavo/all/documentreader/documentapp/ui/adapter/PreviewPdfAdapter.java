/*
 * Binds PDFPage entries to thumbnail cells; each cell loads its image from the page's uri with
 * Glide and prints the page's stored number.
 */
package com.jaldavo.all.documentreader.documentapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaldavo.all.documentreader.documentapp.data.models.PDFPage;
import com.jaldavo.all.documentreader.documentapp.databinding.ItemPdfPageBinding;
import com.jaldavo.all.documentreader.documentapp.listener.PreviewPdfListener;

import java.util.ArrayList;

/**
 * Grid of page thumbnails; a tap hands the page's zero-based position to the listener.
 */
public class PreviewPdfAdapter extends RecyclerView.Adapter<PreviewPdfAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<PDFPage> pages;
    public final PreviewPdfListener listener;

    public PreviewPdfAdapter(Context context, ArrayList<PDFPage> pages, PreviewPdfListener listener) {
        this.context = context;
        this.pages = pages;
        this.listener = listener;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPdfPageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        PDFPage page = pages.get(position);
        // Glide loads asynchronously and, for a recycled cell, replaces the request still tied to
        // the same ImageView, so an old page does not land in a reused cell.
        Glide.with(context).load(page.uri).into(holder.binding.pageImage);
        // pageNumber is shown as stored, which need not match the zero-based position that a tap
        // reports.
        holder.binding.pageNumber.setText(String.valueOf(page.pageNumber));
        // The position is read at tap time rather than at bind time, so it follows later moves; it
        // is RecyclerView.NO_POSITION (-1) if the row was removed before layout caught up.
        holder.binding.getRoot().setOnClickListener(view -> listener.onPageChanged(holder.getBindingAdapterPosition()));
    }

    @Override
    public final int getItemCount() {
        return pages.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemPdfPageBinding binding;

        public ViewHolder(ItemPdfPageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
