/*
 * Binds the ac_add_or_remove_group_peoplt layout under a RelativeLayout root, exposing a
 * RecyclerView, a SmartRefreshLayout, a TextView and two included sub-layouts. The includes are
 * found by id as plain Views and then handed to IncludeNoDataBinding.bind and
 * IncludeTopEtSearchBinding.bind, so those fields hold nested bindings rather than views. inflate
 * creates the tree and calls bind, which walks the ids in order and throws a NullPointerException
 * naming the first missing one. Exceptions raised inside the nested bind calls pass through this
 * method unchanged.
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

public final class AcAddOrRemoveGroupPeopltBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the view with id ll_no_date; that layout's own children are reached
   * through this object.
   */
  @NonNull
  public final IncludeNoDataBinding llNoDate;

  @NonNull
  public final IncludeTopEtSearchBinding llSearch;

  @NonNull
  public final RecyclerView rlRecycleView;

  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  @NonNull
  public final TextView tvNoSearchData;

  private AcAddOrRemoveGroupPeopltBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoDataBinding llNoDate, @NonNull IncludeTopEtSearchBinding llSearch,
      @NonNull RecyclerView rlRecycleView, @NonNull SmartRefreshLayout smartRefreshView,
      @NonNull TextView tvNoSearchData) {
    this.rootView = rootView;
    this.llNoDate = llNoDate;
    this.llSearch = llSearch;
    this.rlRecycleView = rlRecycleView;
    this.smartRefreshView = smartRefreshView;
    this.tvNoSearchData = tvNoSearchData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAddOrRemoveGroupPeopltBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the result must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAddOrRemoveGroupPeopltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attachment is left to the addView below.
    View root = inflater.inflate(R.layout.ac_add_or_remove_group_peoplt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAddOrRemoveGroupPeopltBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ll_no_date;
      // Looked up as a plain View, since only the nested binding needs its concrete type.
      View llNoDate = rootView.findViewById(id);
      if (llNoDate == null) {
        break missingId;
      }
      // Runs before the later lookups, so any exception it throws surfaces ahead of a missing
      // rl_recycle_view.
      IncludeNoDataBinding binding_llNoDate = IncludeNoDataBinding.bind(llNoDate);

      id = R.id.ll_search;
      View llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }
      // IncludeTopEtSearchBinding.bind receives the found view as its root and resolves its
      // children there.
      IncludeTopEtSearchBinding binding_llSearch = IncludeTopEtSearchBinding.bind(llSearch);

      id = R.id.rl_recycle_view;
      RecyclerView rlRecycleView = rootView.findViewById(id);
      if (rlRecycleView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_view;
      SmartRefreshLayout smartRefreshView = rootView.findViewById(id);
      if (smartRefreshView == null) {
        break missingId;
      }

      id = R.id.tv_no_search_data;
      TextView tvNoSearchData = rootView.findViewById(id);
      if (tvNoSearchData == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup and both nested binds
      // have passed.
      return new AcAddOrRemoveGroupPeopltBinding((RelativeLayout) rootView, binding_llNoDate,
          binding_llSearch, rlRecycleView, smartRefreshView, tvNoSearchData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
