/*
 * Gives typed access to the eight named child views of a layout rooted in a LinearLayout. Among
 * them are a ConstraintLayout from the support constraint library and the project's LineView.
 * inflate builds the tree and delegates to bind. bind looks up the children in a fixed order and
 * builds the binding only if all are present; otherwise it throws, naming the first id not found.
 */
package com.evrinix.qushuidao.databinding;

import android.support.constraint.ConstraintLayout;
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
import com.evrinix.qushuidao.view.LineView;

public final class RcItemSystemAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as the support-library ConstraintLayout. A view of a different class under this id fails
   * the cast in bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Project view type. The view found under R.id.lineView must be a LineView for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final LineView lineView;

  @NonNull
  public final TextView lookDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private RcItemSystemAddFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout layout, @NonNull LineView lineView, @NonNull TextView lookDetail,
      @NonNull TextView tvName, @NonNull TextView tvSub, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layout = layout;
    this.lineView = lineView;
    this.lookDetail = lookDetail;
    this.tvName = tvName;
    this.tvSub = tvSub;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemSystemAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemSystemAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the result is the layout root itself. The parent, if given, is used
    // only for layout params, and attachment happens through addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.rc_item_system_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemSystemAddFriendBinding bind(@NonNull View rootView) {
    int id;
    // If look_detail is missing, iv_icon, layout and lineView resolve first, id stays at
    // R.id.look_detail, and the error message reports that name.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.lineView;
      LineView lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.look_detail;
      TextView lookDetail = rootView.findViewById(id);
      if (lookDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The LinearLayout cast of the root is checked
      // last.
      return new RcItemSystemAddFriendBinding((LinearLayout) rootView, ivIcon, layout, lineView,
          lookDetail, tvName, tvSub, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
