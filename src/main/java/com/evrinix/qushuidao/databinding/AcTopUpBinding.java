/*
 * Binds the ac_top_up layout, a LinearLayout root, to a pay TextView, a MoneyEditText and a
 * RecyclerView. inflate builds the tree and passes its root to bind, which looks up the three
 * children in order, throws naming the first missing id, and otherwise creates the binding through
 * the private constructor.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.MoneyEditText;

public final class AcTopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so bind accepts any TextView subclass at btn_pay, including a Button.
   */
  @NonNull
  public final TextView btnPay;

  /**
   * Cast to the app's own MoneyEditText, so the layout must use that class at et_money or bind
   * throws ClassCastException.
   */
  @NonNull
  public final MoneyEditText etMoney;

  @NonNull
  public final RecyclerView topUpRV;

  private AcTopUpBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPay,
      @NonNull MoneyEditText etMoney, @NonNull RecyclerView topUpRV) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.etMoney = etMoney;
    this.topUpRV = topUpRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the call returns the layout root; the parent is used only
    // for layout params unless attachToParent asks for addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcTopUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_pay;
      TextView btnPay = (TextView) rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.et_money;
      MoneyEditText etMoney = (MoneyEditText) rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.topUpRV;
      RecyclerView topUpRV = (RecyclerView) rootView.findViewById(id);
      if (topUpRV == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new AcTopUpBinding((LinearLayout) rootView, btnPay, etMoney, topUpRV);
    }
    // Only reached through a break, with id still holding the failed lookup, so the exception
    // names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
