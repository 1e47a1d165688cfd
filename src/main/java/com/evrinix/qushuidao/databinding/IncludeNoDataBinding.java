/*
 * Binds the include_no_data layout: a LinearLayout root with an ImageView, iv_no_image, and a
 * TextView, tv_no_data. After inflate, bind looks up both in that order and either stores them in
 * final fields or throws with the name of the first one absent.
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

public final class IncludeNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoImage;

  @NonNull
  public final TextView tvNoData;

  private IncludeNoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoImage,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoImage = ivNoImage;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.include_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If iv_no_image is found but tv_no_data is not, id has already moved to tv_no_data when the
    // break runs, so that is the name reported.
    missingId: {
      id = R.id.iv_no_image;
      ImageView ivNoImage = rootView.findViewById(id);
      if (ivNoImage == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new IncludeNoDataBinding((LinearLayout) rootView, ivNoImage, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
