/*
 * Binds a layout made of a FrameLayout root and one price TextView. bind checks for the price view
 * and keeps the root under a second field name.
 */
package com.evrinix.qushuidao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinix.qushuidao.R;

public final class RcItemTopUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView price;

  /**
   * Not a child: bind stores the root itself here, so root and getRoot() return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  private RcItemTopUpBinding(@NonNull FrameLayout rootView, @NonNull TextView price,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.price = price;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemTopUpBinding bind(@NonNull View rootView) {
    // With only one child to find, the missing-view path sits inline rather than behind a labeled
    // block. The id passed to getResourceName is the same R.id.price.
    TextView price = rootView.findViewById(R.id.price);
    if (price == null) {
      String missingId = rootView.getResources().getResourceName(R.id.price);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast follows the price check, so a missing price is reported before a wrong root type
    // would raise ClassCastException.
    FrameLayout root = (FrameLayout) rootView;

    return new RcItemTopUpBinding((FrameLayout) rootView, price, root);
  }
}
