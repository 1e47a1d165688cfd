/*
 * Binds the ac_unclaimed_red layout. inflate builds the view tree and passes its root to bind,
 * which resolves four children by id and returns an instance only when all of them are present;
 * otherwise it throws with the missing id's name. One child, ll_no_date, is an included
 * sub-layout, so instead of the raw view the binding keeps a nested IncludeNoDataBinding built
 * from it, and callers reach that section's views through llNoDate.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

public final class AcUnclaimedRedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view; it is built from the view found under ll_no_date.
   */
  @NonNull
  public final IncludeNoDataBinding llNoDate;

  @NonNull
  public final RecyclerView rvBanRed;

  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  @NonNull
  public final View viewChooseTypeBg;

  private AcUnclaimedRedBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeNoDataBinding llNoDate, @NonNull RecyclerView rvBanRed,
      @NonNull SmartRefreshLayout smartRefreshView, @NonNull View viewChooseTypeBg) {
    this.rootView = rootView;
    this.llNoDate = llNoDate;
    this.rvBanRed = rvBanRed;
    this.smartRefreshView = smartRefreshView;
    this.viewChooseTypeBg = viewChooseTypeBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcUnclaimedRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params unless attachToParent is true; in that case the root is added
   * to parent here, so parent must be non-null.
   */
  @NonNull
  public static AcUnclaimedRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_unclaimed_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcUnclaimedRedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed check leaves id set to the view that was sought, and the code after the block
    // turns that id into the error message.
    missingId: {
      id = R.id.ll_no_date;
      View llNoDate = rootView.findViewById(id);
      if (llNoDate == null) {
        break missingId;
      }
      // The view is wrapped only after its null check, so IncludeNoDataBinding.bind is never
      // handed null; this happens before the remaining lookups.
      IncludeNoDataBinding binding_llNoDate = IncludeNoDataBinding.bind(llNoDate);

      id = R.id.rv_ban_red;
      RecyclerView rvBanRed = rootView.findViewById(id);
      if (rvBanRed == null) {
        break missingId;
      }

      id = R.id.smart_refresh_view;
      SmartRefreshLayout smartRefreshView = rootView.findViewById(id);
      if (smartRefreshView == null) {
        break missingId;
      }

      id = R.id.view_choose_type_bg;
      View viewChooseTypeBg = rootView.findViewById(id);
      if (viewChooseTypeBg == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here; a root of any other type throws ClassCastException.
      return new AcUnclaimedRedBinding((FrameLayout) rootView, binding_llNoDate, rvBanRed,
          smartRefreshView, viewChooseTypeBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
