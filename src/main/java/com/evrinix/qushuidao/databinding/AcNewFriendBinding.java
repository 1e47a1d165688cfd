/*
 * Binds the ac_new_friend layout: a refresh container, a RecyclerView and an included no-data
 * section wrapped in its own IncludeNoDataBinding. The inflate methods create the tree and
 * delegate to bind. bind checks three ids and throws, naming the first one absent.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

public final class AcNewFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeNoDataBinding llNoDate;

  @NonNull
  public final RecyclerView rvNewFriend;

  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  private AcNewFriendBinding(@NonNull LinearLayout rootView, @NonNull IncludeNoDataBinding llNoDate,
      @NonNull RecyclerView rvNewFriend, @NonNull SmartRefreshLayout smartRefreshView) {
    this.rootView = rootView;
    this.llNoDate = llNoDate;
    this.rvNewFriend = rvNewFriend;
    this.smartRefreshView = smartRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only informs the root's layout parameters, and
    // addView below attaches it, failing if parent is null.
    View root = inflater.inflate(R.layout.ac_new_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcNewFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.ll_no_date;
      // Fetched as an untyped View, since IncludeNoDataBinding.bind takes the included root and
      // resolves its children itself.
      View llNoDate = rootView.findViewById(id);
      if (llNoDate == null) {
        break missingId;
      }
      IncludeNoDataBinding binding_llNoDate = IncludeNoDataBinding.bind(llNoDate);

      // If rv_new_friend is missing, the included section has already been bound, but that nested
      // binding is dropped when the exception is thrown.
      id = R.id.rv_new_friend;
      RecyclerView rvNewFriend = rootView.findViewById(id);
      if (rvNewFriend == null) {
        break missingId;
      }

      id = R.id.smart_refresh_view;
      SmartRefreshLayout smartRefreshView = rootView.findViewById(id);
      if (smartRefreshView == null) {
        break missingId;
      }

      // Requires the ac_new_friend root to be a LinearLayout; any other root type fails at this
      // cast.
      return new AcNewFriendBinding((LinearLayout) rootView, binding_llNoDate, rvNewFriend,
          smartRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
