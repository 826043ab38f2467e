package com.jaldavo.all.documentreader.documentapp.ui.fragment.search;

import androidx.annotation.NonNull;

import com.jaldavo.all.documentreader.documentapp.views.smartrefresh.api.RefreshLayout;
import com.jaldavo.all.documentreader.documentapp.views.smartrefresh.listener.OnRefreshListener;

/**
 * Pull-to-refresh reloads nothing; it ends the refresh straight away with finishRefresh(1).
 */
class AllRefreshListener implements OnRefreshListener {

    @Override
    public void onRefresh(@NonNull RefreshLayout it) {
        it.finishRefresh(1);
    }
}
