/*
 * Connects the views of a login screen to fields of a WXEntryActivity and routes their clicks. The
 * constructor looks up each id under a root view and stores the views in the activity's fields. It
 * also attaches a debounced click listener to nine views, and each of these forwards to the
 * activity's single onClick(View). unbind reverses this by clearing the activity's fields and the
 * listeners, so it must run once, after the constructor, when the views are no longer needed.
 */
package com.evrinix.qushuidao.wxapi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class WXEntryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the bindings as already
   * released.
   */
  private WXEntryActivity target;

  /**
   * Each clickable view is kept here, including ones with no field in the activity, so that unbind
   * can detach its listener later.
   */
  private View btSendCodeView;
  private View tvLoginView;
  private View tvLoginReleaseView;
  private View tvPasswordLoginView;
  private View tvCodeLoginView;
  private View tvForgetPasswordView;
  private View tvWxLoginReleaseView;
  private View tvChetLoginView;
  private View llWxReleaseView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist in the
   * activity's view hierarchy once its content view is set.
   */
  public WXEntryActivity_ViewBinding(WXEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WXEntryActivity_ViewBinding(final WXEntryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // the quoted description names the field in that error message.
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // This takes two steps because the untyped view is needed both for the typed field cast and
    // for the listener, and the description mentions both uses.
    view = Utils.findRequiredView(source, R.id.bt_send_code, "field 'bt_send_code' and method 'onClick'");
    target.bt_send_code = Utils.castView(view, R.id.bt_send_code, "field 'bt_send_code'", Button.class);
    btSendCodeView = view;
    // DebouncingOnClickListener drops any click on any debounced view until a runnable it posts
    // after the first click has run, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click binding forwards to this same onClick, so the activity has to tell the views
        // apart by their id.
        target.onClick(p0);
      }
    });
    target.ll_phone_login = Utils.findRequiredViewAsType(source, R.id.ll_phone_login, "field 'll_phone_login'", LinearLayout.class);
    target.ll_password_login = Utils.findRequiredViewAsType(source, R.id.ll_password_login, "field 'll_password_login'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.iv_check_tick = Utils.findRequiredViewAsType(source, R.id.iv_check_tick, "field 'iv_check_tick'", ImageView.class);
    // The cast targets the support library RecyclerView, so the layout must use that same class
    // for the type check to pass.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_protocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
    target.ll_wx_release_room = Utils.findRequiredViewAsType(source, R.id.ll_wx_release_room, "field 'll_wx_release_room'", LinearLayout.class);
    target.ll_debug = Utils.findRequiredViewAsType(source, R.id.ll_debug, "field 'll_debug'", LinearLayout.class);
    target.ll_release = Utils.findRequiredViewAsType(source, R.id.ll_release, "field 'll_release'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_release, "field 'tv_login_release' and method 'onClick'");
    target.tv_login_release = Utils.castView(view, R.id.tv_login_release, "field 'tv_login_release'", TextView.class);
    tvLoginReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_account_release = Utils.findRequiredViewAsType(source, R.id.et_account_release, "field 'et_account_release'", EditText.class);
    target.et_password_release = Utils.findRequiredViewAsType(source, R.id.et_password_release, "field 'et_password_release'", EditText.class);
    target.ll_password_login_release = Utils.findRequiredViewAsType(source, R.id.ll_password_login_release, "field 'll_password_login_release'", LinearLayout.class);
    target.iv_logo_release = Utils.findRequiredViewAsType(source, R.id.iv_logo_release, "field 'iv_logo_release'", ImageView.class);
    // Views bound only for clicks use findRequiredView with a method-only description and get no
    // field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_password_login, "method 'onClick'");
    tvPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "method 'onClick'");
    tvCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_login_release, "method 'onClick'");
    tvWxLoginReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chet_login, "method 'onClick'");
    tvChetLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_release, "method 'onClick'");
    llWxReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local variable and then nulls the field, so a second unbind hits the
    // IllegalStateException instead of clearing twice.
    WXEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor assigned, so the activity no longer references the
    // old hierarchy.
    target.iv_logo = null;
    target.et_phone = null;
    target.et_code = null;
    target.et_account = null;
    target.et_password = null;
    target.bt_send_code = null;
    target.ll_phone_login = null;
    target.ll_password_login = null;
    target.tv_login = null;
    target.iv_check = null;
    target.rl_check = null;
    target.iv_check_tick = null;
    target.rv = null;
    target.tv_protocol = null;
    target.ll_wx_release_room = null;
    target.ll_debug = null;
    target.ll_release = null;
    target.tv_login_release = null;
    target.et_account_release = null;
    target.et_password_release = null;
    target.ll_password_login_release = null;
    target.iv_logo_release = null;

    // Each view holds its listener, and the listener holds the activity, until the listener is
    // cleared here before the reference is dropped.
    btSendCodeView.setOnClickListener(null);
    btSendCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvLoginReleaseView.setOnClickListener(null);
    tvLoginReleaseView = null;
    tvPasswordLoginView.setOnClickListener(null);
    tvPasswordLoginView = null;
    tvCodeLoginView.setOnClickListener(null);
    tvCodeLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvWxLoginReleaseView.setOnClickListener(null);
    tvWxLoginReleaseView = null;
    tvChetLoginView.setOnClickListener(null);
    tvChetLoginView = null;
    llWxReleaseView.setOnClickListener(null);
    llWxReleaseView = null;
  }
}
