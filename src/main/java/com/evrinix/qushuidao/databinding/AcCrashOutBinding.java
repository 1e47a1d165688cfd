/*
 * Binds the ac_crash_out layout, whose RelativeLayout root holds seven required views, including a
 * MoneyEditText under et_money. inflate builds the tree without attaching it, adds it to parent
 * only on request, and hands it to bind. bind resolves the views in declaration order and
 * constructs the binding only when none is missing, so callers may use every field without null
 * checks. A missing view ends binding with a NullPointerException that names the first absent id.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.MoneyEditText;

public final class AcCrashOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Held as MoneyEditText, so the view under et_money must be that class or a subclass of it.
   */
  @NonNull
  public final MoneyEditText etMoney;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final TextView tvEnough;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTip;

  private AcCrashOutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnPay,
      @NonNull TextView confirmBtn, @NonNull MoneyEditText etMoney,
      @NonNull LinearLayout topPanel, @NonNull TextView tvEnough, @NonNull TextView tvMoney,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.confirmBtn = confirmBtn;
    this.etMoney = etMoney;
    this.topPanel = topPanel;
    this.tvEnough = tvEnough;
    this.tvMoney = tvMoney;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCrashOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: no parent, and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCrashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root and leaves parent untouched,
    // so the binding always wraps this layout rather than parent.
    View root = inflater.inflate(R.layout.ac_crash_out, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCrashOutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the error
    // path, with id still set to the view that was not found.
    missingId: {
      id = R.id.btn_pay;
      TextView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.et_money;
      // findViewById infers its return type from this variable, so a view with id et_money that is
      // not a MoneyEditText throws ClassCastException here rather than taking the null branch.
      MoneyEditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.topPanel;
      LinearLayout topPanel = rootView.findViewById(id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.tv_enough;
      TextView tvEnough = rootView.findViewById(id);
      if (tvEnough == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The argument order must match the private constructor; the root must be a RelativeLayout
      // or the cast fails.
      return new AcCrashOutBinding((RelativeLayout) rootView, btnPay, confirmBtn, etMoney,
          topPanel, tvEnough, tvMoney, tvTip);
    }
    // Builds the message from the resource name of the failed id, so the exception points at the
    // layout entry to add or rename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
