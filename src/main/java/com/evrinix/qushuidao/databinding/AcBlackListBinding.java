/*
 * Binds the ac_black_list layout, which has an EmptyView, a RecyclerView and a SmartRefreshLayout
 * under a LinearLayout root. Both inflate overloads end in bind, which resolves the three views in
 * field-name order. It either builds the instance or throws, naming the first id it could not
 * find.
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
import com.evrinix.qushuidao.view.EmptyView;

public final class AcBlackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView rvBlackList;

  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  private AcBlackListBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull RecyclerView rvBlackList, @NonNull SmartRefreshLayout smartRefreshView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvBlackList = rvBlackList;
    this.smartRefreshView = smartRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the view. Attaching is
    // done by addView below, which means attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.ac_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBlackListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_black_list;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth in the layout.
      RecyclerView rvBlackList = rootView.findViewById(id);
      if (rvBlackList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_view;
      SmartRefreshLayout smartRefreshView = rootView.findViewById(id);
      if (smartRefreshView == null) {
        break missingId;
      }

      return new AcBlackListBinding((LinearLayout) rootView, emptyView, rvBlackList,
          smartRefreshView);
    }
    // For example, if emptyView is present but rv_black_list is absent, id still holds
    // R.id.rv_black_list when control reaches here, and smart_refresh_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
