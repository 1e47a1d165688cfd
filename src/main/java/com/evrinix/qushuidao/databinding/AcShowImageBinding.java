/*
 * Binds the ac_show_image layout, whose FrameLayout root holds a PhotoView and a ProgressBar, to
 * typed fields. The inflate overloads build the tree and pass its root to bind, which finds both
 * children by id, throws naming the first one absent, and otherwise builds the binding through the
 * private constructor.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.evrinix.qushuidao.R;

import uk.co.senab.photoview.PhotoView;

public final class AcShowImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the photoview library's PhotoView, so the layout must declare that class at
   * iv_show_image or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final PhotoView ivShowImage;

  @NonNull
  public final ProgressBar pbTitle;

  private AcShowImageBinding(@NonNull FrameLayout rootView, @NonNull PhotoView ivShowImage,
      @NonNull ProgressBar pbTitle) {
    this.rootView = rootView;
    this.ivShowImage = ivShowImage;
    this.pbTitle = pbTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the call returns the layout root; attaching happens separately
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcShowImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_show_image;
      PhotoView ivShowImage = (PhotoView) rootView.findViewById(id);
      if (ivShowImage == null) {
        break missingId;
      }

      id = R.id.pb_title;
      ProgressBar pbTitle = (ProgressBar) rootView.findViewById(id);
      if (pbTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout.
      return new AcShowImageBinding((FrameLayout) rootView, ivShowImage, pbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
