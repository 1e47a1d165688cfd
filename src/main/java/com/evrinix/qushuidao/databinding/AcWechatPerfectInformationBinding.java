/*
 * Holds typed references to the views of the ac_wechat_perfect_information layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout, optionally add it to a parent, and then
 * defer to bind. bind finds six children by id and stops at the first one that is absent.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcWechatPerfectInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSendCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOver;

  /**
   * Private, so bind is the only way to build an instance, and every field is set from a completed
   * lookup.
   */
  private AcWechatPerfectInformationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSendCode, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvOver) {
    this.rootView = rootView;
    this.btSendCode = btSendCode;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvOver = tvOver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWechatPerfectInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWechatPerfectInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens through addView, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.ac_wechat_perfect_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWechatPerfectInformationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id held in `id`.
    int id;
    // Lookups run from btSendCode to tvOver. If both etCode and etPhone are missing, the error
    // names et_code, because that one is checked first.
    missingId: {
      id = R.id.bt_send_code;
      // The declared type Button fixes the cast, so a bt_send_code view of another class throws
      // ClassCastException rather than breaking out.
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

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_over;
      TextView tvOver = rootView.findViewById(id);
      if (tvOver == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root is only detected after all six
      // children have been found.
      return new AcWechatPerfectInformationBinding((LinearLayout) rootView, btSendCode, etCode,
          etPhone, ivIcon, tvName, tvOver);
    }
    // Converts the id left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
