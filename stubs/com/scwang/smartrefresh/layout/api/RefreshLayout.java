// Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout 1.x), the
// interface the refresh and load-more listeners receive.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as its listeners see it: they end the refresh or load-more they started. */
public interface RefreshLayout {

    /** Ends a running refresh: the header shows its finish state, then closes. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more: the footer shows its finish state, then closes. */
    RefreshLayout finishLoadMore();
}
