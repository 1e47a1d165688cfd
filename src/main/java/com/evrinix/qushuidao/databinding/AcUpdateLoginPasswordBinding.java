/*
 * Holds the views of the ac_update_login_password layout: two EditText fields, an ImageView and
 * two TextViews inside a LinearLayout root. inflate inflates that layout and delegates to bind,
 * and bind can also be used on an existing tree. Lookups run in a fixed order, and the first one
 * that comes back null ends the search with a NullPointerException carrying that view's resource
 * name. So no binding with a missing field is ever returned.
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

public final class AcUpdateLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLoginOldPassword;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final ImageView ivLookOrCloseEyes;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private AcUpdateLoginPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLoginOldPassword, @NonNull EditText etLoginPassword,
      @NonNull ImageView ivLookOrCloseEyes, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etLoginOldPassword = etLoginOldPassword;
    this.etLoginPassword = etLoginPassword;
    this.ivLookOrCloseEyes = ivLookOrCloseEyes;
    this.tvForgetPassword = tvForgetPassword;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static AcUpdateLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static AcUpdateLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_update_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcUpdateLoginPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each break exits here with id set to the lookup that failed; for example, if the first four
    // views exist but tv_submit does not, the message names R.id.tv_submit.
    missingId: {
      id = R.id.et_login_old_password;
      EditText etLoginOldPassword = rootView.findViewById(id);
      if (etLoginOldPassword == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      EditText etLoginPassword = rootView.findViewById(id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.iv_look_or_close_eyes;
      ImageView ivLookOrCloseEyes = rootView.findViewById(id);
      if (ivLookOrCloseEyes == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; bind throws ClassCastException for any other root type.
      return new AcUpdateLoginPasswordBinding((LinearLayout) rootView, etLoginOldPassword,
          etLoginPassword, ivLookOrCloseEyes, tvForgetPassword, tvSubmit);
    }
    // Resolves the id to a package:type/entry name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
