/*
 * Binds the ac_set_amount layout, exposing a confirm TextView and a MoneyEditText from
 * com.evrinix.qushuidao.view under a LinearLayout root. bind resolves confirm and then et_money,
 * throwing a NullPointerException with the resource name of the first one missing. When both are
 * found it returns the holder.
 */
package com.evrinix.qushuidao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.MoneyEditText;

public final class AcSetAmountBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView confirm;

  public final MoneyEditText etMoney;

  private AcSetAmountBinding(LinearLayout rootView, TextView confirm,
      MoneyEditText etMoney) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.etMoney = etMoney;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AcSetAmountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AcSetAmountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent, if given, only supplies layout params until addView
    // attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_set_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AcSetAmountBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = (TextView) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.et_money;
      // The cast throws ClassCastException if the view with id et_money is of another type.
      MoneyEditText etMoney = (MoneyEditText) rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      return new AcSetAmountBinding((LinearLayout) rootView, confirm, etMoney);
    }
    // id still holds the lookup that failed, so a missing et_money is reported by name even though
    // confirm was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
