package com.evrinix.qushuidao.ac.complaints;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

/**
 * Binds the RecyclerView rv_complaints_list and the SmartRefreshLayout smart_refresh_view into
 * ComplaintsListActivity, searching the window's decor view unless another root is given. Each
 * lookup fails if the view is missing or has a different type. unbind nulls both fields, which
 * ComplaintsListActivity checks for before finishing a refresh.
 */
public class ComplaintsListActivity_ViewBinding implements Unbinder {
  private ComplaintsListActivity target;

  @UiThread
  public ComplaintsListActivity_ViewBinding(ComplaintsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintsListActivity_ViewBinding(ComplaintsListActivity target, View source) {
    this.target = target;

    target.rv_complaints_list = Utils.findRequiredViewAsType(source, R.id.rv_complaints_list, "field 'rv_complaints_list'", RecyclerView.class);
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintsListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_complaints_list = null;
    target.smart_refresh_view = null;
  }
}
