/*
 * Gives typed access to the views of the ac_payment layout. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up every required view by ID inside that root and
 * either throws on the first one that is absent or returns an immutable holder made by the private
 * constructor. getRoot hands back the RelativeLayout root for the caller to show or attach.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcPaymentBinding implements ViewBinding {
  /**
   * Kept as RelativeLayout so getRoot can narrow the return type of the ViewBinding contract
   * instead of returning plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout crash;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final LinearLayout topUp;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvCollectMoney;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvRedPaper;

  @NonNull
  public final TextView tvSafetySetting;

  private AcPaymentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout crash,
      @NonNull ImageView ivIcon, @NonNull TextView label, @NonNull LinearLayout topPanel,
      @NonNull LinearLayout topUp, @NonNull TextView tvAmount, @NonNull TextView tvBankCard,
      @NonNull TextView tvCollectMoney, @NonNull TextView tvDeal, @NonNull TextView tvRedPaper,
      @NonNull TextView tvSafetySetting) {
    this.rootView = rootView;
    this.crash = crash;
    this.ivIcon = ivIcon;
    this.label = label;
    this.topPanel = topPanel;
    this.topUp = topUp;
    this.tvAmount = tvAmount;
    this.tvBankCard = tvBankCard;
    this.tvCollectMoney = tvCollectMoney;
    this.tvDeal = tvDeal;
    this.tvRedPaper = tvRedPaper;
    this.tvSafetySetting = tvSafetySetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPaymentBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static AcPaymentBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root matching LayoutParams. Attaching is always left to
    // the step below, so bind receives the root itself either way.
    View root = layoutInflater.inflate(R.layout.ac_payment, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPaymentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // After a break, id still holds the ID whose lookup failed. Control reaches the return only
    // when all eleven lookups succeed.
    missingId: {
      id = R.id.crash;
      // If a view with this ID exists but is not a LinearLayout, the assignment throws
      // ClassCastException instead of the view counting as missing.
      LinearLayout crash = rootView.findViewById(id);
      if (crash == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.topPanel;
      LinearLayout topPanel = rootView.findViewById(id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.topUp;
      LinearLayout topUp = rootView.findViewById(id);
      if (topUp == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bank_card;
      TextView tvBankCard = rootView.findViewById(id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tv_collect_money;
      TextView tvCollectMoney = rootView.findViewById(id);
      if (tvCollectMoney == null) {
        break missingId;
      }

      id = R.id.tv_deal;
      TextView tvDeal = rootView.findViewById(id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tv_red_paper;
      TextView tvRedPaper = rootView.findViewById(id);
      if (tvRedPaper == null) {
        break missingId;
      }

      id = R.id.tv_safety_setting;
      TextView tvSafetySetting = rootView.findViewById(id);
      if (tvSafetySetting == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; otherwise ClassCastException is
      // thrown here, after every lookup has already passed.
      return new AcPaymentBinding((RelativeLayout) rootView, crash, ivIcon, label, topPanel, topUp,
          tvAmount, tvBankCard, tvCollectMoney, tvDeal, tvRedPaper, tvSafetySetting);
    }
    // The message carries the full package:type/entry name, e.g. com.evrinix.qushuidao:id/crash.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return promise. For example, if only tv_deal is absent, the
    // eight earlier lookups pass, id equals R.id.tv_deal, and the message names that entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
