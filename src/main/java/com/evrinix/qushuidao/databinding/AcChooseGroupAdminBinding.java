/*
 * Wraps the ac_choose_group_admin layout, whose RelativeLayout root contains a RecyclerView and
 * two included layouts. bind resolves ll_no_date, then ll_search, then rl_recycle_view, turning
 * each include into its own binding object so the children of each include are reached through
 * llNoDate and llSearch. A missing child stops binding with an exception naming it.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;

import com.evrinix.qushuidao.R;

public final class AcChooseGroupAdminBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding built from the view under R.id.ll_no_date; the field keeps that id's
     * spelling.
     */
    @NonNull
    public final IncludeNoDataBinding llNoDate;

    @NonNull
    public final IncludeTopEtSearchBinding llSearch;

    @NonNull
    public final RecyclerView rlRecycleView;

    private AcChooseGroupAdminBinding(@NonNull RelativeLayout rootView,
            @NonNull IncludeNoDataBinding llNoDate, @NonNull IncludeTopEtSearchBinding llSearch,
            @NonNull RecyclerView rlRecycleView) {
        this.rootView = rootView;
        this.llNoDate = llNoDate;
        this.llSearch = llSearch;
        this.rlRecycleView = rlRecycleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcChooseGroupAdminBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcChooseGroupAdminBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ac_choose_group_admin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcChooseGroupAdminBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_no_date;
            View llNoDate = rootView.findViewById(id);
            if (llNoDate == null) {
                break missingId;
            }
            // Built as soon as its root is found, so its bind runs before ll_search is looked up,
            // and any exception from it propagates from here.
            IncludeNoDataBinding binding_llNoDate = IncludeNoDataBinding.bind(llNoDate);

            id = R.id.ll_search;
            View llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }
            IncludeTopEtSearchBinding binding_llSearch = IncludeTopEtSearchBinding.bind(llSearch);

            id = R.id.rl_recycle_view;
            RecyclerView rlRecycleView = (RecyclerView) rootView.findViewById(id);
            if (rlRecycleView == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout only here, after all children are found; a root
            // of another type fails with ClassCastException instead of the missing-id message.
            return new AcChooseGroupAdminBinding((RelativeLayout) rootView, binding_llNoDate,
                    binding_llSearch, rlRecycleView);
        }
        // Only reached through a break, with id set to the absent view; getResourceName turns that
        // id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
