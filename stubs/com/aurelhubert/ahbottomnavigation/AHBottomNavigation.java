// Stand-in for com.aurelhubert.ahbottomnavigation.AHBottomNavigation (the app's fork of
// AHBottomNavigation 2.x, with upDataImageColor), written from the app's calls: a bottom bar of
// tabs, each an icon over a title with an optional notification badge.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the bar from code rather than inflated layouts, with nothing animated: createItems
 * rebuilds one equally weighted cell per item (an icon over a title, with a badge laid on top),
 * and refresh re-applies the current tab, colours, title sizes, title visibility and badges to
 * those cells by child index. Every setter except setBehaviorTranslationEnabled and
 * setOnTabSelectedListener ends in refresh, and a tap goes through the listener, which can refuse
 * the change.
 */
public class AHBottomNavigation extends LinearLayout {

    /** Called when a tab is tapped. */
    public interface OnTabSelectedListener {
        /**
         * @param position    the tapped tab
         * @param wasSelected whether it already was the current tab
         * @return true to make it the current tab
         */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<View> itemViews = new ArrayList<>();
    private final List<String> notifications = new ArrayList<>();
    private final float density;

    private OnTabSelectedListener tabSelectedListener;
    private int currentItem = 0;
    private int accentColor = 0xFF3F51B5;
    private int inactiveColor = 0xFF747474;
    private Integer imageActiveColor;
    private Integer imageInactiveColor;
    private boolean forceTint = false;
    private boolean forceTitlesDisplay = false;
    private boolean behaviorTranslationEnabled = true;
    private float activeTitleSize;
    private float inactiveTitleSize;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        density = context.getResources().getDisplayMetrics().density;
        activeTitleSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        inactiveTitleSize = 12 * context.getResources().getDisplayMetrics().scaledDensity;
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * The fork's addition: colours of the tab icons, as colour strings ("#RRGGBB"), inactive first
     * and current second. Icons are then tinted with these instead of the title colours.
     */
    public void upDataImageColor(String inactiveImageColor, String activeImageColor) {
        imageInactiveColor = Color.parseColor(inactiveImageColor);
        imageActiveColor = Color.parseColor(activeImageColor);
        refresh();
    }

    public void addItems(List<AHBottomNavigationItem> newItems) {
        items.addAll(newItems);
        while (notifications.size() < items.size()) {
            notifications.add("");
        }
        createItems();
    }

    public void removeAllItems() {
        items.clear();
        notifications.clear();
        currentItem = 0;
        createItems();
    }

    /** Tint the icons with the accent/inactive colours. */
    public void setForceTint(boolean forceTint) {
        this.forceTint = forceTint;
        refresh();
    }

    /** Show every tab's title, not only the current one's. */
    public void setForceTitlesDisplay(boolean forceTitlesDisplay) {
        this.forceTitlesDisplay = forceTitlesDisplay;
        refresh();
    }

    /**
     * Hide the bar while the content scrolls down (needs a CoordinatorLayout behaviour, which the
     * stand-in has not: the bar stays in place).
     */
    public void setBehaviorTranslationEnabled(boolean enabled) {
        behaviorTranslationEnabled = enabled;
    }

    /** Colour of the titles (and tinted icons) of the other tabs. */
    public void setInactiveColor(int color) {
        inactiveColor = color;
        refresh();
    }

    /** Colour of the current tab's title (and tinted icon). */
    public void setAccentColor(int color) {
        accentColor = color;
        refresh();
    }

    /** Title sizes in pixels. */
    public void setTitleTextSize(float activeSize, float inactiveSize) {
        activeTitleSize = activeSize;
        inactiveTitleSize = inactiveSize;
        refresh();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    /** Shows number on the tab's badge; 0 hides the badge. */
    public void setNotification(int number, int itemPosition) {
        // A position out of range is ignored here, whereas the library throws
        // IndexOutOfBoundsException.
        if (itemPosition < 0 || itemPosition >= notifications.size()) {
            return;
        }
        notifications.set(itemPosition, number == 0 ? "" : number > 99 ? "99+" : String.valueOf(number));
        refresh();
    }

    private void onItemClick(int position) {
        boolean wasSelected = position == currentItem;
        if (tabSelectedListener != null && !tabSelectedListener.onTabSelected(position, wasSelected)) {
            return;
        }
        currentItem = position;
        refresh();
    }

    private void createItems() {
        removeAllViews();
        itemViews.clear();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            AHBottomNavigationItem item = items.get(i);

            FrameLayout cell = new FrameLayout(getContext());
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER);
            int pad = (int) (6 * density);
            column.setPadding(0, pad, 0, pad);

            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(item.getDrawable(getContext()));
            int iconSize = (int) (24 * density);
            column.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

            TextView title = new TextView(getContext());
            title.setText(item.getTitle(getContext()));
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            column.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            cell.addView(column, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            TextView badge = new TextView(getContext());
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            int badgeSize = (int) (16 * density);
            badge.setMinWidth(badgeSize);
            badge.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
            GradientDrawable badgeBackground = new GradientDrawable();
            badgeBackground.setColor(0xFFF63130);
            badgeBackground.setCornerRadius(badgeSize / 2f);
            badge.setBackground(badgeBackground);
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, badgeSize,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeParams.leftMargin = (int) (22 * density);
            badgeParams.topMargin = (int) (2 * density);
            cell.addView(badge, badgeParams);

            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(position);
                }
            });
            addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            itemViews.add(cell);
        }
        refresh();
    }

    /** Applies current tab, colours, sizes and badges to the tab views. */
    private void refresh() {
        for (int i = 0; i < itemViews.size(); i++) {
            FrameLayout cell = (FrameLayout) itemViews.get(i);
            LinearLayout column = (LinearLayout) cell.getChildAt(0);
            ImageView icon = (ImageView) column.getChildAt(0);
            TextView title = (TextView) column.getChildAt(1);
            TextView badge = (TextView) cell.getChildAt(1);
            boolean selected = i == currentItem;

            cell.setSelected(selected);
            title.setTextColor(selected ? accentColor : inactiveColor);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? activeTitleSize : inactiveTitleSize);
            title.setVisibility(selected || forceTitlesDisplay || items.size() <= 3 ? VISIBLE : GONE);

            Drawable drawable = items.get(i).getDrawable(getContext());
            if (drawable != null && (imageActiveColor != null || forceTint)) {
                int tint = selected
                        ? (imageActiveColor != null ? imageActiveColor : accentColor)
                        : (imageInactiveColor != null ? imageInactiveColor : inactiveColor);
                drawable = DrawableCompat.wrap(drawable.mutate());
                DrawableCompat.setTint(drawable, tint);
            }
            icon.setImageDrawable(drawable);
            icon.setSelected(selected);

            String text = i < notifications.size() ? notifications.get(i) : "";
            badge.setText(text);
            badge.setVisibility(text.isEmpty() ? GONE : VISIBLE);
        }
    }
}
