// Stand-in for com.scwang.smartrefresh.layout.api.RefreshHeader (SmartRefreshLayout 1.x).
package com.scwang.smartrefresh.layout.api;

/** A header: shown above the content while pulling down and refreshing. */
public interface RefreshHeader extends RefreshInternal {
}
