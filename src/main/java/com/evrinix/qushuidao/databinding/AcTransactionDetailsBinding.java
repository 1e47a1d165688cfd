/*
 * Holds typed references to the views of the ac_transaction_details layout, so callers can reach
 * them without repeated lookups. A binding comes either from inflate, which inflates the layout
 * and hands the new root to bind, or from calling bind on a view tree that already exists. bind
 * looks up each required child by id and either returns a fully populated instance or throws, so a
 * returned binding never carries a null field. The root itself doubles as layoutMain, so both that
 * field and rootView point at the same FrameLayout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.EmptyView;

public final class AcTransactionDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as layoutMain.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView expand;

  @NonNull
  public final TextView income;

  /**
   * Not found by id: bind fills this with the root view cast to FrameLayout, so it is never a
   * child of the root.
   */
  @NonNull
  public final FrameLayout layoutMain;

  @NonNull
  public final RelativeLayout rlChooseMonth;

  @NonNull
  public final RecyclerView rvTransactionDetails;

  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  @NonNull
  public final TextView tvChooseMonth;

  @NonNull
  public final View viewChooseTypeBg;

  private AcTransactionDetailsBinding(@NonNull FrameLayout rootView, @NonNull EmptyView emptyView,
      @NonNull TextView expand, @NonNull TextView income, @NonNull FrameLayout layoutMain,
      @NonNull RelativeLayout rlChooseMonth, @NonNull RecyclerView rvTransactionDetails,
      @NonNull SmartRefreshLayout smartRefreshView, @NonNull TextView tvChooseMonth,
      @NonNull View viewChooseTypeBg) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.expand = expand;
    this.income = income;
    this.layoutMain = layoutMain;
    this.rlChooseMonth = rlChooseMonth;
    this.rvTransactionDetails = rvTransactionDetails;
    this.smartRefreshView = smartRefreshView;
    this.tvChooseMonth = tvChooseMonth;
    this.viewChooseTypeBg = viewChooseTypeBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static AcTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root. Attaching is done here
   * by hand rather than by the inflater, and only when attachToParent is true; in that case parent
   * must not be null, since addView is called on it.
   */
  @NonNull
  public static AcTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout; each lookup searches rootView and its
   * descendants.
   */
  @NonNull
  public static AcTransactionDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so when a check breaks out of this block
    // the code after it knows which view was absent. For example, if emptyView and expand are
    // found but income is not, id is R.id.income and the message names that resource.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.expand;
      TextView expand = rootView.findViewById(id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = rootView.findViewById(id);
      if (income == null) {
        break missingId;
      }

      // The root is taken as layoutMain without a lookup or null check; if the root is not a
      // FrameLayout, this cast throws ClassCastException instead of the missing-view exception.
      FrameLayout layoutMain = (FrameLayout) rootView;

      id = R.id.rl_choose_month;
      RelativeLayout rlChooseMonth = rootView.findViewById(id);
      if (rlChooseMonth == null) {
        break missingId;
      }

      id = R.id.rv_transaction_details;
      RecyclerView rvTransactionDetails = rootView.findViewById(id);
      if (rvTransactionDetails == null) {
        break missingId;
      }

      id = R.id.smart_refresh_view;
      SmartRefreshLayout smartRefreshView = rootView.findViewById(id);
      if (smartRefreshView == null) {
        break missingId;
      }

      id = R.id.tv_choose_month;
      TextView tvChooseMonth = rootView.findViewById(id);
      if (tvChooseMonth == null) {
        break missingId;
      }

      id = R.id.view_choose_type_bg;
      View viewChooseTypeBg = rootView.findViewById(id);
      if (viewChooseTypeBg == null) {
        break missingId;
      }

      return new AcTransactionDetailsBinding((FrameLayout) rootView, emptyView, expand, income,
          layoutMain, rlChooseMonth, rvTransactionDetails, smartRefreshView, tvChooseMonth,
          viewChooseTypeBg);
    }
    // getResourceName gives the full package:type/entry name, so the error points at the exact id
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
