/*
 * Binds the ac_my_group_message layout: a refresh container, a RecyclerView list and an included
 * no-data section. bind resolves each id in turn. The included section is found as a plain View
 * and handed to IncludeNoDataBinding.bind, so the outer binding holds a nested binding rather than
 * a raw view.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

public final class AcMyGroupMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the included section, not a View; reach its children through that
   * binding.
   */
  @NonNull
  public final IncludeNoDataBinding llNoDate;

  @NonNull
  public final RecyclerView rvGroupMessageList;

  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  private AcMyGroupMessageBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeNoDataBinding llNoDate, @NonNull RecyclerView rvGroupMessageList,
      @NonNull SmartRefreshLayout smartRefreshView) {
    this.rootView = rootView;
    this.llNoDate = llNoDate;
    this.rvGroupMessageList = rvGroupMessageList;
    this.smartRefreshView = smartRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMyGroupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMyGroupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the root's layout parameters; the code attaches manually below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_my_group_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMyGroupMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.ll_no_date;
      // Looked up as a plain View, because the included layout's root is wrapped by
      // IncludeNoDataBinding.bind rather than exposed directly.
      View llNoDate = rootView.findViewById(id);
      if (llNoDate == null) {
        break missingId;
      }
      // Runs before rv_group_message_list is checked, so the nested bind happens even when a later
      // lookup then fails.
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

      // The root cast requires ac_my_group_message to have a LinearLayout at its top.
      return new AcMyGroupMessageBinding((LinearLayout) rootView, binding_llNoDate,
          rvGroupMessageList, smartRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
