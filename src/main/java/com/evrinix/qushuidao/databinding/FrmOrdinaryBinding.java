/*
 * Binds the frm_ordinary layout, whose LinearLayout root holds three EditText fields and one
 * TextView. inflate builds the hierarchy and hands the root to bind, which finds each view by id
 * in field order and returns them as final fields. The first id not found aborts bind with an
 * exception naming it, so a returned binding has every field set.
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

/**
 * 普通红包
 */
public final class FrmOrdinaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMoneyContent;

  @NonNull
  public final EditText etRedNumber;

  @NonNull
  public final EditText etRedOrdinary;

  @NonNull
  public final TextView tvGroupPeopleNumber;

  private FrmOrdinaryBinding(@NonNull LinearLayout rootView, @NonNull EditText etMoneyContent,
      @NonNull EditText etRedNumber, @NonNull EditText etRedOrdinary,
      @NonNull TextView tvGroupPeopleNumber) {
    this.rootView = rootView;
    this.etMoneyContent = etMoneyContent;
    this.etRedNumber = etRedNumber;
    this.etRedOrdinary = etRedOrdinary;
    this.tvGroupPeopleNumber = tvGroupPeopleNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmOrdinaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmOrdinaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, addView below adds the root,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.frm_ordinary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmOrdinaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // For example, if et_red_ordinary is missing, id holds its value when the break leaves the
    // block, so the message names it rather than the two views already found.
    missingId: {
      id = R.id.et_money_content;
      EditText etMoneyContent = rootView.findViewById(id);
      if (etMoneyContent == null) {
        break missingId;
      }

      id = R.id.et_red_number;
      EditText etRedNumber = rootView.findViewById(id);
      if (etRedNumber == null) {
        break missingId;
      }

      id = R.id.et_red_ordinary;
      EditText etRedOrdinary = rootView.findViewById(id);
      if (etRedOrdinary == null) {
        break missingId;
      }

      id = R.id.tv_group_people_number;
      TextView tvGroupPeopleNumber = rootView.findViewById(id);
      if (tvGroupPeopleNumber == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new FrmOrdinaryBinding((LinearLayout) rootView, etMoneyContent, etRedNumber,
          etRedOrdinary, tvGroupPeopleNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
