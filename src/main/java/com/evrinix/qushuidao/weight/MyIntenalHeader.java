/*
 * A pull-to-refresh header for SmartRefreshLayout that is built from a layout resource passed in
 * by the caller. That layout must contain an ImageView with id head and a CoordinatorLayout with
 * id primary. onStateChanged hides the image while idle or pulling, shows it once release will
 * refresh, and switches it to the loading drawable while refreshing. Theme colours from the
 * refresh layout go to the background of primary.
 */
package com.evrinix.qushuidao.weight;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.evrinix.qushuidao.R;

public class MyIntenalHeader extends InternalAbstract implements RefreshHeader {

    private ImageView header;
    private CoordinatorLayout primary;

    public MyIntenalHeader(Context context, int layout) {
        this(context, null, layout);
    }

    public MyIntenalHeader(Context context, AttributeSet attrs, int layout) {
        this(context, attrs, 0, layout);
    }

    public MyIntenalHeader(Context context, AttributeSet attrs, int defStyleAttr, int layout) {
        super(context, attrs, defStyleAttr);

         // Inflating with this as the root attaches the layout's views directly to this header.
         View view = View.inflate(context, layout, this);

        header = view.findViewById(R.id.head);
        primary = view.findViewById(R.id.primary);
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Scale;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // States not listed here leave the image unchanged; Refreshing keeps the visibility that
        // ReleaseToRefresh set.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                header.setVisibility(View.GONE);
                break;
            case Refreshing:
                header.setImageResource(R.drawable.dialog_loading);
                break;
            case ReleaseToRefresh:
                header.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headHeight, int extendHeight) {

    }


    @Override
    public void setPrimaryColors(int... colors) {
        // Each colour overwrites the one before, so only the last one given remains; an empty
        // array leaves the background as it was.
        for (int color: colors) {
            primary.setBackgroundColor(color);
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
       // The returned value is the delay the refresh layout waits after finishing before it closes
       // the header; zero closes it at once.
       return  0;
    }
}
