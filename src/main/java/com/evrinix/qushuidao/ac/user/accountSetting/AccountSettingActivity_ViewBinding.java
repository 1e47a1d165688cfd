/*
 * Connects AccountSettingActivity's fields and click handler to its layout. The constructor looks
 * up each required view in source, assigns tv_setting_password, tv_change_phone and unregister,
 * and routes clicks on the phone label, the unregister row and the login-password row to
 * target.onClick. The three View fields hold the clickable views so that unbind can detach their
 * listeners. unbind may run only once, and afterwards the target's view fields are null.
 */
package com.evrinix.qushuidao.ac.user.accountSetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  private AccountSettingActivity target;

  private View view2131231350;

  private View view2131231553;

  private View view2131231062;

  /**
   * Binds against the activity's window decor view, so the layout must already be set when this
   * form is used.
   */
  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source lacks the view, so every id looked up here must exist in
    // the layout.
    target.tv_setting_password = Utils.findRequiredViewAsType(source, R.id.tv_setting_password, "field 'tv_setting_password'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "field 'tv_change_phone' and method 'onClick'");
    target.tv_change_phone = Utils.castView(view, R.id.tv_change_phone, "field 'tv_change_phone'", TextView.class);
    view2131231350 = view;
    // ButterKnife's debouncing listener ignores repeat clicks until a re-enable that it posts to
    // the main thread runs; onClick then adds its own FastClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unregister, "field 'unregister' and method 'onClick'");
    target.unregister = Utils.castView(view, R.id.unregister, "field 'unregister'", LinearLayout.class);
    view2131231553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_login_pwd is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.ll_login_pwd, "method 'onClick'");
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_setting_password = null;
    target.tv_change_phone = null;
    target.unregister = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    view2131231350.setOnClickListener(null);
    view2131231350 = null;
    view2131231553.setOnClickListener(null);
    view2131231553 = null;
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
  }
}
