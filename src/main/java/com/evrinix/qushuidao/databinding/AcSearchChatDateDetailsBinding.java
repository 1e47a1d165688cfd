/*
 * Binds the ac_search_chat_date_details layout: a RecyclerView and a SmartRefreshLayout under a
 * LinearLayout root. bind looks up rv_chat_list and then smart_refresh_view, stopping at the first
 * that is absent and reporting its resource name in a NullPointerException. Only when both exist
 * does it call the private constructor.
 */
package com.evrinix.qushuidao.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

public final class AcSearchChatDateDetailsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvChatList;

  public final SmartRefreshLayout smartRefreshView;

  private AcSearchChatDateDetailsBinding(LinearLayout rootView,
      RecyclerView rvChatList, SmartRefreshLayout smartRefreshView) {
    this.rootView = rootView;
    this.rvChatList = rvChatList;
    this.smartRefreshView = smartRefreshView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AcSearchChatDateDetailsBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is neither given parent layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  public static AcSearchChatDateDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_search_chat_date_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets each failed check jump to one shared error path instead of repeating
   * the throw.
   */
  public static AcSearchChatDateDetailsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv_chat_list;
      RecyclerView rvChatList = (RecyclerView) rootView.findViewById(id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_view;
      SmartRefreshLayout smartRefreshView = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshView == null) {
        break missingId;
      }

      // The root cast happens only after both lookups pass, so a missing id is reported before a
      // wrong root type.
      return new AcSearchChatDateDetailsBinding((LinearLayout) rootView, rvChatList,
          smartRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
