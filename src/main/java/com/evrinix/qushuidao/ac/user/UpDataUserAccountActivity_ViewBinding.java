/*
 * Connects UpDataUserAccountActivity to its layout. It looks up tv_save_data and et_account under
 * a root view, stores them in the activity's fields, and routes clicks on tv_save_data and
 * iv_close to the activity's onClick. The two view fields keep the clickable views so that unbind,
 * which may run only once, can detach their listeners.
 */
package com.evrinix.qushuidao.ac.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class UpDataUserAccountActivity_ViewBinding implements Unbinder {
  private UpDataUserAccountActivity target;

  private View view2131231498;

  private View view2131230950;

  public UpDataUserAccountActivity_ViewBinding(UpDataUserAccountActivity target) {
    // Uses the window's decor view as the root, so it only works after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public UpDataUserAccountActivity_ViewBinding(final UpDataUserAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and uses the description string in its error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_save_data, "field 'tv_save_data' and method 'onClick'");
    target.tv_save_data = Utils.castView(view, R.id.tv_save_data, "field 'tv_save_data'", TextView.class);
    view2131231498 = view;
    // This listener filters repeated clicks before they reach onClick, on top of the fast-click
    // check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131230950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpDataUserAccountActivity target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_save_data = null;
    target.et_account = null;

    // Removing the listeners stops the views from keeping the old activity reachable through the
    // anonymous listeners.
    view2131231498.setOnClickListener(null);
    view2131231498 = null;
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
  }
}
