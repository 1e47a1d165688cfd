/*
 * Binds the pup_choose_type layout. inflate creates the view tree and passes its root to bind.
 * bind finds the single RecyclerView rv_choose_type and keeps it with the LinearLayout root. If
 * rv_choose_type is missing, bind throws a NullPointerException naming the id instead of returning
 * a binding.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.evrinix.qushuidao.R;

/**
 * 选择类型弹窗相关实例
 */
public final class PupChooseTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvChooseType;

    private PupChooseTypeBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvChooseType) {
        this.rootView = rootView;
        this.rvChooseType = rvChooseType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PupChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PupChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; addView runs only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.pup_choose_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PupChooseTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_choose_type;
            RecyclerView rvChooseType = rootView.findViewById(R.id.rv_choose_type);
            if (rvChooseType == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException even though
            // the RecyclerView was found.
            return new PupChooseTypeBinding((LinearLayout) rootView, rvChooseType);
        }
        // Only one lookup exists, so the name reported is always the one for R.id.rv_choose_type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
