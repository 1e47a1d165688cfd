/*
 * Binds the rc_item_login layout, whose root is a single ImageView. bind does no id lookups: it
 * casts the root view and stores that one object both as the root and as ivIcon.
 */
package com.evrinix.qushuidao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinix.qushuidao.R;

public final class RcItemLoginBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ImageView ivIcon;

  private RcItemLoginBinding(@NonNull ImageView rootView, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemLoginBinding bind(@NonNull View rootView) {
    // Without this guard a cast of null would succeed and yield a binding holding null, since no
    // lookup would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView ivIcon = (ImageView) rootView;

    return new RcItemLoginBinding((ImageView) rootView, ivIcon);
  }
}
