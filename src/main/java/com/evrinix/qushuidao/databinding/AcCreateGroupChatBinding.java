/*
 * Binds the ac_create_group_chat layout: a RelativeLayout root, two RecyclerViews, a
 * SmartRefreshLayout, a TextView and two included sub-layouts. For each include, bind checks that
 * the view with its id exists, then wraps it with that include's own binding class, and the fields
 * keep those nested bindings rather than raw views. Like the other lookups, bind stops at the
 * first missing id and throws a NullPointerException naming it, so a built instance has all six
 * members set.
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

public final class AcCreateGroupChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the subtree found under ll_no_date, not a View; its own fields give
   * access to the included layout's children.
   */
  @NonNull
  public final IncludeNoDataBinding llNoDate;

  @NonNull
  public final IncludeTopEtSearchBinding llSearch;

  @NonNull
  public final RecyclerView rlRecycleView;

  @NonNull
  public final RecyclerView rvPinying;

  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  @NonNull
  public final TextView tvNoSearchData;

  private AcCreateGroupChatBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoDataBinding llNoDate, @NonNull IncludeTopEtSearchBinding llSearch,
      @NonNull RecyclerView rlRecycleView, @NonNull RecyclerView rvPinying,
      @NonNull SmartRefreshLayout smartRefreshView, @NonNull TextView tvNoSearchData) {
    this.rootView = rootView;
    this.llNoDate = llNoDate;
    this.llSearch = llSearch;
    this.rlRecycleView = rlRecycleView;
    this.rvPinying = rvPinying;
    this.smartRefreshView = smartRefreshView;
    this.tvNoSearchData = tvNoSearchData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCreateGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCreateGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent, if given, affects only the layout params produced for the new
    // root.
    View root = inflater.inflate(R.layout.ac_create_group_chat, parent, false);
    if (attachToParent) {
      // Attaching here needs a non-null parent; with attachToParent true and parent null this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCreateGroupChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_no_date;
      // Looked up as a plain View because only its presence is checked here; its type is left to
      // IncludeNoDataBinding.bind below.
      View llNoDate = rootView.findViewById(id);
      if (llNoDate == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever IncludeNoDataBinding.bind does with this
      // subtree happens even if a later id turns out to be missing.
      IncludeNoDataBinding binding_llNoDate = IncludeNoDataBinding.bind(llNoDate);

      id = R.id.ll_search;
      View llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }
      // Same pattern as ll_no_date: only this view's presence is checked here, and the stored
      // field is the binding from IncludeTopEtSearchBinding.bind.
      IncludeTopEtSearchBinding binding_llSearch = IncludeTopEtSearchBinding.bind(llSearch);

      id = R.id.rl_recycle_view;
      RecyclerView rlRecycleView = rootView.findViewById(id);
      if (rlRecycleView == null) {
        break missingId;
      }

      id = R.id.rv_pinying;
      RecyclerView rvPinying = rootView.findViewById(id);
      if (rvPinying == null) {
        break missingId;
      }

      id = R.id.smart_refresh_view;
      // Typed through the variable, so the view with id smart_refresh_view must be a
      // SmartRefreshLayout or the assignment throws ClassCastException.
      SmartRefreshLayout smartRefreshView = rootView.findViewById(id);
      if (smartRefreshView == null) {
        break missingId;
      }

      id = R.id.tv_no_search_data;
      TextView tvNoSearchData = rootView.findViewById(id);
      if (tvNoSearchData == null) {
        break missingId;
      }

      // Receives the two include bindings built above together with the four views found directly.
      return new AcCreateGroupChatBinding((RelativeLayout) rootView, binding_llNoDate,
          binding_llSearch, rlRecycleView, rvPinying, smartRefreshView, tvNoSearchData);
    }
    // id names whichever lookup broke out of the block, e.g. R.id.rv_pinying if both includes and
    // rl_recycle_view were found but rv_pinying was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
