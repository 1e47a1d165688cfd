/*
 * Binds the ac_system layout, a FrameLayout root, to four typed children: an EmptyView, a
 * RecyclerView, a NestedScrollView and a SmartRefreshLayout. inflate builds the tree and passes
 * its root to bind, which looks the children up in that order, throws naming the first missing id,
 * and otherwise hands them to the private constructor. The fields are final, so the binding keeps
 * the views found at bind time.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.EmptyView;

public final class AcSystemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Found by the id sl; bind checks only that it exists and is a NestedScrollView, not where it
   * sits relative to rv or emptyView.
   */
  @NonNull
  public final NestedScrollView sl;

  /**
   * Looked up as a child by id, so it is a separate view from the root, and its class must be the
   * scwang SmartRefreshLayout for the cast to succeed.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  private AcSystemBinding(@NonNull FrameLayout rootView, @NonNull EmptyView emptyView,
      @NonNull RecyclerView rv, @NonNull NestedScrollView sl,
      @NonNull SmartRefreshLayout smartRefreshView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rv = rv;
    this.sl = sl;
    this.smartRefreshView = smartRefreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind; when attachToParent is true the
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.ac_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSystemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sl;
      NestedScrollView sl = (NestedScrollView) rootView.findViewById(id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.smart_refresh_view;
      SmartRefreshLayout smartRefreshView = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast needs the top element to be a
      // FrameLayout.
      return new AcSystemBinding((FrameLayout) rootView, emptyView, rv, sl, smartRefreshView);
    }
    // getResourceName gives the full package:type/name of the first missing id, so the message
    // points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
