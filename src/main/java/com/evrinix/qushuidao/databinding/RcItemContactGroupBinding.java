/*
 * Gives typed access to the five child views of the rc_item_contact_group layout under a
 * LinearLayout root: three ImageViews, a RelativeLayout and a TextView. bind looks them up in the
 * order iv_check, iv_check_tick, iv_head, rl_check, tv_contact_name and returns a binding only
 * when each one is found. iv_head and tv_contact_name use the same ids as in the rc_item_contact
 * layout, while this layout adds the check views.
 */
package com.evrinix.qushuidao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinix.qushuidao.R;

public final class RcItemContactGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCheckTick;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed as RelativeLayout, so the view with id rl_check must be that class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final TextView tvContactName;

  private RcItemContactGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivCheckTick, @NonNull ImageView ivHead,
      @NonNull RelativeLayout rlCheck, @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivCheckTick = ivCheckTick;
    this.ivHead = ivHead;
    this.rlCheck = rlCheck;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemContactGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemContactGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but the inflater does not attach to it. The addView below
    // attaches only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_contact_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemContactGroupBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Example: if iv_check_tick is missing, the break comes at the second check, and the message
    // names iv_check_tick even if later views are missing too.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_check_tick;
      ImageView ivCheckTick = rootView.findViewById(id);
      if (ivCheckTick == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rl_check;
      RelativeLayout rlCheck = rootView.findViewById(id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      return new RcItemContactGroupBinding((LinearLayout) rootView, ivCheck, ivCheckTick, ivHead,
          rlCheck, tvContactName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
