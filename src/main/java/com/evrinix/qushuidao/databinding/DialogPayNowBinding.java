/*
 * Gives typed access to the seven views of the dialog_pay_now layout, among them a MoneyTextView,
 * a LinearLayout and several text and image views. inflate creates the tree from the layout and
 * passes its root to bind. bind looks up each id in a fixed order and stops at the first miss with
 * an exception naming that id; otherwise it hands every view to the private constructor. getRoot
 * returns the top LinearLayout, which the caller shows or adds to a container.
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
import android.widget.TextView;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.MoneyTextView;

public final class DialogPayNowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoneyTextView amount;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final TextView orderInfo;

  @NonNull
  public final ImageView wayIcon;

  @NonNull
  public final TextView wayName;

  private DialogPayNowBinding(@NonNull LinearLayout rootView, @NonNull MoneyTextView amount,
      @NonNull ImageView back, @NonNull TextView btnPay, @NonNull LinearLayout llPay,
      @NonNull TextView orderInfo, @NonNull ImageView wayIcon, @NonNull TextView wayName) {
    this.rootView = rootView;
    this.amount = amount;
    this.back = back;
    this.btnPay = btnPay;
    this.llPay = llPay;
    this.orderInfo = orderInfo;
    this.wayIcon = wayIcon;
    this.wayName = wayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayNowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayNowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The lookups run in the order amount, back, btn_pay, ll_pay, orderInfo, wayIcon, wayName. If
    // amount and back are found but btn_pay is not, id still equals R.id.btn_pay at the break, and
    // that is the name reported.
    missingId: {
      id = R.id.amount;
      MoneyTextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      // Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass of
      // it, or the assignment throws ClassCastException.
      LinearLayout llPay = rootView.findViewById(id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.orderInfo;
      TextView orderInfo = rootView.findViewById(id);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.wayIcon;
      ImageView wayIcon = rootView.findViewById(id);
      if (wayIcon == null) {
        break missingId;
      }

      id = R.id.wayName;
      TextView wayName = rootView.findViewById(id);
      if (wayName == null) {
        break missingId;
      }

      return new DialogPayNowBinding((LinearLayout) rootView, amount, back, btnPay, llPay,
          orderInfo, wayIcon, wayName);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
