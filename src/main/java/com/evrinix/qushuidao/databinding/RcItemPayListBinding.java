/*
 * Binds the rc_item_pay_list layout, whose LinearLayout root holds a ThemeCheckBoxView, an icon
 * and a text view, to typed final fields. Both inflate overloads funnel into bind, which resolves
 * each child by ID and throws a NullPointerException naming the first one missing.
 */
package com.evrinix.qushuidao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.ThemeCheckBoxView;

public final class RcItemPayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeCheckBoxView checkbox;

  @NonNull
  public final ImageView icon;

  /**
   * Refers to the same LinearLayout object as rootView and getRoot(), exposed under its own name.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tv;

  private RcItemPayListBinding(@NonNull LinearLayout rootView, @NonNull ThemeCheckBoxView checkbox,
      @NonNull ImageView icon, @NonNull LinearLayout root, @NonNull TextView tv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.icon = icon;
    this.root = root;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemPayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which would otherwise return the parent;
    // a non-null parent only supplies layout parameters, and the explicit add keeps bind receiving
    // the layout's own root.
    View root = inflater.inflate(R.layout.rc_item_pay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemPayListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      ThemeCheckBoxView checkbox = (ThemeCheckBoxView) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The root field needs no lookup because it is the bound view itself; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new RcItemPayListBinding((LinearLayout) rootView, checkbox, icon, root, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
