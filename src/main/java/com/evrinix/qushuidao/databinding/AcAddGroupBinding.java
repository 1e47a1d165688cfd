/*
 * Wraps the ac_add_group layout, exposing its header ImageView and three TextViews under a
 * LinearLayout root. Its lookups use the same ids and field names as the add-friend binding, yet
 * they run against this layout's own tree, so only this layout has to hold those ids. Inflating
 * leads to bind, which checks each id in order and throws a NullPointerException naming the first
 * one absent. Otherwise it returns an instance whose fields are all set.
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

public final class AcAddGroupBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind, typed as LinearLayout by the cast there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvAddFriendSubmit;

  @NonNull
  public final TextView tvFriendCodeId;

  @NonNull
  public final TextView tvFriendName;

  private AcAddGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader,
      @NonNull TextView tvAddFriendSubmit, @NonNull TextView tvFriendCodeId,
      @NonNull TextView tvFriendName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvAddFriendSubmit = tvAddFriendSubmit;
    this.tvFriendCodeId = tvFriendCodeId;
    this.tvFriendName = tvFriendName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root carries no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching, then adding by hand, is the single route for
    // both values of attachToParent.
    View root = inflater.inflate(R.layout.ac_add_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAddGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so at a break the variable already identifies
      // the missing view.
      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_submit;
      TextView tvAddFriendSubmit = rootView.findViewById(id);
      if (tvAddFriendSubmit == null) {
        break missingId;
      }

      id = R.id.tv_friend_code_id;
      TextView tvFriendCodeId = rootView.findViewById(id);
      if (tvFriendCodeId == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView tvFriendName = rootView.findViewById(id);
      if (tvFriendName == null) {
        break missingId;
      }

      // The four locals here are all non-null, since every null branch left the block earlier.
      return new AcAddGroupBinding((LinearLayout) rootView, ivHeader, tvAddFriendSubmit,
          tvFriendCodeId, tvFriendName);
    }
    // A failing lookup of tv_friend_name, for example, yields a message ending in the resource
    // name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
