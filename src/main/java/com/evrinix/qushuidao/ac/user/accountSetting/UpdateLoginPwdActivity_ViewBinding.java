/*
 * Binds the password-change screen's views to fields of UpdateLoginPwdActivity and routes clicks
 * on three views to the activity's single onClick method. The constructor finds each view by id
 * under the source view and assigns the typed ones to the target's fields. It also keeps each
 * clickable view in a private field so that unbind can detach its listener later. unbind may run
 * only once: it clears the target reference first, then nulls the target's fields and removes the
 * listeners.
 */
package com.evrinix.qushuidao.ac.user.accountSetting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class UpdateLoginPwdActivity_ViewBinding implements Unbinder {
  private UpdateLoginPwdActivity target;

  private View ivLookOrCloseEyesView;

  private View tvSubmitView;

  private View tvForgetPasswordView;

  public UpdateLoginPwdActivity_ViewBinding(UpdateLoginPwdActivity target) {
    // Uses the activity window's decor view as the lookup root, so the activity's content must
    // already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateLoginPwdActivity_ViewBinding(final UpdateLoginPwdActivity target, View source) {
    this.target = target;

    View view;
    target.et_login_old_password = Utils.findRequiredViewAsType(source, R.id.et_login_old_password, "field 'et_login_old_password'", EditText.class);
    target.et_login_password = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'et_login_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_look_or_close_eyes, "field 'iv_look_or_close_eyes' and method 'onClick'");
    target.iv_look_or_close_eyes = Utils.castView(view, R.id.iv_look_or_close_eyes, "field 'iv_look_or_close_eyes'", ImageView.class);
    ivLookOrCloseEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The forget-password view is kept only for its click listener; no field on the target
    // receives it.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateLoginPwdActivity target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_login_old_password = null;
    target.et_login_password = null;
    target.iv_look_or_close_eyes = null;
    target.tv_submit = null;

    ivLookOrCloseEyesView.setOnClickListener(null);
    ivLookOrCloseEyesView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
  }
}
