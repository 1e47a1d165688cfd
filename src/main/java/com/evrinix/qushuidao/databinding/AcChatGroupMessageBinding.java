/*
 * Binds the ac_chat_group_message layout: a LinearLayout root holding a LinearLayout, a
 * MarqueeTextView, a RecyclerView, a SmartRefreshLayout, a TextView and an included section. bind
 * resolves the views in a fixed order and wraps the included section with
 * IncludeSendChatGroupMessageBinding.bind. The private constructor takes the results, while
 * inflate only creates the tree and calls bind. When a lookup fails, that view's id appears in the
 * thrown message.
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
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.MarqueeTextView;

public final class AcChatGroupMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as the included section's binding, so callers reach that section's child
   * views through it rather than through this class.
   */
  @NonNull
  public final IncludeSendChatGroupMessageBinding llChatBottom;

  @NonNull
  public final LinearLayout llGroupNotice;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  @NonNull
  public final MarqueeTextView tvGroupNotice;

  @NonNull
  public final TextView tvNowMessage;

  private AcChatGroupMessageBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeSendChatGroupMessageBinding llChatBottom,
      @NonNull LinearLayout llGroupNotice, @NonNull RecyclerView rvChatList,
      @NonNull SmartRefreshLayout smartRefreshView, @NonNull MarqueeTextView tvGroupNotice,
      @NonNull TextView tvNowMessage) {
    this.rootView = rootView;
    this.llChatBottom = llChatBottom;
    this.llGroupNotice = llGroupNotice;
    this.rvChatList = rvChatList;
    this.smartRefreshView = smartRefreshView;
    this.tvGroupNotice = tvGroupNotice;
    this.tvNowMessage = tvNowMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcChatGroupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout parameters are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcChatGroupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_chat_group_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcChatGroupMessageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_chat_bottom;
      // The view is looked up as a plain View because only its existence is checked here; typed
      // access comes from the binding made on the next line.
      View llChatBottom = rootView.findViewById(id);
      if (llChatBottom == null) {
        break missingId;
      }
      // This call runs before the remaining lookups, so a failure inside the nested bind surfaces
      // before ll_group_notice and the later views are checked.
      IncludeSendChatGroupMessageBinding binding_llChatBottom = IncludeSendChatGroupMessageBinding.bind(llChatBottom);

      id = R.id.ll_group_notice;
      LinearLayout llGroupNotice = rootView.findViewById(id);
      if (llGroupNotice == null) {
        break missingId;
      }

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = rootView.findViewById(id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_view;
      SmartRefreshLayout smartRefreshView = rootView.findViewById(id);
      if (smartRefreshView == null) {
        break missingId;
      }

      id = R.id.tv_group_notice;
      MarqueeTextView tvGroupNotice = rootView.findViewById(id);
      if (tvGroupNotice == null) {
        break missingId;
      }

      id = R.id.tv_now_message;
      TextView tvNowMessage = rootView.findViewById(id);
      if (tvNowMessage == null) {
        break missingId;
      }

      // The argument order must match the constructor: the root, then the included binding, then
      // the views in the order they were looked up.
      return new AcChatGroupMessageBinding((LinearLayout) rootView, binding_llChatBottom,
          llGroupNotice, rvChatList, smartRefreshView, tvGroupNotice, tvNowMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
