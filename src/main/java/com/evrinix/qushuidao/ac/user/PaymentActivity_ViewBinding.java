/*
 * Binds PaymentActivity's balance label and seven clickable entries. Each entry gets a debouncing
 * listener that hands the clicked view to the activity's onClick. The entries are held in fields
 * of this class so unbind can remove the listeners, and unbind nulls the activity's amount field
 * first. After one unbind the binding is spent, and a second call throws.
 */
package com.evrinix.qushuidao.ac.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View topUpView;

  private View crashView;

  private View tvBankCardView;

  private View tvDealView;

  private View tvRedPaperView;

  private View tvCollectMoneyView;

  private View tvSafetySettingView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Searches the decor view. A missing id throws, with the description text naming the field or
    // method.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    // The amount field is filled from the id tv_amount, and the description names the field rather
    // than the id.
    target.amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amount'", TextView.class);
    View view;
    // The same local variable is reused for each lookup; only the stored field keeps each view.
    view = Utils.findRequiredView(source, R.id.topUp, "method 'onClick'");
    topUpView = view;
    // Every click goes to one onClick, which reads view.getId() to find which entry was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crash, "method 'onClick'");
    crashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_card, "method 'onClick'");
    tvBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deal, "method 'onClick'");
    tvDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_paper, "method 'onClick'");
    tvRedPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_money, "method 'onClick'");
    tvCollectMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safety_setting, "method 'onClick'");
    tvSafetySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // Guards against a repeated call, which would otherwise reach views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    topUpView.setOnClickListener(null);
    topUpView = null;
    crashView.setOnClickListener(null);
    crashView = null;
    tvBankCardView.setOnClickListener(null);
    tvBankCardView = null;
    tvDealView.setOnClickListener(null);
    tvDealView = null;
    tvRedPaperView.setOnClickListener(null);
    tvRedPaperView = null;
    tvCollectMoneyView.setOnClickListener(null);
    tvCollectMoneyView = null;
    tvSafetySettingView.setOnClickListener(null);
    tvSafetySettingView = null;
  }
}
