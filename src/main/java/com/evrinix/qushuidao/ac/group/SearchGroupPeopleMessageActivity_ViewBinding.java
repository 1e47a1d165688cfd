/*
 * Binds the three views of SearchGroupPeopleMessageActivity to its fields by id and clears them
 * again through ButterKnife's Unbinder. The one-argument constructor searches the activity's decor
 * view, while the two-argument one searches any root it is given. A missing view or a view of the
 * wrong type fails with the quoted field name. unbind works once only; a second call throws.
 */
package com.evrinix.qushuidao.ac.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

public class SearchGroupPeopleMessageActivity_ViewBinding implements Unbinder {
  private SearchGroupPeopleMessageActivity target;

  public SearchGroupPeopleMessageActivity_ViewBinding(SearchGroupPeopleMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchGroupPeopleMessageActivity_ViewBinding(SearchGroupPeopleMessageActivity target,
      View source) {
    this.target = target;

    target.rv_group_message_list = Utils.findRequiredViewAsType(source, R.id.rv_group_message_list, "field 'rv_group_message_list'", RecyclerView.class);
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.tv_not_date = Utils.findRequiredViewAsType(source, R.id.tv_not_date, "field 'tv_not_date'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchGroupPeopleMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above instead of
    // running twice.
    this.target = null;

    target.rv_group_message_list = null;
    target.smart_refresh_view = null;
    target.tv_not_date = null;
  }
}
