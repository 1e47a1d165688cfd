/*
 * Gives typed access to the TextView tv_choose_type in the rc_item_choose_type layout, rooted at a
 * LinearLayout. Inflation and wrapping both go through bind, which either returns a binding
 * holding that view or throws a NullPointerException naming the missing id.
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

public final class RcItemChooseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChooseType;

  private RcItemChooseTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChooseType) {
    this.rootView = rootView;
    this.tvChooseType = tvChooseType;
  }

  /**
   * Returns the root as a LinearLayout rather than a View, so callers get layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_choose_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemChooseTypeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Only one lookup happens here, so a thrown message always names tv_choose_type.
    missingId: {
      id = R.id.tv_choose_type;
      TextView tvChooseType = rootView.findViewById(id);
      if (tvChooseType == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the lookup has
      // succeeded.
      return new RcItemChooseTypeBinding((LinearLayout) rootView, tvChooseType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
