/*
 * Binds FriendCloneActivity's two inputs and its authorization button by id, and sends the
 * button's clicks to the activity's onClick. unbind clears the fields and the listener and can run
 * only once.
 */
package com.evrinix.qushuidao.ac.friend;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class FriendCloneActivity_ViewBinding implements Unbinder {
  private FriendCloneActivity target;

  /**
   * Keeps the button view so unbind can remove its listener after the activity's field has been
   * set to null.
   */
  private View view7f090571;

  public FriendCloneActivity_ViewBinding(FriendCloneActivity target) {
    // Looks views up under the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FriendCloneActivity_ViewBinding(final FriendCloneActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_login_password = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'et_login_password'", EditText.class);
    // The button is fetched as a plain View to attach the debouncing listener, then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_login_authorization, "field 'tv_login_authorization' and method 'onClick'");
    target.tv_login_authorization = Utils.castView(view, R.id.tv_login_authorization, "field 'tv_login_authorization'", TextView.class);
    view7f090571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendCloneActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_login_password = null;
    target.tv_login_authorization = null;

    view7f090571.setOnClickListener(null);
    view7f090571 = null;
  }
}
