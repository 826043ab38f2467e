package com.jaldavo.all.documentreader.documentapp.ui.fragment.search;

import com.jaldavo.all.documentreader.documentapp.views.smartrefresh.api.RefreshLayout;
import com.jaldavo.all.documentreader.documentapp.views.smartrefresh.listener.OnRefreshListener;

/**
 * Only ends the pull animation; the HTML list is neither re-queried nor redrawn.
 */
class HtmlFragment$3 implements OnRefreshListener {
    public HtmlFragment$3() {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(1);
    }
}
