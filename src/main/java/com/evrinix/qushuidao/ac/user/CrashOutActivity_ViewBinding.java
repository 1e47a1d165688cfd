/*
 * Binds CrashOutActivity's views from a root view, sends its two clickable views to the activity's
 * onClick, and undoes this in unbind. The constructor fills five activity fields and keeps its own
 * references to the two clickable views, which unbind needs in order to remove the listeners.
 * unbind can run only once.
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
import com.evrinix.qushuidao.view.MoneyEditText;

public class CrashOutActivity_ViewBinding implements Unbinder {
  private CrashOutActivity target;

  /**
   * Kept here as well as in the activity's btn_pay field, because unbind nulls that field before
   * it removes this listener.
   */
  private View btnPayView;

  private View confirmBtnView;

  @UiThread
  public CrashOutActivity_ViewBinding(CrashOutActivity target) {
    // The window's decor view is the search root, so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrashOutActivity_ViewBinding(CrashOutActivity target, View source) {
    this.target = target;

    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", MoneyEditText.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    View view;
    // One lookup serves both the btn_pay field and its click handler. The description text is what
    // the error reports if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_enough = Utils.findRequiredViewAsType(source, R.id.tv_enough, "field 'tv_enough'", TextView.class);
    // confirmBtn has no activity field, so only this binding holds a reference to it.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onClick'");
    confirmBtnView = view;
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
    CrashOutActivity target = this.target;
    // A second call throws here instead of reaching the views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_money = null;
    target.tv_money = null;
    target.btn_pay = null;
    target.tv_tip = null;
    target.tv_enough = null;

    btnPayView.setOnClickListener(null);
    btnPayView = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
