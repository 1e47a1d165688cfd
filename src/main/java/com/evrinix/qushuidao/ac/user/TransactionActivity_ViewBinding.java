/*
 * Binds TransactionActivity's views by id: the transaction list, the month label and row, the type
 * popup background, the empty view, the refresh layout, and the expense and income labels. Only
 * the month row gets a click listener, a debouncing one that calls the activity's onClick. unbind
 * nulls every bound field, then detaches that listener, and it may run only once.
 */
package com.evrinix.qushuidao.ac.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.EmptyView;

public class TransactionActivity_ViewBinding implements Unbinder {
  private TransactionActivity target;

  /**
   * Kept so unbind can detach the click listener after the target field has been cleared.
   */
  private View rlChooseMonthView;

  @UiThread
  public TransactionActivity_ViewBinding(TransactionActivity target) {
    // The one-argument form searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionActivity_ViewBinding(final TransactionActivity target, View source) {
    this.target = target;

    View view;
    target.rv_transaction_details = Utils.findRequiredViewAsType(source, R.id.rv_transaction_details, "field 'rv_transaction_details'", RecyclerView.class);
    target.tv_choose_month = Utils.findRequiredViewAsType(source, R.id.tv_choose_month, "field 'tv_choose_month'", TextView.class);
    // One lookup serves both the field and the click listener, and the error message names both.
    view = Utils.findRequiredView(source, R.id.rl_choose_month, "field 'rl_choose_month' and method 'onClick'");
    target.rl_choose_month = Utils.castView(view, R.id.rl_choose_month, "field 'rl_choose_month'", RelativeLayout.class);
    rlChooseMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so no type cast is checked.
    target.view_choose_type_bg = Utils.findRequiredView(source, R.id.view_choose_type_bg, "field 'view_choose_type_bg'");
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.expand = Utils.findRequiredViewAsType(source, R.id.expand, "field 'expand'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_transaction_details = null;
    target.tv_choose_month = null;
    target.rl_choose_month = null;
    target.view_choose_type_bg = null;
    target.emptyView = null;
    target.smart_refresh_view = null;
    target.expand = null;
    target.income = null;

    rlChooseMonthView.setOnClickListener(null);
    rlChooseMonthView = null;
  }
}
