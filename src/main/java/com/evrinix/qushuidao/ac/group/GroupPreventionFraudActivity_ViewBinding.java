/*
 * Binds a GroupPreventionFraudActivity's list, empty-state, refresh and add-owner views from a
 * root view and sends add-owner clicks to its onClick. The constructor fills the target's fields
 * and keeps the clicked view in view2131231337 so that unbind can later detach the listener.
 * unbind may run only once; after it, the target's view fields are null.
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

public class GroupPreventionFraudActivity_ViewBinding implements Unbinder {
  private GroupPreventionFraudActivity target;

  private View view2131231337;

  public GroupPreventionFraudActivity_ViewBinding(GroupPreventionFraudActivity target) {
    // The one-argument form looks views up from the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupPreventionFraudActivity_ViewBinding(final GroupPreventionFraudActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv_group_message_list = Utils.findRequiredViewAsType(source, R.id.rv_group_message_list, "field 'rv_group_message_list'", RecyclerView.class);
    target.ll_no_date = Utils.findRequiredViewAsType(source, R.id.ll_no_date, "field 'll_no_date'", LinearLayout.class);
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    // tv_add_owner is looked up once and is used both as a field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_add_owner, "field 'tv_add_owner' and method 'onClick'");
    target.tv_add_owner = Utils.castView(view, R.id.tv_add_owner, "field 'tv_add_owner'", TextView.class);
    view2131231337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GroupPreventionFraudActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_group_message_list = null;
    target.ll_no_date = null;
    target.smart_refresh_view = null;
    target.tv_add_owner = null;

    // Detaching the listener drops its reference to the target.
    view2131231337.setOnClickListener(null);
    view2131231337 = null;
  }
}
