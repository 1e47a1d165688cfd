/*
 * Wraps the views of the frm_my_received_red layout in one object, so callers read typed fields
 * instead of searching the hierarchy themselves. Both inflate overloads pass the inflated root to
 * bind, which looks up twelve child views by id in a fixed order and stops at the first one that
 * is absent. When all twelve are found, the root is cast to FrameLayout and each reference is
 * stored in a final field. When one is missing, bind throws with that view's resource name.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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

/**
 * 我收到的红包
 */
public final class FrmMyReceivedRedBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as FrameLayout, the type bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout redLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  @NonNull
  public final TextView tvChooseYear;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvLucky;

  @NonNull
  public final TextView tvLuckyNum;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private FrmMyReceivedRedBinding(@NonNull FrameLayout rootView, @NonNull EmptyView emptyView,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout redLayout, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefreshView, @NonNull TextView tvChooseYear,
      @NonNull TextView tvCollect, @NonNull TextView tvCollectNum, @NonNull TextView tvLucky,
      @NonNull TextView tvLuckyNum, @NonNull TextView tvMoney, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivIcon = ivIcon;
    this.redLayout = redLayout;
    this.rv = rv;
    this.smartRefreshView = smartRefreshView;
    this.tvChooseYear = tvChooseYear;
    this.tvCollect = tvCollect;
    this.tvCollectNum = tvCollectNum;
    this.tvLucky = tvLucky;
    this.tvLuckyNum = tvLuckyNum;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmMyReceivedRedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container to take layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmMyReceivedRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching is done by hand below, so a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.frm_my_received_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmMyReceivedRedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labelled block and skips the constructor, with id still
    // set to the missing view. For example, if only tv_lucky were absent, the first eight lookups
    // succeed, the ninth breaks out, and the message names tv_lucky.
    missingId: {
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

      id = R.id.redLayout;
      ConstraintLayout redLayout = rootView.findViewById(id);
      if (redLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smart_refresh_view;
      SmartRefreshLayout smartRefreshView = rootView.findViewById(id);
      if (smartRefreshView == null) {
        break missingId;
      }

      id = R.id.tv_choose_year;
      TextView tvChooseYear = rootView.findViewById(id);
      if (tvChooseYear == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_collect_num;
      TextView tvCollectNum = rootView.findViewById(id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_lucky;
      TextView tvLucky = rootView.findViewById(id);
      if (tvLucky == null) {
        break missingId;
      }

      id = R.id.tv_lucky_num;
      TextView tvLuckyNum = rootView.findViewById(id);
      if (tvLuckyNum == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other root type fails
      // here with ClassCastException, even after all twelve children were found.
      return new FrmMyReceivedRedBinding((FrameLayout) rootView, emptyView, ivIcon, redLayout, rv,
          smartRefreshView, tvChooseYear, tvCollect, tvCollectNum, tvLucky, tvLuckyNum, tvMoney,
          tvName);
    }
    // Reached only by a break. getResourceName gives the id's full package:type/name form for the
    // message, and throwing instead of returning null means no caller ever holds a partly bound
    // object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
