/*
 * Builds a typed holder for the views of the dialog_open_red layout. inflate turns the layout into
 * a view tree with a LinearLayout at its top and hands it to bind. bind looks up three ImageViews
 * and three TextViews by id and passes them to the private constructor. Callers then read the
 * public fields instead of calling findViewById again, and getRoot returns the top view for use as
 * dialog content.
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

public final class DialogOpenRedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseRed;

  @NonNull
  public final ImageView ivOpenRed;

  @NonNull
  public final ImageView ivRedHead;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvRedContent;

  @NonNull
  public final TextView tvRedName;

  private DialogOpenRedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseRed,
      @NonNull ImageView ivOpenRed, @NonNull ImageView ivRedHead, @NonNull TextView tvDetails,
      @NonNull TextView tvRedContent, @NonNull TextView tvRedName) {
    this.rootView = rootView;
    this.ivCloseRed = ivCloseRed;
    this.ivOpenRed = ivOpenRed;
    this.ivRedHead = ivRedHead;
    this.tvDetails = tvDetails;
    this.tvRedContent = tvRedContent;
    this.tvRedName = tvRedName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against a container
   * and the root is not attached anywhere.
   */
  @NonNull
  public static DialogOpenRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but a non-null parent still supplies layout
    // params for the root. Attaching is done by hand below, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_open_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenRedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the last id tried, so a break leaves it naming the view that was not found.
    // For example, if iv_close_red is found but iv_open_red is not, the message names iv_open_red
    // and the later ids are never checked.
    missingId: {
      id = R.id.iv_close_red;
      ImageView ivCloseRed = rootView.findViewById(id);
      if (ivCloseRed == null) {
        break missingId;
      }

      id = R.id.iv_open_red;
      ImageView ivOpenRed = rootView.findViewById(id);
      if (ivOpenRed == null) {
        break missingId;
      }

      id = R.id.iv_red_head;
      ImageView ivRedHead = rootView.findViewById(id);
      if (ivRedHead == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_red_content;
      TextView tvRedContent = rootView.findViewById(id);
      if (tvRedContent == null) {
        break missingId;
      }

      id = R.id.tv_red_name;
      TextView tvRedName = rootView.findViewById(id);
      if (tvRedName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view of the bound tree is not a
      // LinearLayout.
      return new DialogOpenRedBinding((LinearLayout) rootView, ivCloseRed, ivOpenRed, ivRedHead,
          tvDetails, tvRedContent, tvRedName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
