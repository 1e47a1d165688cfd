package com.evrinix.qushuidao.utils.contacts_recycle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.evrinix.qushuidao.utils.popup.ContactBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录字母分组标题
 * <p>
 * Draws a letter header above the first contact of each index tag, and keeps the header of the
 * group at the top of the list pinned while it scrolls; the next header pushes it up. Item i of
 * the adapter must be item i of the list given to setDatas (sorted by CommonUtil.sortData).
 */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {

    private static final int TITLE_BG_COLOR = Color.parseColor("#F5F6FA");
    private static final int TITLE_TEXT_COLOR = Color.parseColor("#999999");

    private final Paint bgPaint;
    private final Paint textPaint;
    private final Rect textBounds = new Rect();

    private final int titleHeight;
    private final int textPaddingLeft;

    private List<ContactBean> mBeans = new ArrayList<>();

    /**
     * The tags in list order, for example "ABZ#".
     */
    private String tags = "";

    public CustomItemDecoration(Context context) {
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                context.getResources().getDisplayMetrics());
        textPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(TITLE_BG_COLOR);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(TITLE_TEXT_COLOR);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Replaces the contacts the headers are taken from. The list is held, not copied, so the
     * caller's later sorting shows on the next draw.
     */
    public void setDatas(List<ContactBean> beans, String tags) {
        this.mBeans = beans;
        this.tags = tags;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (isGroupStart(position)) {
            outRect.set(0, titleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (isGroupStart(position)) {
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - titleHeight, bottom, mBeans.get(position).getIndexTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0)
            return;
        View first = parent.getChildAt(0);
        int position = ((RecyclerView.LayoutParams) first.getLayoutParams()).getViewLayoutPosition();
        if (position < 0 || position >= mBeans.size())
            return;
        String tag = mBeans.get(position).getIndexTag();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        // When the first visible contact is the last of its group, the next header pushes the
        // pinned one up as it arrives.
        boolean lastOfGroup = position + 1 < mBeans.size()
                && !tag.equals(mBeans.get(position + 1).getIndexTag());
        int offset = 0;
        if (lastOfGroup && first.getBottom() < top + titleHeight) {
            offset = first.getBottom() - (top + titleHeight);
        }
        drawTitle(c, left, right, top + offset, top + offset + titleHeight, tag);
    }

    private boolean isGroupStart(int position) {
        if (position < 0 || position >= mBeans.size())
            return false;
        if (position == 0)
            return true;
        String tag = mBeans.get(position).getIndexTag();
        return tag != null && !tag.equals(mBeans.get(position - 1).getIndexTag());
    }

    private void drawTitle(Canvas c, int left, int right, int top, int bottom, String tag) {
        c.drawRect(left, top, right, bottom, bgPaint);
        if (tag == null)
            return;
        textPaint.getTextBounds(tag, 0, tag.length(), textBounds);
        float baseline = top + (bottom - top) / 2f + textBounds.height() / 2f;
        c.drawText(tag, left + textPaddingLeft, baseline, textPaint);
    }
}
