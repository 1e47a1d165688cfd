/*
 * Gives typed access to the header image, the submit label and two name/code text views of the
 * ac_add_friend layout, with a LinearLayout as root. Building goes inflate, then bind, then the
 * private constructor; bind alone serves a tree that already exists. Each required id is searched
 * with findViewById, and a null result aborts with a NullPointerException that names the id. A
 * binding is therefore either complete or not created.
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

public final class AcAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so its absence is reported ahead of any other missing view.
   */
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvAddFriendSubmit;

  @NonNull
  public final TextView tvFriendCodeId;

  @NonNull
  public final TextView tvFriendName;

  private AcAddFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader,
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
  public static AcAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attach, returning a root with no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; attaching, when requested, happens through
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static AcAddFriendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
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
      // findViewById searches the root and its descendants, so a matching id anywhere in the tree
      // satisfies this check.
      TextView tvFriendCodeId = rootView.findViewById(id);
      if (tvFriendCodeId == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView tvFriendName = rootView.findViewById(id);
      if (tvFriendName == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; the root is cast, so a non-LinearLayout root
      // throws ClassCastException here.
      return new AcAddFriendBinding((LinearLayout) rootView, ivHeader, tvAddFriendSubmit,
          tvFriendCodeId, tvFriendName);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
