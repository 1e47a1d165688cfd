/*
 * Binds the rc_item_feedback_list row, whose root is a RelativeLayout, to an avatar image, two
 * TextViews and a divider View. inflate builds the tree and delegates to bind, which resolves the
 * four ids in field order and builds the binding only when all of them are present. The first
 * absent id stops the lookups and is reported by name in a NullPointerException.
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

public final class RcItemFeedbackListBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so this binding fits only a layout whose root has that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMyFriendHead;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvMoveBlack;

  /**
   * Typed as plain View, so any view class carrying view_black_list_line passes the lookup without
   * a cast failure.
   */
  @NonNull
  public final View viewBlackListLine;

  private RcItemFeedbackListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMyFriendHead, @NonNull TextView tvFriendName,
      @NonNull TextView tvMoveBlack, @NonNull View viewBlackListLine) {
    this.rootView = rootView;
    this.ivMyFriendHead = ivMyFriendHead;
    this.tvFriendName = tvFriendName;
    this.tvMoveBlack = tvMoveBlack;
    this.viewBlackListLine = viewBlackListLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so it is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create layout params; attaching is done by the addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.rc_item_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemFeedbackListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error: with both tv_move_black and view_black_list_line missing, the
      // block is left at tv_move_black and only that id is reported.
      id = R.id.iv_my_friend_head;
      ImageView ivMyFriendHead = rootView.findViewById(id);
      if (ivMyFriendHead == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView tvFriendName = rootView.findViewById(id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_move_black;
      TextView tvMoveBlack = rootView.findViewById(id);
      if (tvMoveBlack == null) {
        break missingId;
      }

      id = R.id.view_black_list_line;
      View viewBlackListLine = rootView.findViewById(id);
      if (viewBlackListLine == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null views.
      return new RcItemFeedbackListBinding((RelativeLayout) rootView, ivMyFriendHead, tvFriendName,
          tvMoveBlack, viewBlackListLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
