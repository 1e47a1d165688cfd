/*
 * ButterKnife binding that connects SearchFriendActivity to its layout. The constructor looks up
 * each required view by id, stores it in the activity's fields and routes three views' clicks to
 * onClick. unbind undoes each of these steps and may run only once.
 */
package com.evrinix.qushuidao.ac.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class SearchFriendActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private SearchFriendActivity target;

  /**
   * The three click views are kept so that unbind can detach their listeners.
   */
  private View viewFriendClone;

  private View viewScanCode;

  private View viewInviteFriendsOnWechat;

  @UiThread
  public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
    // Uses the window's decor view as the root of the search, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFriendActivity_ViewBinding(final SearchFriendActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.et_search_message = Utils.findRequiredViewAsType(source, R.id.et_search_message, "field 'et_search_message'", EditText.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_search_friend = Utils.findRequiredViewAsType(source, R.id.ll_search_friend, "field 'll_search_friend'", LinearLayout.class);
    target.iv_search_friend_scan = Utils.findRequiredViewAsType(source, R.id.iv_search_friend_scan, "field 'iv_search_friend_scan'", ImageView.class);
    target.iv_search_friend_invitation = Utils.findRequiredViewAsType(source, R.id.iv_search_friend_invitation, "field 'iv_search_friend_invitation'", ImageView.class);
    target.iv_search_friend_cloning = Utils.findRequiredViewAsType(source, R.id.iv_search_friend_cloning, "field 'iv_search_friend_cloning'", ImageView.class);
    target.iv_no_image = Utils.findRequiredViewAsType(source, R.id.iv_no_image, "field 'iv_no_image'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_friend_clone, "method 'onClick'");
    viewFriendClone = view;
    // ButterKnife's debouncing listener passes the click on to onClick, which then adds its own
    // fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_code, "method 'onClick'");
    viewScanCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_friends_on_wechat, "method 'onClick'");
    viewInviteFriendsOnWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFriendActivity target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_message = null;
    target.ll_no_data = null;
    target.ll_search_friend = null;
    target.iv_search_friend_scan = null;
    target.iv_search_friend_invitation = null;
    target.iv_search_friend_cloning = null;
    target.iv_no_image = null;
    target.tv_no_data = null;

    // Detaching the listeners removes the references from these views back to the activity.
    viewFriendClone.setOnClickListener(null);
    viewFriendClone = null;
    viewScanCode.setOnClickListener(null);
    viewScanCode = null;
    viewInviteFriendsOnWechat.setOnClickListener(null);
    viewInviteFriendsOnWechat = null;
  }
}
