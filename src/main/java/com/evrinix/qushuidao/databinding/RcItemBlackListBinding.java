/*
 * Gives typed access to the four child views of the rc_item_black_list layout under a
 * RelativeLayout root. Inflation goes through bind, which checks iv_my_friend_head,
 * tv_friend_name, tv_move_black and view_black_list_line in that order and stops at the first one
 * missing, so a returned binding never holds a null field.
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

public final class RcItemBlackListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMyFriendHead;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvMoveBlack;

  /**
   * Typed as plain View, so a view of any class with the id view_black_list_line passes the
   * lookup.
   */
  @NonNull
  public final View viewBlackListLine;

  private RcItemBlackListBinding(@NonNull RelativeLayout rootView,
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
  public static RcItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Passing false here and calling addView
    // below still attaches the root when asked, while letting parent supply layout params.
    View root = inflater.inflate(R.layout.rc_item_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemBlackListBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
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

      return new RcItemBlackListBinding((RelativeLayout) rootView, ivMyFriendHead, tvFriendName,
          tvMoveBlack, viewBlackListLine);
    }
    // getResourceName turns the int id into its full package:type/entry name. When tv_move_black
    // is the first view absent, the message reads Missing required view with ID: followed by that
    // package-qualified id/tv_move_black name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
