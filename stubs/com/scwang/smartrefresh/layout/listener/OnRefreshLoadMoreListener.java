// Stand-in for com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
// (SmartRefreshLayout 1.x).
package com.scwang.smartrefresh.layout.listener;

/** Both listeners in one. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
