/*
 * Binds GroupPeopleActivity's three annotated view fields (the member grid, the refresh layout and
 * the search box) to views in its layout by id, and clears those fields again when unbind is
 * called.
 */
package com.evrinix.qushuidao.ac.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

public class GroupPeopleActivity_ViewBinding implements Unbinder {
  private GroupPeopleActivity target;

  public GroupPeopleActivity_ViewBinding(GroupPeopleActivity target) {
    // Looks the views up under the window's decor view, so it works only after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public GroupPeopleActivity_ViewBinding(GroupPeopleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with the id exists or if it is of another type; the
    // message names the field.
    target.rv_group_peoples = Utils.findRequiredViewAsType(source, R.id.rv_group_peoples, "field 'rv_group_peoples'", RecyclerView.class);
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.et_search_message = Utils.findRequiredViewAsType(source, R.id.et_search_message, "field 'et_search_message'", EditText.class);
  }

  @Override
  public void unbind() {
    GroupPeopleActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_group_peoples = null;
    target.smart_refresh_view = null;
    target.et_search_message = null;
  }
}
