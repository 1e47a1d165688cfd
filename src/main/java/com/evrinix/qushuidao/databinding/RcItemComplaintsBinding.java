/*
 * Gives typed access to the TextView tv_complaints_title and the View view_complaints_line of the
 * rc_item_complaints layout under a LinearLayout root. The inflate overloads build the view tree
 * and bind resolves the two children. Callers then read the two fields rather than searching the
 * tree.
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

public final class RcItemComplaintsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvComplaintsTitle;

  @NonNull
  public final View viewComplaintsLine;

  private RcItemComplaintsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvComplaintsTitle, @NonNull View viewComplaintsLine) {
    this.rootView = rootView;
    this.tvComplaintsTitle = tvComplaintsTitle;
    this.viewComplaintsLine = viewComplaintsLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is attached by calling addView
   * on it.
   */
  @NonNull
  public static RcItemComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_complaints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemComplaintsBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // The title is looked up before the line, so when both are missing the message names
    // tv_complaints_title.
    missingId: {
      id = R.id.tv_complaints_title;
      TextView tvComplaintsTitle = rootView.findViewById(id);
      if (tvComplaintsTitle == null) {
        break missingId;
      }

      id = R.id.view_complaints_line;
      View viewComplaintsLine = rootView.findViewById(id);
      if (viewComplaintsLine == null) {
        break missingId;
      }

      return new RcItemComplaintsBinding((LinearLayout) rootView, tvComplaintsTitle,
          viewComplaintsLine);
    }
    // Reached only after a break; getResourceName expands the int id into its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
