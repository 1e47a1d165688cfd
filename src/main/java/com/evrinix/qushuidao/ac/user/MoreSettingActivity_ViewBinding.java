/*
 * Binds MoreSettingActivity's two labels and attaches a debouncing click listener to each of its
 * eight clickable entries. Every listener forwards to the activity's single onClick, which
 * switches on the view id. The eight views are kept in fields so unbind can remove their listeners
 * after it has nulled the activity's fields. unbind works once and throws after that.
 */
package com.evrinix.qushuidao.ac.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class MoreSettingActivity_ViewBinding implements Unbinder {
  private MoreSettingActivity target;

  /**
   * One field per clickable id. The activity has no fields for these views, so these are the only
   * references unbind can use to remove the listeners.
   */
  private View tvUpdateView;

  private View tvOutLoginView;

  private View tvAccountSettingView;

  private View tvMessageNotificationView;

  private View tvPrivacySettingsView;

  private View llClearCacheView;

  private View tvCurrencySettingView;

  private View tvAboutView;

  @UiThread
  public MoreSettingActivity_ViewBinding(MoreSettingActivity target) {
    // Searches from the decor view. If any of the ten ids is missing from the layout, the lookup
    // throws and names the field or method from its description string.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSettingActivity_ViewBinding(MoreSettingActivity target, View source) {
    this.target = target;

    target.tv_clear_cache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tv_clear_cache'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    View view;
    // Each lookup reuses the local view variable, stores the view in its field, then attaches the
    // listener. The same pattern repeats for all eight ids.
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
    tvUpdateView = view;
    // The listener only passes the clicked view on; the activity tells the entries apart by
    // view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_login, "method 'onClick'");
    tvOutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_setting, "method 'onClick'");
    tvAccountSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_notification, "method 'onClick'");
    tvMessageNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_settings, "method 'onClick'");
    tvPrivacySettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClick'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_currency_setting, "method 'onClick'");
    tvCurrencySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    tvAboutView = view;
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
    MoreSettingActivity target = this.target;
    // Reading target into a local first lets the method null the field at once and still clear the
    // activity's views. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_clear_cache = null;
    target.tv_version = null;

    // Removing the listeners stops the views from holding the activity through the forwarding
    // listeners.
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    tvOutLoginView.setOnClickListener(null);
    tvOutLoginView = null;
    tvAccountSettingView.setOnClickListener(null);
    tvAccountSettingView = null;
    tvMessageNotificationView.setOnClickListener(null);
    tvMessageNotificationView = null;
    tvPrivacySettingsView.setOnClickListener(null);
    tvPrivacySettingsView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    tvCurrencySettingView.setOnClickListener(null);
    tvCurrencySettingView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
  }
}
