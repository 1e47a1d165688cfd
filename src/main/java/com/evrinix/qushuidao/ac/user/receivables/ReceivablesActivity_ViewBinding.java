/*
 * Looks up the views of ReceivablesActivity by id, assigns them to its fields, and sends
 * confirm-button clicks to its onClick. The constructor binds everything. unbind clears the fields
 * and the listener, and a second call throws.
 */
package com.evrinix.qushuidao.ac.user.receivables;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.MoneyEditText;
import com.evrinix.qushuidao.view.MoneyTextView;

public class ReceivablesActivity_ViewBinding implements Unbinder {
  private ReceivablesActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View confirmView;

  /**
   * Binds against the activity's whole decor view.
   */
  public ReceivablesActivity_ViewBinding(ReceivablesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceivablesActivity_ViewBinding(final ReceivablesActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has another type.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", MoneyTextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", MoneyEditText.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'", LinearLayout.class);
    // The confirm view fills tv_confirm and also receives the debounced click handler.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = view;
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
    ReceivablesActivity target = this.target;
    // target is nulled after this check, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.et_money = null;
    target.icon = null;
    target.tv_name = null;
    target.editLayout = null;
    target.tv_confirm = null;

    // Detaches the listener so the view no longer calls into the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
