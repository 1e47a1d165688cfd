/*
 * Typed access to the rc_item_group_people_jj row: an ImageView and a TextView found by id under a
 * LinearLayout root. inflate builds the tree and calls bind, which checks each view in turn and
 * either returns a complete binding or throws a NullPointerException that names the first absent
 * id.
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

public final class RcItemGroupPeopleJjBinding implements ViewBinding {
  /**
   * Also returned by getRoot; bind's cast means the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupPeopleJj;

  @NonNull
  public final TextView tvGroupPeopleSet;

  private RcItemGroupPeopleJjBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupPeopleJj, @NonNull TextView tvGroupPeopleSet) {
    this.rootView = rootView;
    this.ivGroupPeopleJj = ivGroupPeopleJj;
    this.tvGroupPeopleSet = tvGroupPeopleSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemGroupPeopleJjBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemGroupPeopleJjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; attaching happens afterwards with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_group_people_jj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemGroupPeopleJjBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With both views missing, the block is left here and iv_group_people_jj is the id reported.
      id = R.id.iv_group_people_jj;
      ImageView ivGroupPeopleJj = rootView.findViewById(id);
      if (ivGroupPeopleJj == null) {
        break missingId;
      }

      id = R.id.tv_group_people_set;
      TextView tvGroupPeopleSet = rootView.findViewById(id);
      if (tvGroupPeopleSet == null) {
        break missingId;
      }

      // Both fields have passed their null checks by this point.
      return new RcItemGroupPeopleJjBinding((LinearLayout) rootView, ivGroupPeopleJj,
          tvGroupPeopleSet);
    }
    // getResourceName gives the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
