/*
 * Looks up the admin screen's four views from a root view and stores them in the activity's
 * fields. Clicks on the add button go to the activity's onClick through a debouncing listener.
 * unbind clears the fields and the listener, and a second unbind throws.
 */
package com.evrinix.qushuidao.ac.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

public class GroupAdminActivity_ViewBinding implements Unbinder {
  private GroupAdminActivity target;

  /**
   * Holds the add button so unbind can detach its click listener after the activity field is
   * cleared.
   */
  private View view2131231337;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public GroupAdminActivity_ViewBinding(GroupAdminActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupAdminActivity_ViewBinding(final GroupAdminActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup needs the id to exist with the given type; the quoted text names the field when
    // it does not.
    target.rv_group_message_list = Utils.findRequiredViewAsType(source, R.id.rv_group_message_list, "field 'rv_group_message_list'", RecyclerView.class);
    target.ll_no_date = Utils.findRequiredViewAsType(source, R.id.ll_no_date, "field 'll_no_date'", LinearLayout.class);
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_owner, "field 'tv_add_owner' and method 'onClick'");
    target.tv_add_owner = Utils.castView(view, R.id.tv_add_owner, "field 'tv_add_owner'", TextView.class);
    view2131231337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupAdminActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_group_message_list = null;
    target.ll_no_date = null;
    target.smart_refresh_view = null;
    target.tv_add_owner = null;

    view2131231337.setOnClickListener(null);
    view2131231337 = null;
  }
}
