/*
 * Binds the ac_akey_login layout, exposing an ImageView, a RelativeLayout and four TextViews under
 * a LinearLayout root. inflate produces the tree and passes it to bind, which searches six ids in
 * a fixed order and throws a NullPointerException naming the first absent one. Otherwise the
 * private constructor stores all six views plus the root. Nothing here sets text or listeners;
 * every field is final and refers to a view in the tree handed to bind.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcAkeyLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first; a layout without iv_check fails bind before any other id is tried.
   */
  @NonNull
  public final ImageView ivCheck;

  /**
   * Held as RelativeLayout, so a view with id rl_check of another class would fail at the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final TextView tvAKeyLogin;

  @NonNull
  public final TextView tvOverLogin;

  @NonNull
  public final TextView tvPhoneManufacturer;

  @NonNull
  public final TextView tvPhoneNumber;

  private AcAkeyLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout rlCheck, @NonNull TextView tvAKeyLogin,
      @NonNull TextView tvOverLogin, @NonNull TextView tvPhoneManufacturer,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.rlCheck = rlCheck;
    this.tvAKeyLogin = tvAKeyLogin;
    this.tvOverLogin = tvOverLogin;
    this.tvPhoneManufacturer = tvPhoneManufacturer;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAkeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAkeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the flag only decides whether addView runs below.
    View root = inflater.inflate(R.layout.ac_akey_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAkeyLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.rl_check;
      RelativeLayout rlCheck = rootView.findViewById(id);
      if (rlCheck == null) {
        break missingId;
      }

      // The id tv_a_key_login fills the field tvAKeyLogin; the lookup goes by id, not by the field
      // name.
      id = R.id.tv_a_key_login;
      TextView tvAKeyLogin = rootView.findViewById(id);
      if (tvAKeyLogin == null) {
        break missingId;
      }

      id = R.id.tv_over_login;
      TextView tvOverLogin = rootView.findViewById(id);
      if (tvOverLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_manufacturer;
      TextView tvPhoneManufacturer = rootView.findViewById(id);
      if (tvPhoneManufacturer == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all six ids were found.
      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      return new AcAkeyLoginBinding((LinearLayout) rootView, ivCheck, rlCheck, tvAKeyLogin,
          tvOverLogin, tvPhoneManufacturer, tvPhoneNumber);
    }
    // id holds the last value assigned before the break, so the message names exactly the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
