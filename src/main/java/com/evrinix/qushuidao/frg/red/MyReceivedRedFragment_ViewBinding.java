/*
 * Binds the views of MyReceivedRedFragment's layout into the fragment's fields, connects the
 * year-chooser text to the fragment's onClick, and undoes both in unbind. The constructor looks up
 * each view by id in the given source view and casts it. A missing or wrongly typed view therefore
 * fails while the binding is being built. unbind clears the fields and the click listener, and it
 * may run only once.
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

public class MyReceivedRedFragment_ViewBinding implements Unbinder {
  private MyReceivedRedFragment target;

  /**
   * Kept here so unbind can still detach the click listener after the fragment's own field has
   * been set to null.
   */
  private View tvChooseYearView;

  public MyReceivedRedFragment_ViewBinding(final MyReceivedRedFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup fills the field and provides the view for the listener, and the description
    // string names both uses so that a missing view reports both.
    target.tv_choose_year = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_choose_year, "field 'tv_choose_year' and method 'onClick'"), R.id.tv_choose_year, "field 'tv_choose_year'", TextView.class);
    tvChooseYearView = view;
    // The debouncing listener drops a click that follows too closely after one it has already
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // In the layout the RecyclerView has the id rv, but it is stored in the field rv_red_details.
    target.rv_red_details = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv_red_details'", RecyclerView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_collect_num = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tv_collect_num'", TextView.class);
    target.tv_lucky_num = Utils.findRequiredViewAsType(source, R.id.tv_lucky_num, "field 'tv_lucky_num'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyReceivedRedFragment target = this.target;
    // Because target is set to null below, a second unbind throws here and does not quietly do
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_choose_year = null;
    target.rv_red_details = null;
    target.iv_icon = null;
    target.tv_name = null;
    target.tv_money = null;
    target.tv_collect_num = null;
    target.tv_lucky_num = null;
    target.emptyView = null;
    target.smart_refresh_view = null;

    // Removing the listener releases the anonymous class, which holds the fragment as target.
    tvChooseYearView.setOnClickListener(null);
    tvChooseYearView = null;
  }
}
