/*
 * Connects LoginPwdSettingActivity's two password fields, two eye icons and submit button to its
 * layout. It sends clicks on the eye icons and the submit button to target.onClick. The three View
 * fields hold the clickable views so that unbind can remove their listeners. unbind clears the
 * target's five view fields and may be called only once.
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

public class LoginPwdSettingActivity_ViewBinding implements Unbinder {
  private LoginPwdSettingActivity target;

  private View view2131230975;

  private View view2131230976;

  private View view2131231527;

  /**
   * Binds against the window decor view, so setContentView must already have run.
   */
  public LoginPwdSettingActivity_ViewBinding(LoginPwdSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginPwdSettingActivity_ViewBinding(final LoginPwdSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each eye icon and the submit button is looked up, cast to its declared type and given a
    // click listener. castView fails if the view's class does not match that type, and
    // findRequiredView fails if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_look_or_close_eyes, "field 'iv_look_or_close_eyes' and method 'onClick'");
    target.iv_look_or_close_eyes = Utils.castView(view, R.id.iv_look_or_close_eyes, "field 'iv_look_or_close_eyes'", ImageView.class);
    view2131230975 = view;
    // ButterKnife's debouncing listener ignores repeat clicks until its posted re-enable runs, and
    // onClick adds its own FastClickUtils check after that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit fields are bound without listeners, because the activity only reads their text.
    target.et_login_password = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'et_login_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_look_or_close_eyes_again, "field 'iv_look_or_close_eyes_again' and method 'onClick'");
    target.iv_look_or_close_eyes_again = Utils.castView(view, R.id.iv_look_or_close_eyes_again, "field 'iv_look_or_close_eyes_again'", ImageView.class);
    view2131230976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_login_password_again = Utils.findRequiredViewAsType(source, R.id.et_login_password_again, "field 'et_login_password_again'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131231527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPwdSettingActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_look_or_close_eyes = null;
    target.et_login_password = null;
    target.iv_look_or_close_eyes_again = null;
    target.et_login_password_again = null;
    target.tv_submit = null;

    // Clearing each listener drops its reference to the activity.
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
    view2131231527.setOnClickListener(null);
    view2131231527 = null;
  }
}
