/*
 * Butter Knife binding that finds the two clickable views of CurrencySettingActivity and routes
 * their clicks to target.onClick through debouncing listeners. It keeps both views so unbind can
 * remove the listeners again.
 */
package com.evrinix.qushuidao.ac.user.moreSetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class CurrencySettingActivity_ViewBinding implements Unbinder {
  private CurrencySettingActivity target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View messageNotificationView;

  private View privacySettingsView;

  @UiThread
  public CurrencySettingActivity_ViewBinding(CurrencySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrencySettingActivity_ViewBinding(final CurrencySettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_message_notification, "method 'onClick'");
    messageNotificationView = view;
    // DebouncingOnClickListener forwards the click to doClick and drops further clicks that arrive
    // before that one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_settings, "method 'onClick'");
    privacySettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    messageNotificationView.setOnClickListener(null);
    messageNotificationView = null;
    privacySettingsView.setOnClickListener(null);
    privacySettingsView = null;
  }
}
