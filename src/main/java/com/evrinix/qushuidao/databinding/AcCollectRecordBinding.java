/*
 * Wraps the ac_collect_record layout, whose root is a SmartRefreshLayout containing an EmptyView
 * and a RecyclerView. bind looks up only those two children; the refresh layout is the root
 * itself, so smartRefreshView and getRoot() return the same object. A missing child ends binding
 * with an exception naming its id.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.EmptyView;

public final class AcCollectRecordBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final RecyclerView rvRecord;

    /**
     * Not looked up by id: bind assigns the root to it, so it is the same instance returned by
     * getRoot().
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshView;

    private AcCollectRecordBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull EmptyView emptyView, @NonNull RecyclerView rvRecord,
            @NonNull SmartRefreshLayout smartRefreshView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.rvRecord = rvRecord;
        this.smartRefreshView = smartRefreshView;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcCollectRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcCollectRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ac_collect_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcCollectRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.emptyView;
            EmptyView emptyView = (EmptyView) rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.rv_record;
            RecyclerView rvRecord = (RecyclerView) rootView.findViewById(id);
            if (rvRecord == null) {
                break missingId;
            }

            // Taken from the root with no lookup, so it cannot trigger the missing-id path; a root
            // of another type fails here with ClassCastException after both lookups have passed.
            SmartRefreshLayout smartRefreshView = (SmartRefreshLayout) rootView;

            return new AcCollectRecordBinding((SmartRefreshLayout) rootView, emptyView, rvRecord,
                    smartRefreshView);
        }
        // id is last set to R.id.rv_record, so only emptyView or rvRecord can be named in this
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
