/*
 * Binds the ac_payment_password_next layout. inflate builds it and defers to bind, which finds the
 * password field and two text views by ID under the root. bind throws naming the first one that is
 * absent, or wraps all three with the LinearLayout root in an immutable holder returned to the
 * caller.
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
import com.evrinix.qushuidao.view.PayPwdEditText;

public final class AcPaymentPasswordNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PayPwdEditText etPayPassword;

  @NonNull
  public final TextView tvNextAuthentication;

  @NonNull
  public final TextView tvPaymentDetails;

  /**
   * Reachable only from bind, which passes three views already checked to be non-null.
   */
  private AcPaymentPasswordNextBinding(@NonNull LinearLayout rootView,
      @NonNull PayPwdEditText etPayPassword, @NonNull TextView tvNextAuthentication,
      @NonNull TextView tvPaymentDetails) {
    this.rootView = rootView;
    this.etPayPassword = etPayPassword;
    this.tvNextAuthentication = tvNextAuthentication;
    this.tvPaymentDetails = tvPaymentDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPaymentPasswordNextBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With a null parent, no container supplies LayoutParams for the root, and the result is left
    // unattached for the caller to add.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static AcPaymentPasswordNextBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.ac_payment_password_next, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPaymentPasswordNextBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookup order decides which view the error names. If both et_pay_password and
    // tv_payment_details are missing, only et_pay_password is reported, because the block exits at
    // the first failure.
    missingId: {
      id = R.id.et_pay_password;
      PayPwdEditText etPayPassword = rootView.findViewById(id);
      if (etPayPassword == null) {
        break missingId;
      }

      id = R.id.tv_next_authentication;
      TextView tvNextAuthentication = rootView.findViewById(id);
      if (tvNextAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_payment_details;
      TextView tvPaymentDetails = rootView.findViewById(id);
      if (tvPaymentDetails == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new AcPaymentPasswordNextBinding((LinearLayout) rootView, etPayPassword,
          tvNextAuthentication, tvPaymentDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
