/*
 * Holds the two views of the dialog_pay layout, a PayPwdEditText and an ImageView, behind typed
 * fields. inflate builds the tree and calls bind. bind finds both views by id, in that order, and
 * returns the holder or throws, naming the first id not found.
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

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.PayPwdEditText;

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PayPwdEditText etPayPassword;

  @NonNull
  public final ImageView ivClose;

  private DialogPayBinding(@NonNull LinearLayout rootView,
      @NonNull PayPwdEditText etPayPassword, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.etPayPassword = etPayPassword;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout lacking either id throws here rather
    // than later, when a field is used.
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.et_pay_password;
      // The found view is assigned straight to PayPwdEditText. A view with this id of another
      // class throws ClassCastException before reaching the null check.
      PayPwdEditText etPayPassword = rootView.findViewById(id);
      if (etPayPassword == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogPayBinding((LinearLayout) rootView, etPayPassword, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
