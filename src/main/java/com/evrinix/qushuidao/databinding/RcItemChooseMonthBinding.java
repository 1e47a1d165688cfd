/*
 * Gives typed access to the TextView tv_choose_money and the View view_choose_month_line of the
 * rc_item_choose_month layout, whose root is a LinearLayout. Callers either inflate through one of
 * the inflate methods or wrap an existing root with bind. Either way the result comes from bind,
 * which fails with a NullPointerException naming the first id not found.
 */
package com.evrinix.qushuidao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinix.qushuidao.R;

public final class RcItemChooseMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChooseMoney;

  /**
   * Held as a plain View, so only the id is checked, not the view class.
   */
  @NonNull
  public final View viewChooseMonthLine;

  private RcItemChooseMonthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChooseMoney, @NonNull View viewChooseMonthLine) {
    this.rootView = rootView;
    this.tvChooseMoney = tvChooseMoney;
    this.viewChooseMonthLine = viewChooseMonthLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemChooseMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemChooseMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent for layout params, then added to parent only when
    // attachToParent is true. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_choose_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemChooseMonthBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_choose_money;
      TextView tvChooseMoney = rootView.findViewById(id);
      if (tvChooseMoney == null) {
        break missingId;
      }

      id = R.id.view_choose_month_line;
      View viewChooseMonthLine = rootView.findViewById(id);
      if (viewChooseMonthLine == null) {
        break missingId;
      }

      return new RcItemChooseMonthBinding((LinearLayout) rootView, tvChooseMoney,
          viewChooseMonthLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
