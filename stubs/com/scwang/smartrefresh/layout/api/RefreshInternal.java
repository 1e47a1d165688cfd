// Stand-in for com.scwang.smartrefresh.layout.api.RefreshInternal (SmartRefreshLayout 1.x): what
// headers and footers have in common.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** A header or footer view driven by the refresh layout. */
public interface RefreshInternal {

    /** The view the layout places above (header) or below (footer) its content. */
    View getView();

    SpinnerStyle getSpinnerStyle();

    /** Colours the layout hands down: the first is the background, the second the accent. */
    void setPrimaryColors(int... colors);

    /** Called when the layout enters the refreshing/loading state. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * Called when the refresh/load-more ends.
     *
     * @return milliseconds the finish state stays shown before the header/footer closes
     */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    /** Called on every state change of the layout. */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
