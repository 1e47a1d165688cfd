/*
 * Binds the rc_item_my_group_message row to typed fields: an image, three TextViews and a divider
 * View under a LinearLayout root. The inflate overloads create the view tree and pass its root to
 * bind, which checks the five ids one at a time in field order. bind returns a complete binding
 * only when all five are found; otherwise it throws a NullPointerException naming the first id
 * that failed. It resolves iv_my_group_message_head, tv_message_title and view_message_line, the
 * same ids the group-admin binding uses.
 */
package com.evrinix.qushuidao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinix.qushuidao.R;

public final class RcItemMyGroupMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyGroupMessageHead;

  @NonNull
  public final TextView tvGroupManager;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  /**
   * Declared as View, so the lookup works for any view class with view_message_line.
   */
  @NonNull
  public final View viewMessageLine;

  private RcItemMyGroupMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMyGroupMessageHead, @NonNull TextView tvGroupManager,
      @NonNull TextView tvMessageTime, @NonNull TextView tvMessageTitle,
      @NonNull View viewMessageLine) {
    this.rootView = rootView;
    this.ivMyGroupMessageHead = ivMyGroupMessageHead;
    this.tvGroupManager = tvGroupManager;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
    this.viewMessageLine = viewMessageLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemMyGroupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row without a parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMyGroupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below needs it non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rc_item_my_group_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemMyGroupMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Field order decides the error: with tv_message_time and view_message_line both absent, the
      // block stops at tv_message_time and that is the id reported.
      id = R.id.iv_my_group_message_head;
      ImageView ivMyGroupMessageHead = rootView.findViewById(id);
      if (ivMyGroupMessageHead == null) {
        break missingId;
      }

      id = R.id.tv_group_manager;
      TextView tvGroupManager = rootView.findViewById(id);
      if (tvGroupManager == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = rootView.findViewById(id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = rootView.findViewById(id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.view_message_line;
      View viewMessageLine = rootView.findViewById(id);
      if (viewMessageLine == null) {
        break missingId;
      }

      // All five views have passed their null checks, which matches the NonNull fields.
      return new RcItemMyGroupMessageBinding((LinearLayout) rootView, ivMyGroupMessageHead,
          tvGroupManager, tvMessageTime, tvMessageTitle, viewMessageLine);
    }
    // id is set before each lookup, so it still holds the id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
