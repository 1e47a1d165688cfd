/*
 * Wraps the ac_complaints_lsit layout: a RelativeLayout root with a RecyclerView, a
 * SmartRefreshLayout and two text views, each found by id in turn. Unlike AcCollectRecordBinding,
 * the SmartRefreshLayout here is a child located by R.id.smart_refresh_view, not the root. The
 * first missing child stops bind with an exception naming it.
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
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

public final class AcComplaintsLsitBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvComplaintsList;

    @NonNull
    public final SmartRefreshLayout smartRefreshView;

    @NonNull
    public final TextView tvComplaintsProcedure;

    /**
     * Field and id keep the spelling tv_complaints_titls as it stands.
     */
    @NonNull
    public final TextView tvComplaintsTitls;

    private AcComplaintsLsitBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rvComplaintsList, @NonNull SmartRefreshLayout smartRefreshView,
            @NonNull TextView tvComplaintsProcedure, @NonNull TextView tvComplaintsTitls) {
        this.rootView = rootView;
        this.rvComplaintsList = rvComplaintsList;
        this.smartRefreshView = smartRefreshView;
        this.tvComplaintsProcedure = tvComplaintsProcedure;
        this.tvComplaintsTitls = tvComplaintsTitls;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcComplaintsLsitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches to parent only on request; parent must be non-null when
     * attachToParent is true.
     */
    @NonNull
    public static AcComplaintsLsitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ac_complaints_lsit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcComplaintsLsitBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_complaints_list;
            RecyclerView rvComplaintsList = (RecyclerView) rootView.findViewById(id);
            if (rvComplaintsList == null) {
                break missingId;
            }

            // The id smart_refresh_view is also used by ac_chat_single_message; findViewById
            // searches only this root's subtree, so the shared name causes no clash.
            id = R.id.smart_refresh_view;
            SmartRefreshLayout smartRefreshView = (SmartRefreshLayout) rootView.findViewById(id);
            if (smartRefreshView == null) {
                break missingId;
            }

            id = R.id.tv_complaints_procedure;
            TextView tvComplaintsProcedure = (TextView) rootView.findViewById(id);
            if (tvComplaintsProcedure == null) {
                break missingId;
            }

            id = R.id.tv_complaints_titls;
            TextView tvComplaintsTitls = (TextView) rootView.findViewById(id);
            if (tvComplaintsTitls == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all four children are found; any other
            // root type fails here with ClassCastException.
            return new AcComplaintsLsitBinding((RelativeLayout) rootView, rvComplaintsList,
                    smartRefreshView, tvComplaintsProcedure, tvComplaintsTitls);
        }
        // Example: if tv_complaints_titls is absent, the three earlier lookups pass, id stays
        // R.id.tv_complaints_titls, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
