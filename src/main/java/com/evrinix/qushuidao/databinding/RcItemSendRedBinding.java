/*
 * Binds the eight named child views of a layout whose root is a RelativeLayout, so code reaches
 * them through final fields instead of repeated id lookups. inflate creates the tree and hands it
 * to bind. bind resolves the children in a fixed order and throws on the first one that is
 * missing; otherwise it builds the binding through the private constructor.
 */
package com.evrinix.qushuidao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinix.qushuidao.R;

public final class RcItemSendRedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChatSendHead;

  @NonNull
  public final RelativeLayout rlRedBg;

  @NonNull
  public final TextView tvMoneyContent;

  @NonNull
  public final TextView tvSendGroupManager;

  @NonNull
  public final TextView tvSendGroupName;

  @NonNull
  public final TextView tvSendRedMoney;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvZsRedDetails;

  /**
   * Private, so every instance comes from bind with all eight views already resolved to non-null.
   */
  private RcItemSendRedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChatSendHead,
      @NonNull RelativeLayout rlRedBg, @NonNull TextView tvMoneyContent,
      @NonNull TextView tvSendGroupManager, @NonNull TextView tvSendGroupName,
      @NonNull TextView tvSendRedMoney, @NonNull TextView tvSendTime,
      @NonNull TextView tvZsRedDetails) {
    this.rootView = rootView;
    this.ivChatSendHead = ivChatSendHead;
    this.rlRedBg = rlRedBg;
    this.tvMoneyContent = tvMoneyContent;
    this.tvSendGroupManager = tvSendGroupManager;
    this.tvSendGroupName = tvSendGroupName;
    this.tvSendRedMoney = tvSendRedMoney;
    this.tvSendTime = tvSendTime;
    this.tvZsRedDetails = tvZsRedDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemSendRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemSendRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the new view. parent only supplies layout
    // params here. Attaching, when requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_send_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemSendRedBinding bind(@NonNull View rootView) {
    int id;
    // If tv_send_group_name is absent, the lookups for iv_chat_send_head through
    // tv_send_group_manager succeed. id is left at R.id.tv_send_group_name when the break runs,
    // and the exception names that id.
    missingId: {
      id = R.id.iv_chat_send_head;
      ImageView ivChatSendHead = rootView.findViewById(id);
      if (ivChatSendHead == null) {
        break missingId;
      }

      id = R.id.rl_red_bg;
      RelativeLayout rlRedBg = rootView.findViewById(id);
      if (rlRedBg == null) {
        break missingId;
      }

      id = R.id.tv_money_content;
      TextView tvMoneyContent = rootView.findViewById(id);
      if (tvMoneyContent == null) {
        break missingId;
      }

      id = R.id.tv_send_group_manager;
      TextView tvSendGroupManager = rootView.findViewById(id);
      if (tvSendGroupManager == null) {
        break missingId;
      }

      id = R.id.tv_send_group_name;
      TextView tvSendGroupName = rootView.findViewById(id);
      if (tvSendGroupName == null) {
        break missingId;
      }

      id = R.id.tv_send_red_money;
      TextView tvSendRedMoney = rootView.findViewById(id);
      if (tvSendRedMoney == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = rootView.findViewById(id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_zs_red_details;
      TextView tvZsRedDetails = rootView.findViewById(id);
      if (tvZsRedDetails == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only check on the root's own type, and it runs only after
      // every child lookup has passed.
      return new RcItemSendRedBinding((RelativeLayout) rootView, ivChatSendHead, rlRedBg,
          tvMoneyContent, tvSendGroupManager, tvSendGroupName, tvSendRedMoney, tvSendTime,
          tvZsRedDetails);
    }
    // Reached only through a break. It converts the last id attempted into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
