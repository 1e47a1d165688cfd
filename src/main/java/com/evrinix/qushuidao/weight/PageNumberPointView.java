/*
 * Draws the dots itself on a canvas. The count and the highlighted index come from a ViewPager
 * through addViewPager, and a page-change listener keeps the index current and redraws. The view
 * measures itself just wide enough for the row of dots plus padding.
 */
package com.evrinix.qushuidao.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.evrinix.qushuidao.color.ThemeColor;

/**
 * 表情页码圆点
 * <p>
 * One dot per page of a ViewPager, centred in a row; the dot of the page shown is in the theme
 * colour, the others grey.
 */
public class PageNumberPointView extends View {

    private static final int NORMAL_COLOR = Color.parseColor("#D8DADD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;

    private int pageCount;
    private int currentPage;

    public PageNumberPointView(Context context) {
        this(context, null);
    }

    public PageNumberPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageNumberPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Dot radius 3dp and gap 8dp in pixels; at density 2 these are 6 px and 16 px.
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    /**
     * Takes the page count from the pager's adapter (set beforehand) and follows its page changes.
     */
    public void addViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        // The count is read only here; with no adapter it is 0 and nothing is drawn.
        pageCount = adapter == null ? 0 : adapter.getCount();
        currentPage = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        // The width depends on the count, so the view is measured again.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2 with 5 pages: 5 * 12 + 4 * 16 = 124 px plus padding; with 0 pages
        // only the padding is left.
        int width = (int) (pageCount * 2 * radius + Math.max(0, pageCount - 1) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount == 0)
            return;
        float total = pageCount * 2 * radius + (pageCount - 1) * spacing;
        // Centre of the first dot: the row is centred across the full width, without regard to
        // padding, then shifted right by one radius.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == currentPage ? Color.parseColor(ThemeColor.chat_3d76f6) : NORMAL_COLOR);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + spacing;
        }
    }
}
