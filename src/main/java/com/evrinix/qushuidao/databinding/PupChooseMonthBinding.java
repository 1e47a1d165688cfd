/*
 * Binds the pup_choose_month layout. inflate creates the view tree and passes its root to bind.
 * bind finds the single WheelView rv_month and keeps it with the LinearLayout root. If rv_month is
 * missing, bind throws a NullPointerException naming the id instead of returning a binding.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.weight.wheelview.WheelView;

/**
 * 选择个月弹窗相关实例
 */
public final class PupChooseMonthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WheelView rvMonth;

    private PupChooseMonthBinding(@NonNull LinearLayout rootView, @NonNull WheelView rvMonth) {
        this.rootView = rootView;
        this.rvMonth = rvMonth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PupChooseMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PupChooseMonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; addView runs only when attachToParent is true and
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.pup_choose_month, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PupChooseMonthBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_month;
            // The lookup's type comes from this WheelView variable, so a view with this id of
            // another class throws ClassCastException.
            WheelView rvMonth = rootView.findViewById(R.id.rv_month);
            if (rvMonth == null) {
                break missingId;
            }

            return new PupChooseMonthBinding((LinearLayout) rootView, rvMonth);
        }
        // Only one lookup exists, so the name reported here is always the one for R.id.rv_month.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
