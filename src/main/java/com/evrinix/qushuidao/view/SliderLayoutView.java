package com.evrinix.qushuidao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.evrinix.qushuidao.color.ThemeColor;

/**
 * 标签滑块背景
 * <p>
 * Sits behind a TabLayout and draws a rounded, theme-coloured block under the selected tab. The
 * block follows the ViewPager's scrolling through SliderOnPageChangeListener, which also keeps
 * the selected tab in step with the page.
 */
public class SliderLayoutView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int count = 1;

    /**
     * Where the block is, in tabs: 1.5 is halfway between the second and the third tab.
     */
    private float position;

    public SliderLayoutView(Context context) {
        this(context, null);
    }

    public SliderLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param count    number of tabs, which share the width equally
     * @param position the tab under the block, fractional while scrolling
     */
    private void setSliderPosition(int count, float position) {
        this.count = Math.max(count, 1);
        this.position = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / count;
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        rect.set(getPaddingLeft() + width * position, getPaddingTop(),
                getPaddingLeft() + width * (position + 1), getPaddingTop() + height);
        paint.setColor(Color.parseColor(ThemeColor.chat_3d76f6));
        float radius = height / 2f;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    /**
     * Moves the slider with the pager and selects the tab of the page that settles.
     */
    public static class SliderOnPageChangeListener implements ViewPager.OnPageChangeListener {

        private final TabLayout tabLayout;
        private final SliderLayoutView sliderLayoutView;

        public SliderOnPageChangeListener(TabLayout tabLayout, SliderLayoutView sliderLayoutView) {
            this.tabLayout = tabLayout;
            this.sliderLayoutView = sliderLayoutView;
            sliderLayoutView.setSliderPosition(tabLayout.getTabCount(), tabLayout.getSelectedTabPosition() < 0
                    ? 0 : tabLayout.getSelectedTabPosition());
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            sliderLayoutView.setSliderPosition(tabLayout.getTabCount(), position + positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab != null && !tab.isSelected())
                tab.select();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
