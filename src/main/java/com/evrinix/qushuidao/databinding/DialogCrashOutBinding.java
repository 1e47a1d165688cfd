/*
 * Holds the views of the dialog_crash_out layout: a LinearLayout root with a back image, a
 * divider, two EditTexts and two TextViews. The inflate overloads inflate the layout, attach it on
 * request, and pass it to bind. bind searches for the six ids in field order, then casts the root
 * and constructs the binding.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class DialogCrashOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Kept as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvPrivacySettings;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private; only bind builds an instance, and it passes views it has already found.
   */
  private DialogCrashOutBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull View divideView, @NonNull EditText etAccount, @NonNull EditText etName,
      @NonNull TextView tvPrivacySettings, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.back = back;
    this.divideView = divideView;
    this.etAccount = etAccount;
    this.etName = etName;
    this.tvPrivacySettings = tvPrivacySettings;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrashOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent to the inflater supplies LayoutParams only; addView does the attaching, so
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_crash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrashOutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id held in `id`.
    int id;
    // Order of checks: back, divideView, et_account, et_name, tv_privacy_settings, tv_submit; the
    // first absent id ends the block with id still set to it.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.divideView;
      View divideView = rootView.findViewById(id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.et_account;
      // The EditText type of the variable makes findViewById cast to EditText, so a view of
      // another class under et_account throws ClassCastException rather than breaking out.
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_privacy_settings;
      TextView tvPrivacySettings = rootView.findViewById(id);
      if (tvPrivacySettings == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only with all six views present; the root must also be a LinearLayout, or this
      // cast throws.
      return new DialogCrashOutBinding((LinearLayout) rootView, back, divideView, etAccount, etName,
          tvPrivacySettings, tvSubmit);
    }
    // Looks up the resource name of the id that failed so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
