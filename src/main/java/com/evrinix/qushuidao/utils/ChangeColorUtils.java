package com.evrinix.qushuidao.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

import com.evrinix.qushuidao.color.ThemeColor;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Applies the theme colours (ThemeColor) to shape backgrounds and switches at run time, since the
 * theme comes from the server and cannot be baked into the drawables.
 * <p>
 * Every drawable is mutated first: drawables inflated from the same resource share one state, and
 * without mutate() recolouring one view would recolour all of them.
 */
public class ChangeColorUtils {

    /**
     * Track colour of a switch that is off.
     */
    private static final String SWITCH_OFF_COLOR = "#E5E5E5";

    /**
     * Gives a shape its gradient, for example {chat_538ef4, chat_3d76f6}. The shape keeps its own
     * orientation, corners and stroke.
     */
    public static void setColors(GradientDrawable drawable, int[] colors) {
        drawable.mutate();
        drawable.setColors(colors);
    }

    /**
     * Fills a shape with one colour and makes it the view's background (the round check boxes).
     */
    public static void setColor(GradientDrawable drawable, int color, View view) {
        drawable.mutate();
        drawable.setColor(color);
        view.setBackground(drawable);
    }

    /**
     * Outlines a shape in the given colour, 1dp wide, and makes it the view's background (the
     * "send code" buttons, the selected top-up amount).
     */
    public static void setStrokeColor(Context context, GradientDrawable drawable, int color, View view) {
        drawable.mutate();
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics());
        drawable.setStroke(Math.max(width, 1), color);
        view.setBackground(drawable);
    }

    /**
     * Theme colour for the track of a checked switch, grey when unchecked, white thumb.
     */
    public static void setSwitchColor(SwitchButton switchButton) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };
        ColorStateList backColor = new ColorStateList(states, new int[]{
                Color.parseColor(ThemeColor.chat_3d76f6), Color.parseColor(SWITCH_OFF_COLOR)});
        ColorStateList thumbColor = new ColorStateList(states, new int[]{
                Color.parseColor(ThemeColor.chat_ffffff), Color.parseColor(ThemeColor.chat_ffffff)});
        switchButton.setBackColor(backColor);
        switchButton.setThumbColor(thumbColor);
    }
}
