// Stand-in for com.scwang.smartrefresh.layout.api.RefreshFooter (SmartRefreshLayout 1.x).
package com.scwang.smartrefresh.layout.api;

/** A footer: shown below the content while pulling up and loading more. */
public interface RefreshFooter extends RefreshInternal {

    /**
     * Tells the footer whether all data has been loaded.
     *
     * @return true if the footer shows that state
     */
    boolean setNoMoreData(boolean noMoreData);
}
