/*
 * Shows a placeholder picture above a hint text, centred in a vertical layout. The constructor
 * inflates the bound layout into this view, and either setIcon overload then swaps the picture and
 * the hint, one taking a string and the other a string resource.
 */
package com.evrinix.qushuidao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evrinix.qushuidao.databinding.CustomEmptyBinding;

/**
 * description:占位图及展位文本组合
 */
public class EmptyView extends LinearLayout {

    private CustomEmptyBinding binding;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates the child views into this layout itself, so ivNoImage and tvNoData exist once
        // the constructor returns and setIcon can be called.
        binding = CustomEmptyBinding.inflate(inflater, this);
    }

    public void setIcon(int resourceId, String textTip) {
        binding.ivNoImage.setImageResource(resourceId);
        binding.tvNoData.setText(textTip);
    }

    public void setIcon(int resourceId, int resId) {
        binding.ivNoImage.setImageResource(resourceId);
        binding.tvNoData.setText(resId);
    }

}
