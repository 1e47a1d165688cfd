/*
 * Binds the ac_dialog_pay layout: the root RelativeLayout and one AHBottomNavigationViewPager
 * under viewPager. The root is cast and kept before any lookup, so its type is checked first, and
 * a missing viewPager then throws a NullPointerException naming that id.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.evrinix.qushuidao.R;

public final class AcDialogPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, exposed publicly under this name alongside getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AHBottomNavigationViewPager viewPager;

  private AcDialogPayBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull AHBottomNavigationViewPager viewPager) {
    this.rootView = rootView;
    this.root = root;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcDialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcDialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the next step attaches the view by hand only when asked.
    View root = inflater.inflate(R.layout.ac_dialog_pay, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcDialogPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup and outside the id checks, so a root that is not a
      // RelativeLayout throws ClassCastException, not the missing-view exception.
      RelativeLayout root = (RelativeLayout) rootView;

      // id is first assigned here, and the break below can only follow this line, so the error
      // path always reads an assigned id.
      id = R.id.viewPager;
      AHBottomNavigationViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as root, so both fields refer to one
      // view.
      return new AcDialogPayBinding((RelativeLayout) rootView, root, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
