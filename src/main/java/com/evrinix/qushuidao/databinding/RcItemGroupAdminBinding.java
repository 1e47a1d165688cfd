/*
 * Exposes the rc_item_group_admin row as typed fields: an image, three TextViews and a divider
 * View under a LinearLayout root. Either inflate overload produces the view tree and passes its
 * root to bind, which looks up the five ids in field order. The binding is created only when every
 * lookup succeeds; otherwise the id that failed first is named in a NullPointerException.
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

public final class RcItemGroupAdminBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the bound view, so a root of another type throws
   * ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyGroupMessageHead;

  @NonNull
  public final TextView tvGroupOwner;

  @NonNull
  public final TextView tvMessageCancel;

  @NonNull
  public final TextView tvMessageTitle;

  /**
   * Declared as View, so the lookup accepts whatever view type has view_message_line.
   */
  @NonNull
  public final View viewMessageLine;

  private RcItemGroupAdminBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMyGroupMessageHead, @NonNull TextView tvGroupOwner,
      @NonNull TextView tvMessageCancel, @NonNull TextView tvMessageTitle,
      @NonNull View viewMessageLine) {
    this.rootView = rootView;
    this.ivMyGroupMessageHead = ivMyGroupMessageHead;
    this.tvGroupOwner = tvGroupOwner;
    this.tvMessageCancel = tvMessageCancel;
    this.tvMessageTitle = tvMessageTitle;
    this.viewMessageLine = viewMessageLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemGroupAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row with no parent to size it against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemGroupAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps root as the row itself; attachToParent true then adds it
    // by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_group_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemGroupAdminBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Five lookups in field order; e.g. if only tv_message_title is missing, the first three
      // succeed and the fourth leaves the block with id set to tv_message_title.
      id = R.id.iv_my_group_message_head;
      ImageView ivMyGroupMessageHead = rootView.findViewById(id);
      if (ivMyGroupMessageHead == null) {
        break missingId;
      }

      id = R.id.tv_group_owner;
      TextView tvGroupOwner = rootView.findViewById(id);
      if (tvGroupOwner == null) {
        break missingId;
      }

      id = R.id.tv_message_cancel;
      TextView tvMessageCancel = rootView.findViewById(id);
      if (tvMessageCancel == null) {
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

      // Every field here has passed a null check, which matches the NonNull annotations.
      return new RcItemGroupAdminBinding((LinearLayout) rootView, ivMyGroupMessageHead,
          tvGroupOwner, tvMessageCancel, tvMessageTitle, viewMessageLine);
    }
    // The resource name of the last id tried is the one that failed, since id is set just before
    // each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
