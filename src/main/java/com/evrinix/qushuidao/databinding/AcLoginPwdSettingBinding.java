/*
 * Binds the ac_login_pwd_setting layout to typed fields. The inflate methods build the view tree
 * and pass its root to bind. bind looks up five required child views by id and either returns a
 * binding holding them or throws, naming the first id it could not find.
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

public final class AcLoginPwdSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final EditText etLoginPasswordAgain;

  @NonNull
  public final ImageView ivLookOrCloseEyes;

  @NonNull
  public final ImageView ivLookOrCloseEyesAgain;

  @NonNull
  public final TextView tvSubmit;

  private AcLoginPwdSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLoginPassword, @NonNull EditText etLoginPasswordAgain,
      @NonNull ImageView ivLookOrCloseEyes, @NonNull ImageView ivLookOrCloseEyesAgain,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etLoginPassword = etLoginPassword;
    this.etLoginPasswordAgain = etLoginPasswordAgain;
    this.ivLookOrCloseEyes = ivLookOrCloseEyes;
    this.ivLookOrCloseEyesAgain = ivLookOrCloseEyesAgain;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLoginPwdSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLoginPwdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the layout root gets layout parameters suited to it, while
    // attachment is left to the next lines; attachToParent true therefore requires a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.ac_login_pwd_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLoginPwdSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Lookups run in a fixed order and the first null breaks out with id still set; for example,
    // if only et_login_password_again is absent, the first lookup succeeds, the second breaks, and
    // the exception names that id.
    missingId: {
      id = R.id.et_login_password;
      EditText etLoginPassword = rootView.findViewById(id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_login_password_again;
      EditText etLoginPasswordAgain = rootView.findViewById(id);
      if (etLoginPasswordAgain == null) {
        break missingId;
      }

      id = R.id.iv_look_or_close_eyes;
      ImageView ivLookOrCloseEyes = rootView.findViewById(id);
      if (ivLookOrCloseEyes == null) {
        break missingId;
      }

      id = R.id.iv_look_or_close_eyes_again;
      ImageView ivLookOrCloseEyesAgain = rootView.findViewById(id);
      if (ivLookOrCloseEyesAgain == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new AcLoginPwdSettingBinding((LinearLayout) rootView, etLoginPassword,
          etLoginPasswordAgain, ivLookOrCloseEyes, ivLookOrCloseEyesAgain, tvSubmit);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
