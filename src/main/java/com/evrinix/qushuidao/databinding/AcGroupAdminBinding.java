/*
 * Binds the ac_group_admin layout, a RelativeLayout root with a RecyclerView, a
 * SmartRefreshLayout, a TextView and an included block, to public fields. bind resolves four ids.
 * The view found for ll_no_date is wrapped in a nested IncludeNoDataBinding, so that part of the
 * layout is reached through its own binding object rather than a raw view. Both inflate overloads
 * end in bind, which throws with the first absent id's resource name.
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

public final class AcGroupAdminBinding implements ViewBinding {
    
    private final RelativeLayout rootView;

    /**
     * Holds a binding over the included view, not the view itself, so the included block's
     * children are reached through this object.
     */
    public final IncludeNoDataBinding llNoDate;

    public final RecyclerView rvGroupMessageList;

    public final SmartRefreshLayout smartRefreshView;

    public final TextView tvAddOwner;

    
    private AcGroupAdminBinding(RelativeLayout rootView, IncludeNoDataBinding llNoDate,
            RecyclerView rvGroupMessageList, SmartRefreshLayout smartRefreshView, TextView tvAddOwner) {
        this.rootView = rootView;
        this.llNoDate = llNoDate;
        this.rvGroupMessageList = rvGroupMessageList;
        this.smartRefreshView = smartRefreshView;
        this.tvAddOwner = tvAddOwner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AcGroupAdminBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the root receives no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcGroupAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
             boolean attachToParent) {
        // Unattached inflation returns the layout's own root for bind. The following addView needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.ac_group_admin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcGroupAdminBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ll_no_date;
            // Looked up as a plain View because it is only handed to IncludeNoDataBinding.bind and
            // is not stored itself.
            View llNoDate = rootView.findViewById(id);
            if (llNoDate == null) {
                break missingId;
            }
            // Runs before the remaining three lookups, so IncludeNoDataBinding.bind is called on
            // the included view even when a later id turns out to be missing.
            IncludeNoDataBinding binding_llNoDate = IncludeNoDataBinding.bind(llNoDate);

            id = R.id.rv_group_message_list;
            RecyclerView rvGroupMessageList = rootView.findViewById(id);
            if (rvGroupMessageList == null) {
                break missingId;
            }

            id = R.id.smart_refresh_view;
            SmartRefreshLayout smartRefreshView = rootView.findViewById(id);
            if (smartRefreshView == null) {
                break missingId;
            }

            id = R.id.tv_add_owner;
            TextView tvAddOwner = rootView.findViewById(id);
            if (tvAddOwner == null) {
                break missingId;
            }

            // Requires a RelativeLayout root. The llNoDate field receives the nested binding
            // created above, not the found view.
            return new AcGroupAdminBinding((RelativeLayout) rootView, binding_llNoDate, rvGroupMessageList,
                    smartRefreshView, tvAddOwner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
