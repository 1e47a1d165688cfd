/*
 * Gives typed access to the ImageView iv_time_one and the TextView tv_time inside the
 * rc_item_choose_group_time layout, rooted at a LinearLayout. Both inflate overloads end in bind,
 * which looks up the image first and the text second.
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

public final class RcItemChooseGroupTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTimeOne;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes views that bind has already found; nothing here checks them again.
   */
  private RcItemChooseGroupTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTimeOne, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivTimeOne = ivTimeOne;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, which leaves the root without parent
   * layout params.
   */
  @NonNull
  public static RcItemChooseGroupTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemChooseGroupTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_choose_group_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemChooseGroupTimeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // If both views are missing, only iv_time_one is reported, because the first failed lookup
    // breaks out before tv_time is tried.
    missingId: {
      id = R.id.iv_time_one;
      ImageView ivTimeOne = rootView.findViewById(id);
      if (ivTimeOne == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new RcItemChooseGroupTimeBinding((LinearLayout) rootView, ivTimeOne, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
