/*
 * Binds the ac_more_setting layout to ten named rows and labels, such as cache, account, version
 * and logout. inflate produces the view tree and delegates to bind. bind checks each of the ten
 * ids in declaration order and throws on the first absent one. The binding only carries these
 * references plus the LinearLayout root returned by getRoot.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcMoreSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAccountSetting;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvCurrencySetting;

  @NonNull
  public final TextView tvMessageNotification;

  @NonNull
  public final TextView tvOutLogin;

  @NonNull
  public final TextView tvPrivacySettings;

  /**
   * Typed LinearLayout, not TextView, matching what bind assigns from tv_update; code treating it
   * as text will not compile.
   */
  @NonNull
  public final LinearLayout tvUpdate;

  @NonNull
  public final TextView tvVersion;

  private AcMoreSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClearCache, @NonNull TextView tvAbout,
      @NonNull TextView tvAccountSetting, @NonNull TextView tvClearCache,
      @NonNull TextView tvCurrencySetting, @NonNull TextView tvMessageNotification,
      @NonNull TextView tvOutLogin, @NonNull TextView tvPrivacySettings,
      @NonNull LinearLayout tvUpdate, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llClearCache = llClearCache;
    this.tvAbout = tvAbout;
    this.tvAccountSetting = tvAccountSetting;
    this.tvClearCache = tvClearCache;
    this.tvCurrencySetting = tvCurrencySetting;
    this.tvMessageNotification = tvMessageNotification;
    this.tvOutLogin = tvOutLogin;
    this.tvPrivacySettings = tvPrivacySettings;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed to the inflater, so a parent given here only supplies
    // layout parameters; the explicit addView that follows requires a non-null parent.
    View root = inflater.inflate(R.layout.ac_more_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMoreSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Ten lookups share one id variable; a null result breaks to the error path with id naming the
    // failed view. If tv_clear_cache alone is missing, the first three lookups succeed, the fourth
    // breaks, and the remaining six are never run.
    missingId: {
      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = rootView.findViewById(id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_account_setting;
      TextView tvAccountSetting = rootView.findViewById(id);
      if (tvAccountSetting == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = rootView.findViewById(id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_currency_setting;
      TextView tvCurrencySetting = rootView.findViewById(id);
      if (tvCurrencySetting == null) {
        break missingId;
      }

      id = R.id.tv_message_notification;
      TextView tvMessageNotification = rootView.findViewById(id);
      if (tvMessageNotification == null) {
        break missingId;
      }

      id = R.id.tv_out_login;
      TextView tvOutLogin = rootView.findViewById(id);
      if (tvOutLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy_settings;
      TextView tvPrivacySettings = rootView.findViewById(id);
      if (tvPrivacySettings == null) {
        break missingId;
      }

      id = R.id.tv_update;
      // The generic findViewById casts to the declared type on assignment, so a non-LinearLayout
      // at tv_update throws ClassCastException instead of breaking out.
      LinearLayout tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter order; several neighbouring
      // parameters are all TextView, so a swap would compile but wire the wrong views.
      return new AcMoreSettingBinding((LinearLayout) rootView, llClearCache, tvAbout,
          tvAccountSetting, tvClearCache, tvCurrencySetting, tvMessageNotification, tvOutLogin,
          tvPrivacySettings, tvUpdate, tvVersion);
    }
    // The message uses the resource name of the id held at the break, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
