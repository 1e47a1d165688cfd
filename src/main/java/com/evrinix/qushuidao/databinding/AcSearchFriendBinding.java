/*
 * Binds the ac_search_friend layout: three ImageViews, three TextViews, an inner LinearLayout and
 * the ll_no_data include wrapped as an IncludeNoDataBinding. inflate creates the views detached,
 * adds them to a parent on request and passes the root to bind. bind resolves the eight ids in
 * declaration order, assigning id before each lookup. It ends at the first missing id with a
 * NullPointerException that names it, and otherwise returns one holder of all the references.
 */
package com.evrinix.qushuidao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.qushuidao.R;

public final class AcSearchFriendBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivSearchFriendCloning;

  public final ImageView ivSearchFriendInvitation;

  public final ImageView ivSearchFriendScan;

  /**
   * Holds a binding object for the included view, not the view itself.
   */
  public final IncludeNoDataBinding llNoData;

  public final LinearLayout llSearchFriend;

  public final TextView tvFriendClone;

  public final TextView tvInviteFriendsOnWechat;

  public final TextView tvScanCode;

  private AcSearchFriendBinding(LinearLayout rootView,
      ImageView ivSearchFriendCloning, ImageView ivSearchFriendInvitation,
      ImageView ivSearchFriendScan, IncludeNoDataBinding llNoData,
      LinearLayout llSearchFriend, TextView tvFriendClone,
      TextView tvInviteFriendsOnWechat, TextView tvScanCode) {
    this.rootView = rootView;
    this.ivSearchFriendCloning = ivSearchFriendCloning;
    this.ivSearchFriendInvitation = ivSearchFriendInvitation;
    this.ivSearchFriendScan = ivSearchFriendScan;
    this.llNoData = llNoData;
    this.llSearchFriend = llSearchFriend;
    this.tvFriendClone = tvFriendClone;
    this.tvInviteFriendsOnWechat = tvInviteFriendsOnWechat;
    this.tvScanCode = tvScanCode;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AcSearchFriendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is honoured here rather than by the inflater: inflate always gets false, and
   * addView runs only when the flag is true.
   */
  public static AcSearchFriendBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_search_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AcSearchFriendBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_search_friend_cloning;
      ImageView ivSearchFriendCloning = (ImageView) rootView.findViewById(id);
      if (ivSearchFriendCloning == null) {
        break missingId;
      }

      id = R.id.iv_search_friend_invitation;
      ImageView ivSearchFriendInvitation = (ImageView) rootView.findViewById(id);
      if (ivSearchFriendInvitation == null) {
        break missingId;
      }

      id = R.id.iv_search_friend_scan;
      ImageView ivSearchFriendScan = (ImageView) rootView.findViewById(id);
      if (ivSearchFriendScan == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      // Looked up as a plain View because only the nested binding built from it is stored.
      View llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }
      // Built before ll_search_friend is looked up, so this step runs even if a later id turns out
      // to be missing.
      IncludeNoDataBinding binding_llNoData = IncludeNoDataBinding.bind(llNoData);

      id = R.id.ll_search_friend;
      LinearLayout llSearchFriend = (LinearLayout) rootView.findViewById(id);
      if (llSearchFriend == null) {
        break missingId;
      }

      id = R.id.tv_friend_clone;
      TextView tvFriendClone = (TextView) rootView.findViewById(id);
      if (tvFriendClone == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends_on_wechat;
      TextView tvInviteFriendsOnWechat = (TextView) rootView.findViewById(id);
      if (tvInviteFriendsOnWechat == null) {
        break missingId;
      }

      id = R.id.tv_scan_code;
      TextView tvScanCode = (TextView) rootView.findViewById(id);
      if (tvScanCode == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast comes only after every lookup passes, so a
      // missing id is reported before a wrong root type.
      return new AcSearchFriendBinding((LinearLayout) rootView, ivSearchFriendCloning,
          ivSearchFriendInvitation, ivSearchFriendScan, binding_llNoData, llSearchFriend,
          tvFriendClone, tvInviteFriendsOnWechat, tvScanCode);
    }
    // For example, if tv_scan_code were absent, id still equals R.id.tv_scan_code here and the
    // message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
