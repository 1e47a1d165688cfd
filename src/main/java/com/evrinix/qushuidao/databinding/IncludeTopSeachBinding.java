/*
 * Binds the include_top_seach layout. inflate creates the view tree and passes its root to bind.
 * bind finds the single TextView tv_search_content and keeps it with the LinearLayout root. If the
 * TextView is not found, bind throws a NullPointerException that names the id instead of returning
 * a binding.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

/**
 * 通用搜索TextView实例
 */
public final class IncludeTopSeachBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The one child view looked up by bind; it is the same object found in the hierarchy, so
     * changes to it show on screen.
     */
    @NonNull
    public final TextView tvSearchContent;

    private IncludeTopSeachBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvSearchContent) {
        this.rootView = rootView;
        this.tvSearchContent = tvSearchContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeTopSeachBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTopSeachBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root get LayoutParams for that
        // parent; addView then runs only when attachToParent is true and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.include_top_seach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeTopSeachBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_search_content;
            TextView tvSearchContent = rootView.findViewById(R.id.tv_search_content);
            if (tvSearchContent == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new IncludeTopSeachBinding((LinearLayout) rootView, tvSearchContent);
        }
        // Only one lookup exists, so the name reported is always the one for
        // R.id.tv_search_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
