/*
 * Binds the ac_red_details layout: a title background view, a TabLayout and a ViewPager under a
 * LinearLayout root. inflate creates the layout and calls bind, which finds the three views by ID,
 * throws on the first one absent, and otherwise returns an immutable holder whose fields callers
 * use directly.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.SliderLayoutView;

public final class AcRedDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SliderLayoutView slvTitleBg;

  @NonNull
  public final TabLayout tlTitle;

  @NonNull
  public final ViewPager viewpagerRedDetails;

  /**
   * Private so instances come only from bind, after all three lookups returned non-null.
   */
  private AcRedDetailsBinding(@NonNull LinearLayout rootView, @NonNull SliderLayoutView slvTitleBg,
      @NonNull TabLayout tlTitle, @NonNull ViewPager viewpagerRedDetails) {
    this.rootView = rootView;
    this.slvTitleBg = slvTitleBg;
    this.tlTitle = tlTitle;
    this.viewpagerRedDetails = viewpagerRedDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcRedDetailsBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // A null parent leaves the root detached and without container-derived LayoutParams.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static AcRedDetailsBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.ac_red_details, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcRedDetailsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // The three lookups run in order, so if several are missing, the one checked first,
    // slv_title_bg, is reported.
    missingId: {
      id = R.id.slv_title_bg;
      SliderLayoutView slvTitleBg = rootView.findViewById(id);
      if (slvTitleBg == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TabLayout tlTitle = rootView.findViewById(id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.viewpager_red_details;
      ViewPager viewpagerRedDetails = rootView.findViewById(id);
      if (viewpagerRedDetails == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a LinearLayout.
      return new AcRedDetailsBinding((LinearLayout) rootView, slvTitleBg, tlTitle,
          viewpagerRedDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failed lookup's ID, so the resource name in the message identifies the
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
