/*
 * Handles pull-to-refresh on the favourites list by closing the refresh header and redrawing the
 * adapter's current rows.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment.search;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class FavRefreshListener implements OnRefreshListener {
    public final FavFragment fragment;

    public FavRefreshListener(FavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(1);
        // The favourites are not read from the database again here. Rows redraw only from the data
        // the adapter already holds.
        this.fragment.adapter.notifyDataSetChanged();
    }
}
