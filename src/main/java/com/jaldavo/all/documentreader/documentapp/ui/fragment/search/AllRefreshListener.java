/*
 * Closes a pull-to-refresh on the document list at once, without reloading any data.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment.search;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class AllRefreshListener implements OnRefreshListener {

    @Override
    public void onRefresh(@NonNull RefreshLayout it) {
        // The argument is the delay, in milliseconds, before the header closes.
        it.finishRefresh(1);
    }
}
