/*
 * Wraps an inflated layout whose FrameLayout root holds an ImageView and a ProgressBar. bind
 * resolves both by id and throws with the name of the first one absent.
 */
package com.evrinix.qushuidao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinix.qushuidao.R;

public final class RcItemShowImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a child view: bind assigns the root itself to it, so flRoom and getRoot() return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout flRoom;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar pbTitle;

  private RcItemShowImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoom,
      @NonNull ImageView ivImage, @NonNull ProgressBar pbTitle) {
    this.rootView = rootView;
    this.flRoom = flRoom;
    this.ivImage = ivImage;
    this.pbTitle = pbTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemShowImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing-id check. No id is set here because the root is used
      // directly rather than looked up.
      FrameLayout flRoom = (FrameLayout) rootView;

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pb_title;
      ProgressBar pbTitle = rootView.findViewById(id);
      if (pbTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as flRoom.
      return new RcItemShowImageBinding((FrameLayout) rootView, flRoom, ivImage, pbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
