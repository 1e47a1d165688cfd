/*
 * Binds the ac_find_pay_password_next layout: a LinearLayout root with a Button, an EditText and
 * two TextViews, all required. The inflate overloads build the tree, attach it on request and
 * delegate to bind. bind resolves the four views in a fixed order and only then calls the
 * constructor, so a missing view stops binding with a NullPointerException naming the first absent
 * id.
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

public final class AcFindPayPasswordNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSendCode;

  @NonNull
  public final EditText etCode;

  /**
   * Typed TextView, so any TextView or subclass with id et_phone binds, but it is not exposed as
   * an EditText.
   */
  @NonNull
  public final TextView etPhone;

  @NonNull
  public final TextView tvAuthentication;

  private AcFindPayPasswordNextBinding(@NonNull LinearLayout rootView, @NonNull Button btSendCode,
      @NonNull EditText etCode, @NonNull TextView etPhone, @NonNull TextView tvAuthentication) {
    this.rootView = rootView;
    this.btSendCode = btSendCode;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tvAuthentication = tvAuthentication;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFindPayPasswordNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only safe combination without a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcFindPayPasswordNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching happens on the next lines, and only on
    // request.
    View root = inflater.inflate(R.layout.ac_find_pay_password_next, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFindPayPasswordNextBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor; id then names the failed lookup, e.g.
    // R.id.bt_send_code if the very first view is absent.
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
      // Type checking happens at this assignment: a view with id et_phone that is not a TextView
      // throws ClassCastException.
      TextView etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_authentication;
      TextView tvAuthentication = rootView.findViewById(id);
      if (tvAuthentication == null) {
        break missingId;
      }

      // Argument order follows the private constructor; the root must be a LinearLayout or the
      // cast throws.
      return new AcFindPayPasswordNextBinding((LinearLayout) rootView, btSendCode, etCode, etPhone,
          tvAuthentication);
    }
    // getResourceName gives the readable name of the failed id for the message and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
