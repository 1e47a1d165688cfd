/*
 * Maps the frm_exclusive layout onto a holder with two EditTexts, an ImageView, a RelativeLayout
 * and two TextViews. inflate turns the layout into a view tree rooted at a LinearLayout and passes
 * it to bind. bind finds each view by id in a fixed order and fills the holder, or throws naming
 * the first id it cannot find. The holder only stores references; reading input from the EditTexts
 * and reacting to clicks are left to the code that uses it.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class FrmExclusiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etExclusiveRed;

  @NonNull
  public final EditText etMoneyContent;

  @NonNull
  public final ImageView ivExclusiveRedSendWho;

  /**
   * All lookups search the whole tree from rootView, so the ImageView and TextView with related
   * ids are found whether or not they sit inside this RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlExclusiveRedSendWho;

  @NonNull
  public final TextView tvExclusiveRedSendWho;

  @NonNull
  public final TextView tvGroupPeopleNumber;

  private FrmExclusiveBinding(@NonNull LinearLayout rootView, @NonNull EditText etExclusiveRed,
      @NonNull EditText etMoneyContent, @NonNull ImageView ivExclusiveRedSendWho,
      @NonNull RelativeLayout rlExclusiveRedSendWho, @NonNull TextView tvExclusiveRedSendWho,
      @NonNull TextView tvGroupPeopleNumber) {
    this.rootView = rootView;
    this.etExclusiveRed = etExclusiveRed;
    this.etMoneyContent = etMoneyContent;
    this.ivExclusiveRedSendWho = ivExclusiveRedSendWho;
    this.rlExclusiveRedSendWho = rlExclusiveRedSendWho;
    this.tvExclusiveRedSendWho = tvExclusiveRedSendWho;
    this.tvGroupPeopleNumber = tvGroupPeopleNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frm_exclusive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmExclusiveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The lookup order decides which id is reported when several are missing. With both
    // et_money_content and tv_group_people_number absent, only et_money_content is named, because
    // the break happens there first.
    missingId: {
      id = R.id.et_exclusive_red;
      EditText etExclusiveRed = rootView.findViewById(id);
      if (etExclusiveRed == null) {
        break missingId;
      }

      id = R.id.et_money_content;
      EditText etMoneyContent = rootView.findViewById(id);
      if (etMoneyContent == null) {
        break missingId;
      }

      id = R.id.iv_exclusive_red_send_who;
      ImageView ivExclusiveRedSendWho = rootView.findViewById(id);
      if (ivExclusiveRedSendWho == null) {
        break missingId;
      }

      id = R.id.rl_exclusive_red_send_who;
      RelativeLayout rlExclusiveRedSendWho = rootView.findViewById(id);
      if (rlExclusiveRedSendWho == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_red_send_who;
      TextView tvExclusiveRedSendWho = rootView.findViewById(id);
      if (tvExclusiveRedSendWho == null) {
        break missingId;
      }

      id = R.id.tv_group_people_number;
      TextView tvGroupPeopleNumber = rootView.findViewById(id);
      if (tvGroupPeopleNumber == null) {
        break missingId;
      }

      // The unchecked cast assumes the top view of the bound tree is a LinearLayout; any other
      // type throws ClassCastException.
      return new FrmExclusiveBinding((LinearLayout) rootView, etExclusiveRed, etMoneyContent,
          ivExclusiveRedSendWho, rlExclusiveRedSendWho, tvExclusiveRedSendWho,
          tvGroupPeopleNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
