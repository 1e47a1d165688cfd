/*
 * Holds the views of the dialog_choose_deal layout: a LinearLayout root with a RecyclerView, a
 * divider View and a cancel TextView. The inflate overloads inflate the layout, optionally add it
 * to a parent, and call bind, which resolves the three ids in order and throws on the first one
 * absent.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class DialogChooseDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chooseRv;

  /**
   * Typed as plain View, so any view class found under divideView is accepted without a
   * ClassCastException.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final TextView tvCancel;

  private DialogChooseDealBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chooseRv, @NonNull View divideView, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.chooseRv = chooseRv;
    this.divideView = divideView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root LayoutParams from parent but leaves
    // attaching to addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_choose_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDealBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id held in `id`.
    int id;
    // The id is recorded before each search, so the message after the block names the exact view
    // that failed, checked in the order chooseRv, divideView, tv_cancel.
    missingId: {
      id = R.id.chooseRv;
      RecyclerView chooseRv = rootView.findViewById(id);
      if (chooseRv == null) {
        break missingId;
      }

      id = R.id.divideView;
      // divideView is also an id used by DialogCrashOutBinding; findViewById searches only under
      // this root, so the shared id does not cross layouts.
      View divideView = rootView.findViewById(id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root cast is the last step; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogChooseDealBinding((LinearLayout) rootView, chooseRv, divideView, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
