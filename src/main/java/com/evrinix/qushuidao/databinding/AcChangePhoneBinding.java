/*
 * Binds the ac_change_phone layout, which has a Button, two EditText inputs and two TextViews
 * under a LinearLayout root. Inflating delegates to bind, which finds the five views by id. It
 * returns an instance only when all five are present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button extends TextView, so a plain TextView placed in the layout under bt_send_code would not
   * satisfy this field and would fail the assignment in bind.
   */
  @NonNull
  public final Button btSendCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvOldPhone;

  @NonNull
  public final TextView tvPhoneSubmit;

  private AcChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btSendCode,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull TextView tvOldPhone,
      @NonNull TextView tvPhoneSubmit) {
    this.rootView = rootView;
    this.btSendCode = btSendCode;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tvOldPhone = tvOldPhone;
    this.tvPhoneSubmit = tvPhoneSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent. The
    // addView call below then adds it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.ac_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcChangePhoneBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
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

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // tv_old_phone and tv_phone_submit are TextViews, while et_code and et_phone must be
      // EditTexts. If a widget's type changes in the layout, the matching type here must change
      // too.
      id = R.id.tv_old_phone;
      TextView tvOldPhone = rootView.findViewById(id);
      if (tvOldPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_submit;
      TextView tvPhoneSubmit = rootView.findViewById(id);
      if (tvPhoneSubmit == null) {
        break missingId;
      }

      return new AcChangePhoneBinding((LinearLayout) rootView, btSendCode, etCode, etPhone,
          tvOldPhone, tvPhoneSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
