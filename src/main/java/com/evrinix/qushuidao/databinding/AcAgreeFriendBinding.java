/*
 * Binds the ac_agree_friend layout, exposing the friend's head image and four TextViews under a
 * LinearLayout root. Construction goes inflate, then bind, then the private constructor, and bind
 * is also usable on an existing tree. bind checks five ids in order and stops at the first missing
 * one, throwing a NullPointerException that carries that id's resource name. Every field of a
 * returned instance is therefore set.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcAgreeFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First lookup in bind; its absence is reported before any of the four TextViews are searched.
   */
  @NonNull
  public final ImageView ivFriendHead;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvApplyDesc;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvSource;

  private AcAgreeFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFriendHead,
      @NonNull TextView tvAgree, @NonNull TextView tvApplyDesc, @NonNull TextView tvFriendName,
      @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.ivFriendHead = ivFriendHead;
    this.tvAgree = tvAgree;
    this.tvApplyDesc = tvApplyDesc;
    this.tvFriendName = tvFriendName;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAgreeFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is never attached by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAgreeFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only by hand below, after inflation with attachToRoot false.
    View root = inflater.inflate(R.layout.ac_agree_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAgreeFriendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_friend_head;
      ImageView ivFriendHead = rootView.findViewById(id);
      if (ivFriendHead == null) {
        break missingId;
      }

      // tv_agree is searched only within rootView, so another layout using the same id has no
      // effect here.
      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_apply_desc;
      TextView tvApplyDesc = rootView.findViewById(id);
      if (tvApplyDesc == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView tvFriendName = rootView.findViewById(id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      // A root of a type other than LinearLayout throws ClassCastException here even though all
      // lookups passed.
      return new AcAgreeFriendBinding((LinearLayout) rootView, ivFriendHead, tvAgree, tvApplyDesc,
          tvFriendName, tvSource);
    }
    // With tv_source alone missing, all four earlier lookups succeed and the message names
    // tv_source.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
