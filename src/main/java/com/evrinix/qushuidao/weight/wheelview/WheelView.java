package com.evrinix.qushuidao.weight.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.evrinix.qushuidao.adapter.wheelview.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器
 * <p>
 * A vertical wheel showing visibleItems rows of its adapter with the current item in the middle,
 * between two lines. Dragging turns it, a fling keeps it turning, and it always settles with an
 * item in the middle; tapping a row above or below turns the wheel to it. It does not wrap around
 * at the ends.
 * <p>
 * Changing listeners hear every change of the current item as it happens, also while turning;
 * scrolling listeners hear when a turn by the user starts and when the wheel has settled.
 */
public class WheelView extends View {

    private static final int DEF_VISIBLE_ITEMS = 5;

    /**
     * Milliseconds of the settle and tap animations.
     */
    private static final int SCROLL_DURATION = 300;

    private static final int LINE_COLOR = Color.parseColor("#E5E5E5");

    private static final int PHASE_NONE = 0;
    private static final int PHASE_TOUCH = 1;
    private static final int PHASE_FLING = 2;
    private static final int PHASE_JUSTIFY = 3;

    private WheelViewAdapter viewAdapter;

    private int currentItem = 0;

    private int visibleItems = DEF_VISIBLE_ITEMS;

    /**
     * Height of one row; taken from the tallest item view when first needed.
     */
    private int itemHeight = 0;

    /**
     * How far the rows are drawn below their resting place, within half a row either way.
     */
    private int scrollingOffset = 0;

    /**
     * True from the start of a user's turn until the wheel has settled.
     */
    private boolean isScrollingPerformed;

    private int phase = PHASE_NONE;

    /**
     * Item views by adapter index, each created once.
     */
    private final SparseArray<View> itemViews = new SparseArray<>();

    /**
     * Holds the rows around the current item for drawing; it is never attached to the window.
     */
    private final LinearLayout itemsLayout;

    /**
     * Adapter index of the first row in itemsLayout, -1 when it is empty.
     */
    private int firstInLayout = -1;
    private int lastInLayout = -1;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minimumFlingVelocity;
    private final int maximumFlingVelocity;
    private float downY;
    private float lastTouchY;
    private boolean dragging;
    private int lastScrollY;

    private final Paint linePaint;
    private final GradientDrawable topShadow;
    private final GradientDrawable bottomShadow;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        linePaint = new Paint();
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
        // The rows fade out towards the top and the bottom edge.
        int[] shadowColors = new int[]{0xEEFFFFFF, 0x88FFFFFF, 0x00FFFFFF};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
    }

    /**
     * Number of rows shown at once; odd numbers keep the current item in the middle row.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        itemViews.clear();
        itemsLayout.removeAllViews();
        firstInLayout = -1;
        lastInLayout = -1;
        itemHeight = 0;
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves the wheel to item index at once. An index outside the adapter is ignored.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount())
            return;
        scrollingOffset = 0;
        changeCurrentItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void changeCurrentItem(int index) {
        if (index == currentItem)
            return;
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }

    private View getItemView(int index) {
        View view = itemViews.get(index);
        if (view == null) {
            view = viewAdapter.getItem(index, null, itemsLayout);
            itemViews.put(index, view);
        }
        return view;
    }

    /**
     * Row height from the tallest view among the rows around the current item.
     */
    private void ensureItemHeight() {
        if (itemHeight > 0 || getItemsCount() == 0)
            return;
        int first = Math.max(0, currentItem - visibleItems / 2);
        int last = Math.min(getItemsCount() - 1, currentItem + visibleItems / 2);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = first; i <= last; i++) {
            View view = getItemView(i);
            view.measure(unspecified, unspecified);
            itemHeight = Math.max(itemHeight, view.getMeasuredHeight());
        }
        if (itemHeight == 0)
            itemHeight = 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureItemHeight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = getSuggestedMinimumWidth();
            for (int i = 0; i < itemViews.size(); i++) {
                width = Math.max(width, itemViews.valueAt(i).getMeasuredWidth());
            }
            width += getPaddingLeft() + getPaddingRight();
            if (widthMode == MeasureSpec.AT_MOST)
                width = Math.min(width, widthSize);
        }

        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = Math.max(getSuggestedMinimumHeight(), itemHeight * visibleItems)
                    + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST)
                height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Puts the rows that can be seen, plus one on each side, into itemsLayout.
     */
    private void buildItemsLayout() {
        int half = visibleItems / 2 + 1;
        int first = Math.max(0, currentItem - half);
        int last = Math.min(getItemsCount() - 1, currentItem + half);
        if (first != firstInLayout || last != lastInLayout) {
            itemsLayout.removeAllViews();
            for (int i = first; i <= last; i++) {
                View view = getItemView(i);
                if (view.getParent() != null)
                    ((ViewGroup) view.getParent()).removeView(view);
                itemsLayout.addView(view, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
            }
            firstInLayout = first;
            lastInLayout = last;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Measured on every draw: the pickers change text sizes of these views between draws.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getItemsCount() == 0)
            return;
        ensureItemHeight();
        buildItemsLayout();

        int centerY = getHeight() / 2;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        float top = centerY - itemHeight / 2f - (currentItem - firstInLayout) * itemHeight + scrollingOffset;
        canvas.translate(getPaddingLeft(), top);
        itemsLayout.draw(canvas);
        canvas.restore();

        int shadowHeight = itemHeight * (visibleItems / 2);
        topShadow.setBounds(0, 0, getWidth(), shadowHeight);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
        bottomShadow.draw(canvas);

        float lineTop = centerY - itemHeight / 2f;
        float lineBottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, lineTop, getWidth(), lineTop, linePaint);
        canvas.drawLine(0, lineBottom, getWidth(), lineBottom, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0)
            return false;
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                phase = PHASE_TOUCH;
                downY = event.getY();
                lastTouchY = downY;
                dragging = false;
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    startScrolling();
                    lastTouchY = event.getY();
                }
                if (dragging) {
                    int delta = (int) (event.getY() - lastTouchY);
                    if (delta != 0) {
                        doScroll(delta);
                        lastTouchY += delta;
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                    int velocityY = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minimumFlingVelocity) {
                        fling(velocityY);
                    } else {
                        justify();
                    }
                } else {
                    // A tap on a row above or below the middle turns the wheel to that row.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    int target = Math.max(0, Math.min(getItemsCount() - 1, currentItem + rows));
                    if (target != currentItem) {
                        startScrolling();
                        scrollBy(-(target - currentItem) * itemHeight - scrollingOffset);
                    } else if (isScrollingPerformed) {
                        justify();
                    } else {
                        phase = PHASE_NONE;
                    }
                    performClick();
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging || isScrollingPerformed) {
                    justify();
                } else {
                    phase = PHASE_NONE;
                }
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Moves the rows by delta pixels (down when positive), changing the current item whenever a
     * row passes the middle. The wheel stops at the first and the last item.
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        scrollingOffset += delta;
        int shift = Math.round((float) scrollingOffset / itemHeight);
        int target = currentItem - shift;
        if (target < 0)
            target = 0;
        if (target > count - 1)
            target = count - 1;
        scrollingOffset -= (currentItem - target) * itemHeight;
        boolean atEnd = false;
        if (target == 0 && scrollingOffset > 0) {
            scrollingOffset = 0;
            atEnd = true;
        }
        if (target == count - 1 && scrollingOffset < 0) {
            scrollingOffset = 0;
            atEnd = true;
        }
        if (atEnd && phase == PHASE_FLING)
            scroller.forceFinished(true);
        changeCurrentItem(target);
        invalidate();
    }

    private void fling(int velocityY) {
        phase = PHASE_FLING;
        lastScrollY = 0;
        scroller.fling(0, 0, 0, velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
        postInvalidateOnAnimation();
    }

    /**
     * Animates the rows by distance pixels, then settles.
     */
    private void scrollBy(int distance) {
        phase = PHASE_JUSTIFY;
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, SCROLL_DURATION);
        postInvalidateOnAnimation();
    }

    /**
     * Brings the nearest row exactly into the middle.
     */
    private void justify() {
        if (scrollingOffset != 0) {
            scrollBy(-scrollingOffset);
        } else {
            finishScrolling();
        }
    }

    @Override
    public void computeScroll() {
        if (phase != PHASE_FLING && phase != PHASE_JUSTIFY)
            return;
        boolean more = scroller.computeScrollOffset();
        int currY = scroller.getCurrY();
        int delta = currY - lastScrollY;
        lastScrollY = currY;
        if (delta != 0)
            doScroll(delta);
        if (!more || scroller.isFinished()) {
            if (phase == PHASE_FLING) {
                justify();
            } else {
                finishScrolling();
            }
        } else {
            postInvalidateOnAnimation();
        }
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        phase = PHASE_NONE;
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        // The listeners may have changed the rows' text sizes.
        invalidate();
    }
}
