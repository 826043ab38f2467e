/*
 * Ends a pull-to-refresh on the HTML list without touching its data. The listener holds no
 * fragment reference, so nothing is reloaded.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment.search;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class HtmlRefreshListener implements OnRefreshListener {
    public HtmlRefreshListener() {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(1);
    }
}
