/*
 * Adds spacing through item offsets only; nothing is drawn, so the gap shows the RecyclerView's
 * background.
 */
package com.jaldavo.all.documentreader.documentapp.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a vertical gap of the given pixels below every row.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    public final int verticalGap;

    public RecyclerViewItemDecoration(int verticalGap) {
        this.verticalGap = verticalGap;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom is set; RecyclerView clears the rect before this call, so the other
        // sides stay zero.
        outRect.bottom = verticalGap;
    }
}
