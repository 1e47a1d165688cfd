/*
 * Generated ButterKnife binder that finds the close button and the pay-way RecyclerView in the
 * inflated view and assigns them to the fragment's fields, throwing if either id is missing or has
 * the wrong type.
 */
package com.evrinix.qushuidao.wxapi.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class PayListFragment_ViewBinding implements Unbinder {
  private PayListFragment target;

  public PayListFragment_ViewBinding(PayListFragment target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageButton.class);
    target.payWayRv = Utils.findRequiredViewAsType(source, R.id.payWayRv, "field 'payWayRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayListFragment target = this.target;
    // A second unbind fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.payWayRv = null;
  }
}
