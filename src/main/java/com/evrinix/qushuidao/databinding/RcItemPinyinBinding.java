/*
 * Binds the rc_item_pinyin layout, a LinearLayout root with a single text view, to typed fields;
 * inflate creates the view and bind resolves the child.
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

public final class RcItemPinyinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPinying;

  private RcItemPinyinBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPinying) {
    this.rootView = rootView;
    this.tvPinying = tvPinying;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemPinyinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemPinyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_pinyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemPinyinBinding bind(@NonNull View rootView) {
    // With only one child to find there is no labelled block: a missing tv_pinying throws at once
    // with its resource name, and a view of the wrong type throws ClassCastException from the
    // cast.
    TextView tvPinying = (TextView) rootView.findViewById(R.id.tv_pinying);
    if (tvPinying == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_pinying)));
    }
    // The root cast assumes the layout's top view is a LinearLayout.
    return new RcItemPinyinBinding((LinearLayout) rootView, tvPinying);
  }
}
