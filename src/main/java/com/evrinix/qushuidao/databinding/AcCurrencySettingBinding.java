/*
 * Binds the ac_currency_setting layout: a LinearLayout root and two required TextViews. The
 * inflate overloads create the view tree, optionally add it to a parent, and pass it to bind,
 * which finds both views by id before building the instance and otherwise throws a
 * NullPointerException naming the missing id.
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

public final class AcCurrencySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessageNotification;

  @NonNull
  public final TextView tvPrivacySettings;

  private AcCurrencySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessageNotification, @NonNull TextView tvPrivacySettings) {
    this.rootView = rootView;
    this.tvMessageNotification = tvMessageNotification;
    this.tvPrivacySettings = tvPrivacySettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which is also what the inflate overloads produced.
    return rootView;
  }

  @NonNull
  public static AcCurrencySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCurrencySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the return value is this layout's root even when
    // parent is non-null.
    View root = inflater.inflate(R.layout.ac_currency_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, because attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCurrencySettingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the id that came back null:
    // tv_message_notification if the first lookup fails, tv_privacy_settings if only the second
    // does.
    missingId: {
      id = R.id.tv_message_notification;
      TextView tvMessageNotification = rootView.findViewById(id);
      if (tvMessageNotification == null) {
        break missingId;
      }

      id = R.id.tv_privacy_settings;
      TextView tvPrivacySettings = rootView.findViewById(id);
      if (tvPrivacySettings == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or supplied root is not a LinearLayout.
      return new AcCurrencySettingBinding((LinearLayout) rootView, tvMessageNotification,
          tvPrivacySettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
