/*
 * Binds the frm_random layout to typed fields. inflate produces the view tree, and bind resolves
 * et_money_content, et_random_red, et_red_number and tv_group_people_number in that order. Three
 * of these ids are the same ones FrmOrdinaryBinding looks up, while et_random_red takes the place
 * of its et_red_ordinary. A missing id stops bind with a NullPointerException naming the view;
 * otherwise the LinearLayout root and all four views are stored in final fields.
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
 * 拼手气
 */
public final class FrmRandomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMoneyContent;

  @NonNull
  public final EditText etRandomRed;

  @NonNull
  public final EditText etRedNumber;

  @NonNull
  public final TextView tvGroupPeopleNumber;

  private FrmRandomBinding(@NonNull LinearLayout rootView, @NonNull EditText etMoneyContent,
      @NonNull EditText etRandomRed, @NonNull EditText etRedNumber,
      @NonNull TextView tvGroupPeopleNumber) {
    this.rootView = rootView;
    this.etMoneyContent = etMoneyContent;
    this.etRandomRed = etRandomRed;
    this.etRedNumber = etRedNumber;
    this.tvGroupPeopleNumber = tvGroupPeopleNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmRandomBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that attaching happens only through the addView call, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frm_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmRandomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If et_random_red is missing, the first lookup succeeds, the second breaks out with id set to
    // et_random_red, and et_red_number is never searched.
    missingId: {
      id = R.id.et_money_content;
      EditText etMoneyContent = rootView.findViewById(id);
      if (etMoneyContent == null) {
        break missingId;
      }

      id = R.id.et_random_red;
      EditText etRandomRed = rootView.findViewById(id);
      if (etRandomRed == null) {
        break missingId;
      }

      id = R.id.et_red_number;
      EditText etRedNumber = rootView.findViewById(id);
      if (etRedNumber == null) {
        break missingId;
      }

      id = R.id.tv_group_people_number;
      TextView tvGroupPeopleNumber = rootView.findViewById(id);
      if (tvGroupPeopleNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FrmRandomBinding((LinearLayout) rootView, etMoneyContent, etRandomRed, etRedNumber,
          tvGroupPeopleNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
