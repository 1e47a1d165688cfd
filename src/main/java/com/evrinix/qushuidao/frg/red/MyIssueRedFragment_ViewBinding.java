/*
 * Assigns MyIssueRedFragment's eight view fields from the inflated layout and routes taps on the
 * year label to the fragment's onClick. unbind clears every field and detaches that listener. The
 * fragment's null check on smart_refresh_view depends on this clearing.
 */
package com.evrinix.qushuidao.frg.red;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.EmptyView;

public class MyIssueRedFragment_ViewBinding implements Unbinder {
  private MyIssueRedFragment target;

  /**
   * Only the year label gets a listener, so it is the only view kept for unbind.
   */
  private View view7f080285;

  public MyIssueRedFragment_ViewBinding(final MyIssueRedFragment target, View source) {
    this.target = target;

    View view;
    // The year label is looked up once and serves as both the field and the click source; castView
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_choose_year, "field 'tv_choose_year' and method 'onClick'");
    target.tv_choose_year = Utils.castView(view, R.id.tv_choose_year, "field 'tv_choose_year'", TextView.class);
    view7f080285 = view;
    // Taps are debounced here and again by FastClickUtils in the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If any of these ids is missing, the lookup fails with the quoted field name.
    target.rv_red_details = Utils.findRequiredViewAsType(source, R.id.rv_red_details, "field 'rv_red_details'", RecyclerView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyIssueRedFragment target = this.target;
    // Unbinding twice throws, because target is cleared before the fields on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_choose_year = null;
    target.rv_red_details = null;
    target.iv_icon = null;
    target.tv_name = null;
    target.tv_money = null;
    target.tv_all = null;
    target.emptyView = null;
    target.smart_refresh_view = null;

    // Once the listener is removed, the label can no longer call into the released fragment.
    view7f080285.setOnClickListener(null);
    view7f080285 = null;
  }
}
