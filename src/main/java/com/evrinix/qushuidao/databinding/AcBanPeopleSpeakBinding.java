/*
 * Binds the ac_ban_people_speak layout, whose RelativeLayout root holds a RecyclerView, a
 * SwitchButton, a SmartRefreshLayout, a TextView and an included section. Both inflate forms end
 * in bind, which finds each view by id in a fixed order. The included section is wrapped in its
 * own binding through IncludeNoDataBinding.bind before the remaining views are checked. A missing
 * id stops the search and raises a NullPointerException naming that id, so a returned instance has
 * every field set.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

public final class AcBanPeopleSpeakBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is the binding of the included section rather than a raw view, so callers reach
   * that section's child views through this object.
   */
  @NonNull
  public final IncludeNoDataBinding llNoDate;

  @NonNull
  public final RecyclerView rvBanSpeak;

  @NonNull
  public final SwitchButton sbMessageNo;

  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  @NonNull
  public final TextView tvChooseGroupPeople;

  private AcBanPeopleSpeakBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoDataBinding llNoDate, @NonNull RecyclerView rvBanSpeak,
      @NonNull SwitchButton sbMessageNo, @NonNull SmartRefreshLayout smartRefreshView,
      @NonNull TextView tvChooseGroupPeople) {
    this.rootView = rootView;
    this.llNoDate = llNoDate;
    this.rvBanSpeak = rvBanSpeak;
    this.sbMessageNo = sbMessageNo;
    this.smartRefreshView = smartRefreshView;
    this.tvChooseGroupPeople = tvChooseGroupPeople;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcBanPeopleSpeakBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBanPeopleSpeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_ban_people_speak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBanPeopleSpeakBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_no_date;
      View llNoDate = rootView.findViewById(id);
      if (llNoDate == null) {
        break missingId;
      }
      // The included section is wrapped as soon as it is found, so if IncludeNoDataBinding.bind
      // throws, the later views are never looked up.
      IncludeNoDataBinding binding_llNoDate = IncludeNoDataBinding.bind(llNoDate);

      id = R.id.rv_ban_speak;
      RecyclerView rvBanSpeak = rootView.findViewById(id);
      if (rvBanSpeak == null) {
        break missingId;
      }

      id = R.id.sb_message_no;
      SwitchButton sbMessageNo = rootView.findViewById(id);
      if (sbMessageNo == null) {
        break missingId;
      }

      id = R.id.smart_refresh_view;
      SmartRefreshLayout smartRefreshView = rootView.findViewById(id);
      if (smartRefreshView == null) {
        break missingId;
      }

      id = R.id.tv_choose_group_people;
      TextView tvChooseGroupPeople = rootView.findViewById(id);
      if (tvChooseGroupPeople == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. If bind is given a root of another type, it
      // throws ClassCastException here, after all the lookups have already succeeded.
      return new AcBanPeopleSpeakBinding((RelativeLayout) rootView, binding_llNoDate, rvBanSpeak,
          sbMessageNo, smartRefreshView, tvChooseGroupPeople);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
