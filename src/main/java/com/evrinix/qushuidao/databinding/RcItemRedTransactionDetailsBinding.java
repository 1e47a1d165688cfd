/*
 * Binds the rc_item_red_transaction_details layout, four text views and a separator view under a
 * RelativeLayout root, to typed final fields. inflate creates the view tree and hands it to bind,
 * and bind can also be called on a tree inflated elsewhere. An instance is only constructed once
 * every child has been found, so no field is ever null.
 */
package com.evrinix.qushuidao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinix.qushuidao.R;

public final class RcItemRedTransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * No cast is applied to this lookup, so any view type carrying this ID is accepted.
   */
  @NonNull
  public final View viewTransactionDetailsLine;

  private RcItemRedTransactionDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvType, @NonNull View viewTransactionDetailsLine) {
    this.rootView = rootView;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.viewTransactionDetailsLine = viewTransactionDetailsLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemRedTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is inflated without layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemRedTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_red_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemRedTransactionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the code after this block, where id names the
    // missing child; e.g. a layout lacking tv_type gets through tv_money, tv_name and tv_time,
    // then reports tv_type.
    missingId: {
      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_transaction_details_line;
      View viewTransactionDetailsLine = rootView.findViewById(id);
      if (viewTransactionDetailsLine == null) {
        break missingId;
      }

      return new RcItemRedTransactionDetailsBinding((RelativeLayout) rootView, tvMoney, tvName,
          tvTime, tvType, viewTransactionDetailsLine);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; it would
    // itself throw if these resources did not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
