/*
 * Binds the ac_find_pay_password layout: a LinearLayout root, one EditText and one TextView. Each
 * inflate overload ends in bind, which looks the two views up by id and either builds the instance
 * with both set or throws a NullPointerException naming the first id not found.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcFindPayPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final TextView tvAuthentication;

  private AcFindPayPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etIdCard,
      @NonNull TextView tvAuthentication) {
    this.rootView = rootView;
    this.etIdCard = etIdCard;
    this.tvAuthentication = tvAuthentication;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFindPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached tree and must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcFindPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is this layout's root, and parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.ac_find_pay_password, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFindPayPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the message below names the failed one; e.g. with et_id_card
    // present and tv_authentication absent, the exception names tv_authentication.
    missingId: {
      id = R.id.et_id_card;
      // The view with id et_id_card must be an EditText; another class throws ClassCastException
      // at this assignment instead of being treated as missing.
      EditText etIdCard = rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.tv_authentication;
      TextView tvAuthentication = rootView.findViewById(id);
      if (tvAuthentication == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AcFindPayPasswordBinding((LinearLayout) rootView, etIdCard, tvAuthentication);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
