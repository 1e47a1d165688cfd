/*
 * Binds the views of one transaction-details row layout to typed fields. The inflate overloads
 * create R.layout.rc_item_transaction_details, attach it to a parent only when asked, and pass the
 * new root to bind. bind looks up each required child by id and builds the binding through the
 * private constructor, so bind is the only way to get an instance. If a child is missing, bind
 * stops at the first one and throws a NullPointerException that names its resource.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.TradeView;

public final class RcItemTransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TradeView tradeView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTransactionDetailsLine;

  private RcItemTransactionDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TradeView tradeView, @NonNull TextView tvMoney, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View viewTransactionDetailsLine) {
    this.rootView = rootView;
    this.tradeView = tradeView;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewTransactionDetailsLine = viewTransactionDetailsLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it only supplies layout params; attaching is done
    // separately by addView. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.rc_item_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemTransactionDetailsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tradeView;
      TradeView tradeView = rootView.findViewById(R.id.tradeView);
      if (tradeView == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_transaction_details_line;
      View viewTransactionDetailsLine = rootView.findViewById(R.id.view_transaction_details_line);
      if (viewTransactionDetailsLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, since the cast throws ClassCastException for any other
      // root type.
      return new RcItemTransactionDetailsBinding((RelativeLayout) rootView, tradeView, tvMoney,
          tvTime, tvTitle, viewTransactionDetailsLine);
    }
    // id still holds the value set just before the failed lookup; for example, if tv_time is
    // missing, id is R.id.tv_time and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
