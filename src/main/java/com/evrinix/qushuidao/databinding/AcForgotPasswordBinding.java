/*
 * Binds the ac_forgot_password layout, whose root is a NestedScrollView holding six required
 * views: a Button, three EditTexts, an ImageView and a TextView. Callers reach bind through either
 * inflate overload or directly. bind checks each id in declaration order and builds the instance
 * only after all six are found. The first missing id aborts with a NullPointerException that names
 * it, so no half-filled binding exists.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcForgotPasswordBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot(); its type comes from the cast in bind, so the
   * layout's root must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btSendCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivLookOrCloseEyes;

  @NonNull
  public final TextView tvSubmit;

  private AcForgotPasswordBinding(@NonNull NestedScrollView rootView, @NonNull Button btSendCode,
      @NonNull EditText etCode, @NonNull EditText etLoginPassword, @NonNull EditText etPhone,
      @NonNull ImageView ivLookOrCloseEyes, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.btSendCode = btSendCode;
    this.etCode = etCode;
    this.etLoginPassword = etLoginPassword;
    this.etPhone = etPhone;
    this.ivLookOrCloseEyes = ivLookOrCloseEyes;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the scroll view itself and never
    // parent.
    View root = inflater.inflate(R.layout.ac_forgot_password, parent, false);
    if (attachToParent) {
      // Manual attach; parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the lookup in progress; if, say, et_phone is absent, the break leaves id
    // at R.id.et_phone after the first three lookups succeeded.
    missingId: {
      id = R.id.bt_send_code;
      Button btSendCode = rootView.findViewById(id);
      if (btSendCode == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      // Each typed lookup also checks the class: a view with id et_login_password that is not an
      // EditText throws ClassCastException here.
      EditText etLoginPassword = rootView.findViewById(id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_look_or_close_eyes;
      // Held as ImageView, so the view with id iv_look_or_close_eyes must be an ImageView or a
      // subclass of it.
      ImageView ivLookOrCloseEyes = rootView.findViewById(id);
      if (ivLookOrCloseEyes == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a NestedScrollView; the parameter order
      // matches the private constructor.
      return new AcForgotPasswordBinding((NestedScrollView) rootView, btSendCode, etCode,
          etLoginPassword, etPhone, ivLookOrCloseEyes, tvSubmit);
    }
    // Reached only through a break, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
