// Stand-in for com.scwang.smartrefresh.layout.listener.OnLoadMoreListener (SmartRefreshLayout 1.x).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when a load-more starts (pull-up released at the end of the content). */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
