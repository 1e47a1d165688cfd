/*
 * Wraps the ac_search_chat_date layout, giving typed access to the CalendarView class imported
 * from com.evrinix.qushuidao.weight, two ImageViews and a TextView. Construction runs inflate,
 * then bind, then the private constructor. bind checks the four ids in declaration order and
 * throws on the first one missing, so a layout lacking both iv_next and iv_pre reports iv_next.
 */
package com.evrinix.qushuidao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.weight.CalendarView;

public final class AcSearchChatDateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CalendarView cvDate;

  public final ImageView ivNext;

  public final ImageView ivPre;

  public final TextView tvMonth;

  private AcSearchChatDateBinding(LinearLayout rootView, CalendarView cvDate,
      ImageView ivNext, ImageView ivPre, TextView tvMonth) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.tvMonth = tvMonth;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AcSearchChatDateBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static AcSearchChatDateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and joins parent only through the explicit addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_search_chat_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AcSearchChatDateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cv_date;
      // findViewById searches rootView and all its descendants. The cast assumes the view with
      // this id is that CalendarView class, and any other type throws ClassCastException.
      CalendarView cvDate = (CalendarView) rootView.findViewById(id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = (ImageView) rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = (ImageView) rootView.findViewById(id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = (TextView) rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      return new AcSearchChatDateBinding((LinearLayout) rootView, cvDate, ivNext, ivPre, tvMonth);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
