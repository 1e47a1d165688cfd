package com.evrinix.qushuidao.listener;

import android.content.Context;
import android.widget.AbsListView;

import com.bumptech.glide.Glide;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

/**
 * Pauses Glide's requests for the photo picker's grid while it scrolls or flings (as chosen in the
 * constructor) and resumes them when it stops.
 */
public class GlidePauseOnScrollListener extends PauseOnScrollListener {

    /**
     * Context of the grid being scrolled; Glide's requests are tied to it.
     */
    private Context context;

    public GlidePauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
        super(pauseOnScroll, pauseOnFling);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        context = view.getContext();
        super.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void resume() {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void pause() {
        Glide.with(context).pauseRequests();
    }
}
