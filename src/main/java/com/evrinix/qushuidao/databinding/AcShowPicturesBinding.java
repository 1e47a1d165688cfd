/*
 * Binds the ac_show_pictures layout, a RelativeLayout root holding one PhotoViewPager, to typed
 * fields. inflate builds the tree and passes its root to bind, which looks up the pager by id and
 * either throws naming the missing id or wraps the root and pager in a new binding.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.PhotoViewPager;

public final class AcShowPicturesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child view exposed; bind fails if viewpager_pictures is absent or is not a
   * PhotoViewPager.
   */
  @NonNull
  public final PhotoViewPager viewpagerPictures;

  private AcShowPicturesBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoViewPager viewpagerPictures) {
    this.rootView = rootView;
    this.viewpagerPictures = viewpagerPictures;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcShowPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcShowPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachRoot false returns the layout root itself, which bind needs; the parent
    // only supplies layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.ac_show_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcShowPicturesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.viewpager_pictures;
      PhotoViewPager viewpagerPictures = (PhotoViewPager) rootView.findViewById(id);
      if (viewpagerPictures == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; any other type
      // throws ClassCastException.
      return new AcShowPicturesBinding((RelativeLayout) rootView, viewpagerPictures);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
