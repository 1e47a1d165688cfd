/*
 * Binds the custom_empty layout, whose views become children of a caller-supplied parent rather
 * than of their own root. inflate adds the layout's contents directly into the parent and binds
 * the parent, so getRoot returns that parent and is typed as a plain View. bind finds the two
 * children below whatever view it is given.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class CustomEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivNoImage;

  @NonNull
  public final TextView tvNoData;

  private CustomEmptyBinding(@NonNull View rootView, @NonNull ImageView ivNoImage,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoImage = ivNoImage;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload: the contents need a container to be placed into, so parent
   * is required.
   */
  @NonNull
  public static CustomEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would otherwise reach the inflater; the check fails early and names the
    // argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches into parent, so the layout's children land directly inside
    // it and parent becomes the binding's root.
    inflater.inflate(R.layout.custom_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomEmptyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.iv_no_image;
      ImageView ivNoImage = rootView.findViewById(id);
      if (ivNoImage == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // rootView is stored without a cast, so bind accepts any view type as long as it contains
      // both ids.
      return new CustomEmptyBinding(rootView, ivNoImage, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
