/*
 * Holds typed references to the views of the rc_item_new_friend layout: a head image, three text
 * views and a separator view, all under a RelativeLayout root. Both inflate methods create the
 * view tree and end in bind, and bind can also be given a tree that was inflated elsewhere. bind
 * looks up every child by ID and throws if any is absent, so a constructed instance never holds a
 * null field.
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

public final class RcItemNewFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMyFriendHead;

  @NonNull
  public final TextView tvNewFriendDetails;

  @NonNull
  public final TextView tvNewFriendName;

  @NonNull
  public final TextView tvNewFriendStatus;

  @NonNull
  public final View viewNewFriendLine;

  private RcItemNewFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMyFriendHead, @NonNull TextView tvNewFriendDetails,
      @NonNull TextView tvNewFriendName, @NonNull TextView tvNewFriendStatus,
      @NonNull View viewNewFriendLine) {
    this.rootView = rootView;
    this.ivMyFriendHead = ivMyFriendHead;
    this.tvNewFriendDetails = tvNewFriendDetails;
    this.tvNewFriendName = tvNewFriendName;
    this.tvNewFriendStatus = tvNewFriendStatus;
    this.viewNewFriendLine = viewNewFriendLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout
    // parameters, and the add below runs only when attachToParent is true; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.rc_item_new_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemNewFriendBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it still holds the first ID not found;
    // e.g. if tv_new_friend_status is absent, the three earlier lookups succeed and the exception
    // names tv_new_friend_status.
    missingId: {
      id = R.id.iv_my_friend_head;
      ImageView ivMyFriendHead = (ImageView) rootView.findViewById(id);
      if (ivMyFriendHead == null) {
        break missingId;
      }

      id = R.id.tv_new_friend_details;
      TextView tvNewFriendDetails = (TextView) rootView.findViewById(id);
      if (tvNewFriendDetails == null) {
        break missingId;
      }

      id = R.id.tv_new_friend_name;
      TextView tvNewFriendName = (TextView) rootView.findViewById(id);
      if (tvNewFriendName == null) {
        break missingId;
      }

      id = R.id.tv_new_friend_status;
      TextView tvNewFriendStatus = (TextView) rootView.findViewById(id);
      if (tvNewFriendStatus == null) {
        break missingId;
      }

      id = R.id.view_new_friend_line;
      View viewNewFriendLine = rootView.findViewById(id);
      if (viewNewFriendLine == null) {
        break missingId;
      }

      return new RcItemNewFriendBinding((RelativeLayout) rootView, ivMyFriendHead,
          tvNewFriendDetails, tvNewFriendName, tvNewFriendStatus, viewNewFriendLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
