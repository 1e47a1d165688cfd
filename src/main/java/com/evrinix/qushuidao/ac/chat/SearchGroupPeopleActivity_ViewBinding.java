/*
 * Fills the activity's annotated view fields by id from a source view and forwards clicks on the
 * ll_search view to the activity's onClick. unbind reverses both, and it can run only once per
 * binding.
 */
package com.evrinix.qushuidao.ac.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

public class SearchGroupPeopleActivity_ViewBinding implements Unbinder {
  private SearchGroupPeopleActivity target;

  private View llSearchView;

  /**
   * The activity's window decor view is the root that all ids are looked up under.
   */
  public SearchGroupPeopleActivity_ViewBinding(SearchGroupPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchGroupPeopleActivity_ViewBinding(final SearchGroupPeopleActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the layout or the view has another type, so the
    // layout must contain all five views.
    target.rl_recycle_view = Utils.findRequiredViewAsType(source, R.id.rl_recycle_view, "field 'rl_recycle_view'", RecyclerView.class);
    target.rv_pinying = Utils.findRequiredViewAsType(source, R.id.rv_pinying, "field 'rv_pinying'", RecyclerView.class);
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.tv_no_search_data = Utils.findRequiredViewAsType(source, R.id.tv_no_search_data, "field 'tv_no_search_data'", TextView.class);
    target.et_search_message = Utils.findRequiredViewAsType(source, R.id.et_search_message, "field 'et_search_message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // dispatched, so rapid taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchGroupPeopleActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycle_view = null;
    target.rv_pinying = null;
    target.smart_refresh_view = null;
    target.tv_no_search_data = null;
    target.et_search_message = null;

    // The click listener is removed so the view no longer holds a reference to the activity.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
