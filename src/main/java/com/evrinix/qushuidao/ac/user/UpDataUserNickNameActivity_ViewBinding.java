/*
 * Connects UpDataUserNickNameActivity to its layout. It finds tv_save_data, et_nickname and
 * tv_title under a root view, stores them in the activity's fields, and sends clicks on
 * tv_save_data and iv_close to the activity's onClick through debouncing listeners. unbind clears
 * those fields and listeners and may be called only once. The clickable views are kept in fields
 * so their listeners can be removed later.
 */
package com.evrinix.qushuidao.ac.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class UpDataUserNickNameActivity_ViewBinding implements Unbinder {
  private UpDataUserNickNameActivity target;

  private View view2131231498;

  private View view2131230950;

  public UpDataUserNickNameActivity_ViewBinding(UpDataUserNickNameActivity target) {
    // Takes the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpDataUserNickNameActivity_ViewBinding(final UpDataUserNickNameActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_save_data, "field 'tv_save_data' and method 'onClick'");
    target.tv_save_data = Utils.castView(view, R.id.tv_save_data, "field 'tv_save_data'", TextView.class);
    view2131231498 = view;
    // Repeated clicks are filtered here before onClick applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    // tv_title must exist in the layout even in nickname mode, because onCreate reads it only for
    // signatures.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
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
    UpDataUserNickNameActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_save_data = null;
    target.et_nickname = null;
    target.tv_title = null;

    // Detaching the listeners drops their references to the old activity instance.
    view2131231498.setOnClickListener(null);
    view2131231498 = null;
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
  }
}
