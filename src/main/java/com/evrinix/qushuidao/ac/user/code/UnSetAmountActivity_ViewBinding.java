/*
 * Attaches a debounced click listener to the confirm view that forwards to UnSetAmountActivity's
 * onClick, and removes it on unbind; no activity fields are bound.
 */
package com.evrinix.qushuidao.ac.user.code;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class UnSetAmountActivity_ViewBinding implements Unbinder {
  private UnSetAmountActivity target;

  private View confirmView;

  public UnSetAmountActivity_ViewBinding(UnSetAmountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnSetAmountActivity_ViewBinding(final UnSetAmountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout has no confirm view, so the activity's layout must
    // contain one.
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
    UnSetAmountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeat unbind throw above.
    this.target = null;


    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
