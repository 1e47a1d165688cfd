/*
 * Connects MainActivity's view fields to views found by id, and later clears them. The
 * one-argument constructor searches the activity's decor view, so the layout must already be set.
 * Each required lookup throws if the id is missing or, for typed fields, if the view has another
 * type. unbind nulls every field and may run only once.
 */
package com.evrinix.qushuidao.ac;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.evrinix.qushuidao.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", AHBottomNavigationViewPager.class);
    target.bottom_navigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottom_navigation'", AHBottomNavigation.class);
    // view_offine is bound as a plain View, so no type check is made for it.
    target.view_offine = Utils.findRequiredView(source, R.id.view_offine, "field 'view_offine'");
    target.ll_login_overdue = Utils.findRequiredViewAsType(source, R.id.ll_login_overdue, "field 'll_login_overdue'", LinearLayout.class);
    target.tv_log_back_in = Utils.findRequiredViewAsType(source, R.id.tv_log_back_in, "field 'tv_log_back_in'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.bottom_navigation = null;
    target.view_offine = null;
    target.ll_login_overdue = null;
    target.tv_log_back_in = null;
  }
}
