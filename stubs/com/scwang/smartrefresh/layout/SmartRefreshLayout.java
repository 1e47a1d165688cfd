// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout 1.x), written
// from the app's calls: a FrameLayout hosting one content child, with a header above it for
// pull-down refresh and a footer below it for pull-up load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pull down past the trigger distance and release to refresh; pull up at the end of the content
 * to load more. autoRefresh() starts a refresh from code. A refresh or load-more lasts until
 * finishRefresh()/finishLoadMore(). Listeners are called on the main thread.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int triggerDistance;

    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private RefreshState state = RefreshState.None;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean noMoreData = false;

    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /** Process-wide factory for the header of every layout that was not given one. */
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    /** Process-wide factory for the footer of every layout that was not given one. */
    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findContent();
        ensureHeader();
        if (enableLoadMore) {
            ensureFooter();
        }
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        addEdgeView(header.getView(), Gravity.TOP);
        if (state == RefreshState.Refreshing) {
            header.getView().setVisibility(VISIBLE);
            header.onStateChanged(this, RefreshState.None, state);
        }
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    /** With no more data, pulling up shows that in the footer and starts no load-more. */
    public SmartRefreshLayout setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        if (footer != null) {
            footer.setNoMoreData(noMore);
        }
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Sets both listeners; load-more is switched on unless setEnableLoadMore decided it. */
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        if (!manualLoadMore) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    /**
     * Starts a refresh as if the user had pulled down: on the main thread, shortly after this call
     * (so a listener set right after it is still called). Ignored while another refresh or
     * load-more runs.
     *
     * @return true if the refresh will start
     */
    public boolean autoRefresh() {
        if (state != RefreshState.None) {
            return false;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.None) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing || state == RefreshState.PullDownToRefresh
                || state == RefreshState.ReleaseToRefresh) {
            int delay = header != null ? header.onFinish(this, true) : 0;
            closeAfter(delay);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading || state == RefreshState.PullUpToLoad
                || state == RefreshState.ReleaseToLoad) {
            int delay = footer != null ? footer.onFinish(this, true) : 0;
            closeAfter(delay);
        }
        return this;
    }

    // ---- touch: pull down to refresh, pull up to load more ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != RefreshState.None && !dragging) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = startsDrag(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return state == RefreshState.None;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (!dragging) {
                    dragging = state == RefreshState.None && startsDrag(dy);
                }
                if (dragging) {
                    moveTo((int) (dy / 2));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean startsDrag(float dy) {
        View target = scrollTarget();
        if (dy > touchSlop) {
            return target == null || !target.canScrollVertically(-1);
        }
        if (dy < -touchSlop && enableLoadMore && loadMoreListener != null) {
            return target == null || !target.canScrollVertically(1);
        }
        return false;
    }

    /** Moves the content by offset (positive: pulled down) and updates the pull state. */
    private void moveTo(int offset) {
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (offset > 0) {
            ensureHeader();
            if (header != null) {
                header.getView().setVisibility(VISIBLE);
            }
            setState(offset >= triggerDistance ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (offset < 0) {
            ensureFooter();
            if (footer != null) {
                footer.getView().setVisibility(VISIBLE);
            }
            if (noMoreData) {
                setState(RefreshState.PullUpToLoad);
            } else {
                setState(-offset >= triggerDistance ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            }
        } else {
            setState(RefreshState.None);
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            close();
        }
    }

    // ---- states ----

    private void startRefresh() {
        ensureHeader();
        int height = triggerDistance;
        if (header != null) {
            View view = header.getView();
            view.setVisibility(VISIBLE);
            if (view.getHeight() > 0) {
                height = view.getHeight();
            }
        }
        if (content != null) {
            // The content jumps straight to the open position with no animation in this stub,
            // while the library animates the pull to it.
            content.setTranslationY(height);
        }
        setState(RefreshState.Refreshing);
        if (header != null) {
            header.onStartAnimator(this, height, height * 2);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        ensureFooter();
        int height = triggerDistance;
        if (footer != null) {
            View view = footer.getView();
            view.setVisibility(VISIBLE);
            if (view.getHeight() > 0) {
                height = view.getHeight();
            }
        }
        if (content != null) {
            content.setTranslationY(-height);
        }
        setState(RefreshState.Loading);
        if (footer != null) {
            footer.onStartAnimator(this, height, height * 2);
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void closeAfter(int delayMillis) {
        if (delayMillis > 0) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    close();
                }
            }, delayMillis);
        } else {
            close();
        }
    }

    private void close() {
        if (content != null) {
            // The content snaps back and both edge views are hidden at once in this stub, while
            // the library animates the content back to its rest position.
            content.setTranslationY(0);
        }
        setState(RefreshState.None);
        if (header != null) {
            header.getView().setVisibility(GONE);
        }
        if (footer != null) {
            footer.getView().setVisibility(GONE);
        }
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, old, newState);
        }
    }

    // ---- children ----

    private void findContent() {
        if (content != null && content.getParent() == this) {
            return;
        }
        content = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Header and footer views declared as children are only skipped here and never adopted
            // as the header or footer, while the library uses such children as its header and
            // footer.
            if (!(child instanceof RefreshInternal)) {
                content = child;
                return;
            }
        }
    }

    private void ensureHeader() {
        // With no creator set, this stub gives the layout no header at all, so a pull moves only
        // the content, while the library then falls back to a built-in default header.
        if (header == null && sHeaderCreator != null) {
            RefreshHeader created = sHeaderCreator.createRefreshHeader(getContext(), this);
            if (created != null) {
                setRefreshHeader(created);
            }
        }
    }

    private void ensureFooter() {
        // With no creator set, this stub gives the layout no footer at all, while the library then
        // falls back to a built-in default footer.
        if (footer == null && sFooterCreator != null) {
            RefreshFooter created = sFooterCreator.createRefreshFooter(getContext(), this);
            if (created != null) {
                footer = created;
                addEdgeView(footer.getView(), Gravity.BOTTOM);
                footer.getView().setVisibility(GONE);
                footer.setNoMoreData(noMoreData);
            }
        }
    }

    private void addEdgeView(View view, int gravity) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity);
        addView(view, params);
        view.setVisibility(GONE);
    }

    /** The view whose scroll position decides whether a pull starts: the first scrollable one. */
    private View scrollTarget() {
        findContent();
        if (content == null) {
            return null;
        }
        View found = findScrollable(content);
        return found != null ? found : content;
    }

    private static View findScrollable(View view) {
        if (view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
