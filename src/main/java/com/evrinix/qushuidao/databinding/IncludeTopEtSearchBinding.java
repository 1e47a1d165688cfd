/*
 * Binds the include_top_et_search layout. inflate creates the view tree and passes it to bind.
 * bind finds the single EditText et_search_message under the LinearLayout root and wraps both in
 * an instance. If the EditText is missing, bind throws a NullPointerException that names the id
 * instead of returning a binding.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evrinix.qushuidao.R;

/**
 * 通用搜索EditTex实例
 */
public final class IncludeTopEtSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearchMessage;

    private IncludeTopEtSearchBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etSearchMessage) {
        this.rootView = rootView;
        this.etSearchMessage = etSearchMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeTopEtSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTopEtSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; the view is attached through addView, and
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.include_top_et_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeTopEtSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.et_search_message;
            EditText etSearchMessage = rootView.findViewById(R.id.et_search_message);
            if (etSearchMessage == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; otherwise this cast throws ClassCastException even
            // though the EditText was found.
            return new IncludeTopEtSearchBinding((LinearLayout) rootView, etSearchMessage);
        }
        // Since there is only one lookup, id can only be R.id.et_search_message at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
