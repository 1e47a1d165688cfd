/*
 * Binds the rc_item_group_people row: bind finds two ImageViews and two TextViews under a
 * LinearLayout root, and the inflate overloads create that root from the layout first. A missing
 * id stops the lookups and raises a NullPointerException naming it, so callers never receive a
 * binding with a null field.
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

public final class RcItemGroupPeopleBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout; a differently typed root fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupPeopleHead;

  /**
   * Must be an ImageView in the layout, because the lookup result is assigned to that type.
   */
  @NonNull
  public final ImageView ivMeble;

  @NonNull
  public final TextView tvGroupManager;

  @NonNull
  public final TextView tvGroupPeopleName;

  private RcItemGroupPeopleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupPeopleHead, @NonNull ImageView ivMeble,
      @NonNull TextView tvGroupManager, @NonNull TextView tvGroupPeopleName) {
    this.rootView = rootView;
    this.ivGroupPeopleHead = ivGroupPeopleHead;
    this.ivMeble = ivMeble;
    this.tvGroupManager = tvGroupManager;
    this.tvGroupPeopleName = tvGroupPeopleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemGroupPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is not attached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemGroupPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated row, not parent, because attachToRoot is false; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.rc_item_group_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemGroupPeopleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Four lookups in field order; if iv_meble and tv_group_manager are both missing, the
      // message names iv_meble.
      id = R.id.iv_group_people_head;
      ImageView ivGroupPeopleHead = rootView.findViewById(id);
      if (ivGroupPeopleHead == null) {
        break missingId;
      }

      id = R.id.iv_meble;
      ImageView ivMeble = rootView.findViewById(id);
      if (ivMeble == null) {
        break missingId;
      }

      id = R.id.tv_group_manager;
      TextView tvGroupManager = rootView.findViewById(id);
      if (tvGroupManager == null) {
        break missingId;
      }

      id = R.id.tv_group_people_name;
      TextView tvGroupPeopleName = rootView.findViewById(id);
      if (tvGroupPeopleName == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null views.
      return new RcItemGroupPeopleBinding((LinearLayout) rootView, ivGroupPeopleHead, ivMeble,
          tvGroupManager, tvGroupPeopleName);
    }
    // id still holds the failing lookup's id when the block is left, so the message names the
    // right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
