/*
 * Binds the rc_item_my_group_message_num row, a LinearLayout root with one TextView found by id.
 * inflate builds the tree and calls bind, which returns the binding if tv_my_group_number exists
 * and otherwise throws a NullPointerException naming that id.
 */
package com.evrinix.qushuidao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinix.qushuidao.R;

public final class RcItemMyGroupMessageNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the root by findViewById, which also matches the root itself if it carries
   * this id.
   */
  @NonNull
  public final TextView tvMyGroupNumber;

  private RcItemMyGroupMessageNumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMyGroupNumber) {
    this.rootView = rootView;
    this.tvMyGroupNumber = tvMyGroupNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemMyGroupMessageNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMyGroupMessageNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView rather than inflate, so root is the row; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_my_group_message_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemMyGroupMessageNumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The only lookup, so this is the only id a failure can report.
      id = R.id.tv_my_group_number;
      TextView tvMyGroupNumber = rootView.findViewById(id);
      if (tvMyGroupNumber == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new RcItemMyGroupMessageNumBinding((LinearLayout) rootView, tvMyGroupNumber);
    }
    // getResourceName yields the full package:type/entry name of tv_my_group_number for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
