/*
 * Binds a page layout to typed fields: a zoomable PhotoView image, a progress bar and a save-image
 * button. The inflate overloads create R.layout.vp_item_image, attach it only on request, and hand
 * the root to bind. bind resolves the three children in order and builds the binding with the root
 * cast to FrameLayout. The first missing child ends binding with a NullPointerException naming its
 * id.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.evrinix.qushuidao.R;

import uk.co.senab.photoview.PhotoView;

public final class VpItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSaveImage;

  @NonNull
  public final ProgressBar pbTitle;

  @NonNull
  public final PhotoView pvImage;

  private VpItemImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSaveImage,
      @NonNull ProgressBar pbTitle, @NonNull PhotoView pvImage) {
    this.rootView = rootView;
    this.ivSaveImage = ivSaveImage;
    this.pbTitle = pbTitle;
    this.pvImage = pvImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so root is the inflated view itself. addView then
    // attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vp_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpItemImageBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_save_image;
      ImageView ivSaveImage = rootView.findViewById(R.id.iv_save_image);
      if (ivSaveImage == null) {
        break missingId;
      }

      id = R.id.pb_title;
      ProgressBar pbTitle = rootView.findViewById(R.id.pb_title);
      if (pbTitle == null) {
        break missingId;
      }

      id = R.id.pv_image;
      // The generic findViewById result is assigned to PhotoView, so the view with this id must be
      // that type or a ClassCastException is thrown.
      PhotoView pvImage = rootView.findViewById(R.id.pv_image);
      if (pvImage == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout for this cast to succeed.
      return new VpItemImageBinding((FrameLayout) rootView, ivSaveImage, pbTitle, pvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
