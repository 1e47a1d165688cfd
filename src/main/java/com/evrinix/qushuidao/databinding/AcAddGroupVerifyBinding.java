/*
 * Binds the ac_add_group_verify layout, whose root is a NestedScrollView, exposing two images, a
 * plain View, five TextViews and the scroll view itself. inflate builds the tree and passes it to
 * bind, which looks up eight children by id in fixed order and throws a NullPointerException
 * naming the first one not found. The scroll view is not looked up. Instead the root is cast and
 * stored twice, once as the private root and once as the public nsvUserInfoRoom field, and a root
 * of any other type fails that cast with ClassCastException.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcAddGroupVerifyBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as nsvUserInfoRoom.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivGroupHead;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as plain View because only its id is required; any view class with R.id.lineView passes
   * the check.
   */
  @NonNull
  public final View lineView;

  /**
   * Public handle to the root scroll view, set from the cast root instead of a findViewById
   * result.
   */
  @NonNull
  public final NestedScrollView nsvUserInfoRoom;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvTip;

  private AcAddGroupVerifyBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivGroupHead, @NonNull ImageView ivIcon, @NonNull View lineView,
      @NonNull NestedScrollView nsvUserInfoRoom, @NonNull TextView tvAgree,
      @NonNull TextView tvGroupName, @NonNull TextView tvName, @NonNull TextView tvRefuse,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivGroupHead = ivGroupHead;
    this.ivIcon = ivIcon;
    this.lineView = lineView;
    this.nsvUserInfoRoom = nsvUserInfoRoom;
    this.tvAgree = tvAgree;
    this.tvGroupName = tvGroupName;
    this.tvName = tvName;
    this.tvRefuse = tvRefuse;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAddGroupVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree; callers that need it in a container must add getRoot themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAddGroupVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored only through the addView below, so a null parent with true fails
    // there.
    View root = inflater.inflate(R.layout.ac_add_group_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAddGroupVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_group_head;
      ImageView ivGroupHead = rootView.findViewById(id);
      if (ivGroupHead == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // No null check is needed since rootView itself is used. This cast throws ClassCastException
      // if the root is not a NestedScrollView, before the remaining five lookups run.
      NestedScrollView nsvUserInfoRoom = (NestedScrollView) rootView;

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Passes the same object as both root and nsvUserInfoRoom; this cast repeats the one above
      // and cannot fail once that one passed.
      return new AcAddGroupVerifyBinding((NestedScrollView) rootView, ivGroupHead, ivIcon, lineView,
          nsvUserInfoRoom, tvAgree, tvGroupName, tvName, tvRefuse, tvTip);
    }
    // The reported id is whichever lookup failed first: with tv_agree and tv_tip both absent, the
    // message names tv_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
