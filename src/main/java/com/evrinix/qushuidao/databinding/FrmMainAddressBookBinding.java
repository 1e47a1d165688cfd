/*
 * Holds typed references to the views of the frm_main_address_book layout, so callers need not
 * repeat id lookups. The three-argument inflate builds the view tree, optionally attaches it and
 * hands the root to bind. bind resolves each required id under that root and creates the instance
 * through the private constructor only once all of them are found. The search bar and the no-data
 * area are included layouts, so their roots are passed on to their own binding classes. Every
 * public field is final and non-null once construction succeeds, and the object keeps no other
 * state.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

public final class FrmMainAddressBookBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. It stays private and is exposed only through
   * getRoot, and holding this object keeps that whole tree reachable.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyNewFriend;

  /**
   * Not a view: the binding that IncludeTopEtSearchBinding.bind built from the included root with
   * id ll_main_message_search.
   */
  @NonNull
  public final IncludeTopEtSearchBinding llMainMessageSearch;

  @NonNull
  public final LinearLayout llMyGroup;

  @NonNull
  public final LinearLayout llMyMessage;

  @NonNull
  public final LinearLayout llNewFriend;

  /**
   * Same pattern for the included no-data layout at ll_no_date, wrapped by IncludeNoDataBinding.
   */
  @NonNull
  public final IncludeNoDataBinding llNoDate;

  @NonNull
  public final LinearLayout llServiceCenter;

  @NonNull
  public final RelativeLayout rlMyGroup;

  @NonNull
  public final RelativeLayout rlMyNewFriend;

  @NonNull
  public final RecyclerView rlRecycleView;

  @NonNull
  public final RelativeLayout rlSendGroupMessage;

  @NonNull
  public final RelativeLayout rlServiceCenter;

  @NonNull
  public final RecyclerView rvPinying;

  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  @NonNull
  public final TextView tvMainAddressBookTitle;

  /**
   * Private, so instances come only from bind, which passes each argument only after finding it;
   * arguments follow field order.
   */
  private FrmMainAddressBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMyNewFriend,
      @NonNull IncludeTopEtSearchBinding llMainMessageSearch, @NonNull LinearLayout llMyGroup,
      @NonNull LinearLayout llMyMessage, @NonNull LinearLayout llNewFriend,
      @NonNull IncludeNoDataBinding llNoDate, @NonNull LinearLayout llServiceCenter,
      @NonNull RelativeLayout rlMyGroup, @NonNull RelativeLayout rlMyNewFriend,
      @NonNull RecyclerView rlRecycleView, @NonNull RelativeLayout rlSendGroupMessage,
      @NonNull RelativeLayout rlServiceCenter, @NonNull RecyclerView rvPinying,
      @NonNull SmartRefreshLayout smartRefreshView, @NonNull TextView tvMainAddressBookTitle) {
    this.rootView = rootView;
    this.ivMyNewFriend = ivMyNewFriend;
    this.llMainMessageSearch = llMainMessageSearch;
    this.llMyGroup = llMyGroup;
    this.llMyMessage = llMyMessage;
    this.llNewFriend = llNewFriend;
    this.llNoDate = llNoDate;
    this.llServiceCenter = llServiceCenter;
    this.rlMyGroup = rlMyGroup;
    this.rlMyNewFriend = rlMyNewFriend;
    this.rlRecycleView = rlRecycleView;
    this.rlSendGroupMessage = rlSendGroupMessage;
    this.rlServiceCenter = rlServiceCenter;
    this.rvPinying = rvPinying;
    this.smartRefreshView = smartRefreshView;
    this.tvMainAddressBookTitle = tvMainAddressBookTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's XML layout_ attributes are not turned into layout params, and
   * the result stays detached until the caller places it.
   */
  @NonNull
  public static FrmMainAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmMainAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for, because with true LayoutInflater
    // returns the parent instead of the inflated root, and bind needs the root. The parent is
    // still passed so that layout params are built against it.
    View root = inflater.inflate(R.layout.frm_main_address_book, parent, false);
    // parent must be non-null here: a null parent with attachToParent true makes addView throw
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmMainAddressBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Lookups run in field order and stop at the first failure, so only the earliest absent id is
    // reported even when several are missing. findViewById searches rootView and its descendants.
    // A view of the wrong class under a matching id throws ClassCastException at the assignment
    // instead of reaching the break.
    missingId: {
      id = R.id.iv_my_new_friend;
      ImageView ivMyNewFriend = rootView.findViewById(id);
      if (ivMyNewFriend == null) {
        break missingId;
      }

      id = R.id.ll_main_message_search;
      View llMainMessageSearch = rootView.findViewById(id);
      if (llMainMessageSearch == null) {
        break missingId;
      }
      // Only the included root is found here; IncludeTopEtSearchBinding.bind handles the views
      // inside it, and it runs before the remaining ids below are checked.
      IncludeTopEtSearchBinding binding_llMainMessageSearch = IncludeTopEtSearchBinding.bind(llMainMessageSearch);

      id = R.id.ll_my_group;
      LinearLayout llMyGroup = rootView.findViewById(id);
      if (llMyGroup == null) {
        break missingId;
      }

      id = R.id.ll_my_message;
      LinearLayout llMyMessage = rootView.findViewById(id);
      if (llMyMessage == null) {
        break missingId;
      }

      id = R.id.ll_new_friend;
      LinearLayout llNewFriend = rootView.findViewById(id);
      if (llNewFriend == null) {
        break missingId;
      }

      id = R.id.ll_no_date;
      View llNoDate = rootView.findViewById(id);
      if (llNoDate == null) {
        break missingId;
      }
      IncludeNoDataBinding binding_llNoDate = IncludeNoDataBinding.bind(llNoDate);

      id = R.id.ll_service_center;
      LinearLayout llServiceCenter = rootView.findViewById(id);
      if (llServiceCenter == null) {
        break missingId;
      }

      id = R.id.rl_my_group;
      RelativeLayout rlMyGroup = rootView.findViewById(id);
      if (rlMyGroup == null) {
        break missingId;
      }

      id = R.id.rl_my_new_friend;
      RelativeLayout rlMyNewFriend = rootView.findViewById(id);
      if (rlMyNewFriend == null) {
        break missingId;
      }

      id = R.id.rl_recycle_view;
      RecyclerView rlRecycleView = rootView.findViewById(id);
      if (rlRecycleView == null) {
        break missingId;
      }

      id = R.id.rl_send_group_message;
      RelativeLayout rlSendGroupMessage = rootView.findViewById(id);
      if (rlSendGroupMessage == null) {
        break missingId;
      }

      id = R.id.rl_service_center;
      RelativeLayout rlServiceCenter = rootView.findViewById(id);
      if (rlServiceCenter == null) {
        break missingId;
      }

      id = R.id.rv_pinying;
      RecyclerView rvPinying = rootView.findViewById(id);
      if (rvPinying == null) {
        break missingId;
      }

      id = R.id.smart_refresh_view;
      SmartRefreshLayout smartRefreshView = rootView.findViewById(id);
      if (smartRefreshView == null) {
        break missingId;
      }

      id = R.id.tv_main_address_book_title;
      TextView tvMainAddressBookTitle = rootView.findViewById(id);
      if (tvMainAddressBookTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after every id was found.
      return new FrmMainAddressBookBinding((LinearLayout) rootView, ivMyNewFriend,
          binding_llMainMessageSearch, llMyGroup, llMyMessage, llNewFriend, binding_llNoDate,
          llServiceCenter, rlMyGroup, rlMyNewFriend, rlRecycleView, rlSendGroupMessage,
          rlServiceCenter, rvPinying, smartRefreshView, tvMainAddressBookTitle);
    }
    // getResourceName gives the full name. An absent rv_pinying, for example, yields "Missing
    // required view with ID: com.evrinix.qushuidao:id/rv_pinying".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
