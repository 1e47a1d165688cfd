/*
 * Wraps the dialog_pay_list layout, an ImageButton and a RecyclerView under a LinearLayout root.
 * inflate inflates the layout and forwards the tree to bind. bind looks up close, then payWayRv,
 * and builds the holder, or throws naming whichever id is missing first.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.evrinix.qushuidao.R;

public final class DialogPayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager on the
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView payWayRv;

  private DialogPayListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton close,
      @NonNull RecyclerView payWayRv) {
    this.rootView = rootView;
    this.close = close;
    this.payWayRv = payWayRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching. If attachToParent is true it is added
    // afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_pay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.payWayRv;
      RecyclerView payWayRv = rootView.findViewById(id);
      if (payWayRv == null) {
        break missingId;
      }

      // The holder is built only after both lookups succeed, so neither field is ever left null.
      return new DialogPayListBinding((LinearLayout) rootView, close, payWayRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
