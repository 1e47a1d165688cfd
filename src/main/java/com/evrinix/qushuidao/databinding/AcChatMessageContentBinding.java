/*
 * Binds the ac_chat_message_content layout, a LinearLayout root with a RecyclerView and a
 * SmartRefreshLayout. Both inflate forms lead into bind, which checks rv_chat_list and then
 * smart_refresh_view, and builds the instance only if both exist.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

public final class AcChatMessageContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  private AcChatMessageContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChatList, @NonNull SmartRefreshLayout smartRefreshView) {
    this.rootView = rootView;
    this.rvChatList = rvChatList;
    this.smartRefreshView = smartRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcChatMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcChatMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached. Attaching, if requested, is a separate addView on
    // the given parent, which must then be non-null.
    View root = inflater.inflate(R.layout.ac_chat_message_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcChatMessageContentBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_chat_list;
      RecyclerView rvChatList = rootView.findViewById(id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_view;
      // This lookup is reached only after rv_chat_list was found, so if both views are missing the
      // exception names rv_chat_list.
      SmartRefreshLayout smartRefreshView = rootView.findViewById(id);
      if (smartRefreshView == null) {
        break missingId;
      }

      // The root, cast to LinearLayout, and the two found views go to the private constructor,
      // which is the only place the fields are assigned.
      return new AcChatMessageContentBinding((LinearLayout) rootView, rvChatList, smartRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
