/*
 * Wraps the ac_welcome layout, a LinearLayout root with no child views exposed. The inflate
 * overloads inflate it, optionally attach it to a parent, and pass it to bind, which only checks
 * and casts the root.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.evrinix.qushuidao.R;

public final class AcWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AcWelcomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWelcomeBinding bind(@NonNull View rootView) {
    // No findViewById call dereferences rootView here, and casting null succeeds, so without this
    // check a null root would produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AcWelcomeBinding((LinearLayout) rootView);
  }
}
