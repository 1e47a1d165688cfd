/*
 * Binds the two image views of a check-mark layout whose content is inflated straight into an
 * existing parent. inflate attaches the layout to the parent and then runs bind on that parent, so
 * getRoot returns the parent rather than a new view. bind resolves iv_check and then
 * iv_check_tick, and throws a NullPointerException naming the first one it cannot find.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;

import com.evrinix.qushuidao.R;

import java.util.Objects;

public final class ThemeCheckViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCheckTick;

  private ThemeCheckViewBinding(@NonNull View rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivCheckTick) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivCheckTick = ivCheckTick;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeCheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the content to parent. For that
    // reason bind searches parent's subtree, and findViewById returns the first match there.
    inflater.inflate(R.layout.theme_check_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ThemeCheckViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(R.id.iv_check);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_check_tick;
      ImageView ivCheckTick = rootView.findViewById(R.id.iv_check_tick);
      if (ivCheckTick == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type can serve as the root.
      return new ThemeCheckViewBinding(rootView, ivCheck, ivCheckTick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
