/*
 * Binds the ac_unset_amount layout, whose root is a ConstraintLayout, to typed fields, including
 * custom MoneyEditText and MoneyTextView views. inflate creates the tree and delegates to bind,
 * and bind looks up seven children by id in a fixed order. It builds the instance only when every
 * lookup succeeds. The first absent id stops the search and becomes a NullPointerException naming
 * that resource, so a caller never gets a partly filled binding.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.MoneyEditText;
import com.evrinix.qushuidao.view.MoneyTextView;

public final class AcUnsetAmountBinding implements ViewBinding {
  /**
   * Not a public field; it is exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final MoneyEditText etMoney;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tip;

  @NonNull
  public final MoneyTextView tvMoney;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private AcUnsetAmountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirm,
      @NonNull LinearLayout editLayout, @NonNull MoneyEditText etMoney, @NonNull ImageView icon,
      @NonNull TextView tip, @NonNull MoneyTextView tvMoney, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.editLayout = editLayout;
    this.etMoney = etMoney;
    this.icon = icon;
    this.tip = tip;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container; the root is left unattached.
   */
  @NonNull
  public static AcUnsetAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps attachment in this method's hands. With attachToParent
   * true the root is added through parent.addView, so parent must then be non-null.
   */
  @NonNull
  public static AcUnsetAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_unset_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcUnsetAmountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: any break jumps straight past the return to the error path, with id still
    // naming the view that failed.
    missingId: {
      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.et_money;
      // The lookup by id does not check type; if et_money is some other class, this assignment
      // fails with ClassCastException rather than the missing-view error.
      MoneyEditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_money;
      MoneyTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root here means bind also requires a ConstraintLayout root.
      return new AcUnsetAmountBinding((ConstraintLayout) rootView, confirm, editLayout, etMoney,
          icon, tip, tvMoney, tvName);
    }
    // Converts the failing numeric id into its resource name, so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
