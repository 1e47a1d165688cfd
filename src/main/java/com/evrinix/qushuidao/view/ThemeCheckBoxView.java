/*
 * Custom check box built from an inflated layout whose circle and tick images are shown or hidden
 * together. The checked state lives in two places that are kept in step. The view tag, "selected"
 * or "no_selected", is what the click listener reads to toggle, and the visibility of ivCheck is
 * what isChecked reports.
 */
package com.evrinix.qushuidao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.databinding.ThemeCheckViewBinding;
import com.evrinix.qushuidao.utils.ChangeColorUtils;

/**
 * description:可切换颜色的checkBox
 */
public class ThemeCheckBoxView extends RelativeLayout {

    private ThemeCheckViewBinding binding;

    /**
     * Holds only the initial value read from XML; later clicks and setChecked calls do not update
     * it.
     */
    private boolean check;

    public ThemeCheckBoxView(Context context) {
        this(context, null);
    }

    public ThemeCheckBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeCheckBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = ThemeCheckViewBinding.inflate(layoutInflater, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ThemeCheckBoxView, defStyleAttr, 0);
        // If the check attribute is absent, check stays false.
        check = typedArray.getBoolean(R.styleable.ThemeCheckBoxView_check, check);
        initViews();
        // Runs after initViews so the tag is set before any click can reach the listener, which
        // calls toString on it.
        setChecked(check);
        typedArray.recycle();

    }

    private void initViews() {
        // Passes the circle drawable, the theme colour chat_3d76f6 and ivCheck to
        // ChangeColorUtils.setColor.
        ChangeColorUtils.setColor((GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.shape_538ef4_checkbox_circle),
                Color.parseColor(ThemeColor.chat_3d76f6), binding.ivCheck);
        setOnClickListener(view -> {
            String tag = getTag().toString();
            if (tag.equals("selected")) {
                setTag("no_selected");
                binding.ivCheck.setVisibility(GONE);
                binding.ivCheckTick.setVisibility(GONE);
            } else {
                setTag("selected");
                binding.ivCheck.setVisibility(VISIBLE);
                binding.ivCheckTick.setVisibility(VISIBLE);
            }

        });
    }

    public void setChecked(boolean isCheck) {
        if (isCheck) {
            setTag("selected");
            binding.ivCheck.setVisibility(VISIBLE);
            binding.ivCheckTick.setVisibility(VISIBLE);
        } else {
            setTag("no_selected");
            binding.ivCheck.setVisibility(GONE);
            binding.ivCheckTick.setVisibility(GONE);
        }
    }

    /**
     * Reads the state from ivCheck's visibility, so it reflects both clicks and setChecked without
     * a separate field.
     */
    public boolean isChecked() {
        return binding.ivCheck.getVisibility() == VISIBLE;
    }

}
