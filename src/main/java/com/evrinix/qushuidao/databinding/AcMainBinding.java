/*
 * Binds the ac_main layout, rooted in a CoordinatorLayout, to fields for its bottom navigation
 * bar, view pager and the login-overdue and offline views. inflate builds the tree and hands the
 * root to bind. bind resolves six ids in turn and stops at the first one missing, reporting it by
 * name. The binding holds only the view references it was built with.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.evrinix.qushuidao.R;

public final class AcMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AHBottomNavigation bottomNavigation;

  @NonNull
  public final FrameLayout flBottomBt;

  @NonNull
  public final LinearLayout llLoginOverdue;

  @NonNull
  public final TextView tvLogBackIn;

  /**
   * Declared as plain View, so any widget type under view_offine satisfies the lookup without a
   * cast.
   */
  @NonNull
  public final View viewOffine;

  @NonNull
  public final AHBottomNavigationViewPager viewPager;

  private AcMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AHBottomNavigation bottomNavigation, @NonNull FrameLayout flBottomBt,
      @NonNull LinearLayout llLoginOverdue, @NonNull TextView tvLogBackIn,
      @NonNull View viewOffine, @NonNull AHBottomNavigationViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.flBottomBt = flBottomBt;
    this.llLoginOverdue = llLoginOverdue;
    this.tvLogBackIn = tvLogBackIn;
    this.viewOffine = viewOffine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here; passing parent only shapes the root's layout parameters, and
    // the manual addView below does the attaching, which throws if parent is null.
    View root = inflater.inflate(R.layout.ac_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // id is overwritten before every lookup, so after a break it holds exactly the id that
    // returned null; later views are not searched at all.
    missingId: {
      id = R.id.bottom_navigation;
      AHBottomNavigation bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fl_bottom_bt;
      FrameLayout flBottomBt = rootView.findViewById(id);
      if (flBottomBt == null) {
        break missingId;
      }

      id = R.id.ll_login_overdue;
      LinearLayout llLoginOverdue = rootView.findViewById(id);
      if (llLoginOverdue == null) {
        break missingId;
      }

      id = R.id.tv_log_back_in;
      TextView tvLogBackIn = rootView.findViewById(id);
      if (tvLogBackIn == null) {
        break missingId;
      }

      id = R.id.view_offine;
      View viewOffine = rootView.findViewById(id);
      if (viewOffine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // findViewById infers its result type from this assignment, so a view under view_pager of
      // another class fails with ClassCastException here rather than returning null.
      AHBottomNavigationViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast without a lookup, so the layout's top-level element must be a
      // CoordinatorLayout.
      return new AcMainBinding((CoordinatorLayout) rootView, bottomNavigation, flBottomBt,
          llLoginOverdue, tvLogBackIn, viewOffine, viewPager);
    }
    // Only the first missing id is reported; if several are absent, fixing one can reveal the next
    // on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
