/*
 * Binds SetAmountActivity's amount input and routes clicks on the confirm view to its onClick.
 * unbind may run only once; it nulls the input field and removes the confirm listener.
 */
package com.evrinix.qushuidao.ac.user.code;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.MoneyEditText;

public class SetAmountActivity_ViewBinding implements Unbinder {
  private SetAmountActivity target;

  private View confirmView;

  public SetAmountActivity_ViewBinding(SetAmountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetAmountActivity_ViewBinding(final SetAmountActivity target, View source) {
    this.target = target;

    View view;
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", MoneyEditText.class);
    // The confirm view only carries the click listener; it is kept in confirmView so that unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetAmountActivity target = this.target;
    // Reaching this throw means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_money = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
