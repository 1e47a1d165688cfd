/*
 * Binds the frm_my_issue_red layout, whose root is a FrameLayout. bind looks up the required views
 * under that root, reuses the root itself as layoutMain, and constructs the object only when every
 * lookup succeeds. inflate builds the tree and always ends in bind.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.EmptyView;

public final class FrmMyIssueRedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The same object that getRoot returns, since bind stores the root in both places.
   */
  @NonNull
  public final FrameLayout layoutMain;

  @NonNull
  public final RecyclerView rvRedDetails;

  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvChooseYear;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  private FrmMyIssueRedBinding(@NonNull FrameLayout rootView, @NonNull EmptyView emptyView,
      @NonNull ImageView ivIcon, @NonNull FrameLayout layoutMain,
      @NonNull RecyclerView rvRedDetails, @NonNull SmartRefreshLayout smartRefreshView,
      @NonNull TextView tvAll, @NonNull TextView tvChooseYear, @NonNull TextView tvMoney,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivIcon = ivIcon;
    this.layoutMain = layoutMain;
    this.rvRedDetails = rvRedDetails;
    this.smartRefreshView = smartRefreshView;
    this.tvAll = tvAll;
    this.tvChooseYear = tvChooseYear;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent gives the root no layout params from its XML layout_ attributes and leaves it
   * detached.
   */
  @NonNull
  public static FrmMyIssueRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmMyIssueRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, comes back for bind. Attaching,
    // if asked for, happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.frm_my_issue_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmMyIssueRedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // The EmptyView class from this project's view package is expected at emptyView; a different
      // view class under that id throws ClassCastException at this assignment.
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // No lookup here: the root itself is used. This cast runs before rv_red_details and the
      // later ids are checked, so a root that is not a FrameLayout throws ClassCastException even
      // when those views are missing.
      FrameLayout layoutMain = (FrameLayout) rootView;

      id = R.id.rv_red_details;
      RecyclerView rvRedDetails = rootView.findViewById(id);
      if (rvRedDetails == null) {
        break missingId;
      }

      id = R.id.smart_refresh_view;
      SmartRefreshLayout smartRefreshView = rootView.findViewById(id);
      if (smartRefreshView == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_choose_year;
      TextView tvChooseYear = rootView.findViewById(id);
      if (tvChooseYear == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // tv_name is also an id in the frm_main_me layout; each bind searches only its own rootView,
      // so the shared name does not clash.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast again here; that cast already succeeded at layoutMain, so it cannot fail.
      return new FrmMyIssueRedBinding((FrameLayout) rootView, emptyView, ivIcon, layoutMain,
          rvRedDetails, smartRefreshView, tvAll, tvChooseYear, tvMoney, tvName);
    }
    // An absent tv_money, for example, yields "Missing required view with ID:
    // com.evrinix.qushuidao:id/tv_money".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
