/*
 * Binds the ac_search_group_people_message layout: a RecyclerView, a SmartRefreshLayout and a
 * TextView under a LinearLayout root. bind checks rv_group_message_list, smart_refresh_view and
 * tv_not_date in that order. It returns the holder only when all three are found, and otherwise
 * throws a NullPointerException naming the first absent id.
 */
package com.evrinix.qushuidao.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

public final class AcSearchGroupPeopleMessageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvGroupMessageList;

  public final SmartRefreshLayout smartRefreshView;

  public final TextView tvNotDate;

  private AcSearchGroupPeopleMessageBinding(LinearLayout rootView,
      RecyclerView rvGroupMessageList, SmartRefreshLayout smartRefreshView,
      TextView tvNotDate) {
    this.rootView = rootView;
    this.rvGroupMessageList = rvGroupMessageList;
    this.smartRefreshView = smartRefreshView;
    this.tvNotDate = tvNotDate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AcSearchGroupPeopleMessageBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  public static AcSearchGroupPeopleMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to that
    // parent. addView below then attaches it only on request, and throws if parent is null.
    View root = inflater.inflate(R.layout.ac_search_group_people_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AcSearchGroupPeopleMessageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv_group_message_list;
      RecyclerView rvGroupMessageList = (RecyclerView) rootView.findViewById(id);
      if (rvGroupMessageList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_view;
      SmartRefreshLayout smartRefreshView = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshView == null) {
        break missingId;
      }

      id = R.id.tv_not_date;
      TextView tvNotDate = (TextView) rootView.findViewById(id);
      if (tvNotDate == null) {
        break missingId;
      }

      return new AcSearchGroupPeopleMessageBinding((LinearLayout) rootView, rvGroupMessageList,
          smartRefreshView, tvNotDate);
    }
    // Reached only by a break; id holds the failed lookup's id, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
