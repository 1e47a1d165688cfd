/*
 * Binds the ac_update_group_info layout, a LinearLayout containing an EditText, a close ImageView
 * and three TextViews, to public fields. Callers either inflate the layout, which then calls bind
 * on the new root, or call bind directly on a tree that is already inflated. bind resolves the
 * five children in a fixed order. It returns the binding only if none is missing, and otherwise
 * throws a NullPointerException that names the first missing id.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcUpdateGroupInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGroupContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvGroupDetails;

  @NonNull
  public final TextView tvSaveData;

  /**
   * No checks here; bind has already made sure that every argument is non-null.
   */
  private AcUpdateGroupInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etGroupContent, @NonNull ImageView ivClose, @NonNull TextView tvDetails,
      @NonNull TextView tvGroupDetails, @NonNull TextView tvSaveData) {
    this.rootView = rootView;
    this.etGroupContent = etGroupContent;
    this.ivClose = ivClose;
    this.tvDetails = tvDetails;
    this.tvGroupDetails = tvGroupDetails;
    this.tvSaveData = tvSaveData;
  }

  /**
   * Returns the same LinearLayout that bind received as a View and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcUpdateGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; when attachToParent is true the root is added to parent
   * here, so parent must be non-null in that case.
   */
  @NonNull
  public static AcUpdateGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_update_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcUpdateGroupInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the checks decides which id is reported: if both tv_details and
    // tv_group_details are absent, only tv_details is named, because its check runs first.
    missingId: {
      id = R.id.et_group_content;
      EditText etGroupContent = rootView.findViewById(id);
      if (etGroupContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_group_details;
      TextView tvGroupDetails = rootView.findViewById(id);
      if (tvGroupDetails == null) {
        break missingId;
      }

      id = R.id.tv_save_data;
      TextView tvSaveData = rootView.findViewById(id);
      if (tvSaveData == null) {
        break missingId;
      }

      // bind requires a LinearLayout root; any other root type throws ClassCastException at this
      // cast.
      return new AcUpdateGroupInfoBinding((LinearLayout) rootView, etGroupContent, ivClose,
          tvDetails, tvGroupDetails, tvSaveData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
