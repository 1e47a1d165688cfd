/*
 * Assigns the activity's four bound views by looking them up by id under a root view, and clears
 * those fields again on unbind.
 */
package com.evrinix.qushuidao.ac.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

public class AddOrRemoveGroupPepletActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the activity's fields; it is null once unbound.
   */
  private AddOrRemoveGroupPepletActivity target;

  @UiThread
  public AddOrRemoveGroupPepletActivity_ViewBinding(AddOrRemoveGroupPepletActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrRemoveGroupPepletActivity_ViewBinding(AddOrRemoveGroupPepletActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the string names
    // the field in that error.
    target.rl_recycle_view = Utils.findRequiredViewAsType(source, R.id.rl_recycle_view, "field 'rl_recycle_view'", RecyclerView.class);
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.ll_no_date = Utils.findRequiredViewAsType(source, R.id.ll_no_date, "field 'll_no_date'", LinearLayout.class);
    target.et_search_message = Utils.findRequiredViewAsType(source, R.id.et_search_message, "field 'et_search_message'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrRemoveGroupPepletActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycle_view = null;
    target.smart_refresh_view = null;
    target.ll_no_date = null;
    target.et_search_message = null;
  }
}
