/*
 * Generated ButterKnife binder for PayNowFragment. It looks up the icon, name and amount views and
 * assigns them to the fragment. It then attaches a debouncing click listener to the pay row, the
 * pay button and the back control, each forwarding to the fragment's onClick. The three clickable
 * views are kept in fields so that unbind can detach their listeners.
 */
package com.evrinix.qushuidao.wxapi.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.MoneyTextView;

public class PayNowFragment_ViewBinding implements Unbinder {
  private PayNowFragment target;

  private View llPayView;
  private View btnPayView;
  private View backView;

  public PayNowFragment_ViewBinding(final PayNowFragment target, View source) {
    this.target = target;

    View view;
    target.wayIcon = Utils.findRequiredViewAsType(source, R.id.wayIcon, "field 'wayIcon'", ImageView.class);
    target.wayName = Utils.findRequiredViewAsType(source, R.id.wayName, "field 'wayName'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", MoneyTextView.class);
    // findRequiredView throws if the bound view lacks this id, so each of the three controls must
    // be present.
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onClick'");
    llPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayNowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wayIcon = null;
    target.wayName = null;
    target.amount = null;

    // The listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the released fragment.
    llPayView.setOnClickListener(null);
    llPayView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
