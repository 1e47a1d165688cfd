// Stand-in for me.imid.swipebacklayout.lib.SwipeBackLayout (SwipeBackLayout 1.x), written from the
// app's calls: wraps an activity's window content and finishes the activity when the content is
// dragged from the left edge far enough to the right.
package me.imid.swipebacklayout.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    /** Track drags that start at the left edge. */
    public static final int EDGE_LEFT = 1;

    /** Fraction of the width past which a released drag finishes the activity. */
    private static final float FINISH_FRACTION = 0.3f;

    private final int touchSlop;
    private Activity activity;
    private View content;
    private boolean enabled = true;
    private int edgeSize;
    private int edgeFlags = EDGE_LEFT;

    private boolean tracking;
    private boolean dragging;
    private float downX;
    private float downY;

    public SwipeBackLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    /** Switches the swipe-back gesture on or off. */
    public void setEnableGesture(boolean enable) {
        enabled = enable;
    }

    /** Width in pixels of the edge strip where a drag may start. */
    public void setEdgeSize(int size) {
        edgeSize = size;
    }

    /** Which edges are tracked (EDGE_LEFT). */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    /** Moves the activity's window content into this layout, which takes its place. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tracking = (edgeFlags & EDGE_LEFT) != 0 && downX <= edgeSize;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking && !dragging) {
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    dragging = dx > touchSlop && dx > Math.abs(dy);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enabled || !tracking) {
            return super.onTouchEvent(ev);
        }
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = dx > touchSlop && dx > Math.abs(ev.getY() - downY);
                }
                if (dragging && content != null) {
                    content.setTranslationX(Math.max(0, dx));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle(ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() * FINISH_FRACTION);
                }
                tracking = false;
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void settle(final boolean finish) {
        if (content == null) {
            return;
        }
        content.animate().translationX(finish ? getWidth() : 0).setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (finish && activity != null && !activity.isFinishing()) {
                            activity.finish();
                            activity.overridePendingTransition(0, 0);
                        }
                    }
                }).start();
    }
}
