/*
 * Wires a GroupFriendDetailsActivity to its layout. The constructor looks up nine views under the
 * given root and assigns them to the activity's fields. It attaches a debouncing click listener to
 * three of them, and each listener forwards to the activity's single onClick method. unbind
 * reverses this by clearing the fields and removing the listeners, and it can succeed only once
 * per instance.
 */
package com.evrinix.qushuidao.ac.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class GroupFriendDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private GroupFriendDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listener from the remove-friend view.
   */
  private View view1815;

  /**
   * Kept only so unbind can detach the click listener from the tv_setting_usermedal view.
   */
  private View view1819;

  /**
   * Kept only so unbind can detach the click listener from the add-friend view.
   */
  private View view1816;

  @UiThread
  public GroupFriendDetailsActivity_ViewBinding(GroupFriendDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupFriendDetailsActivity_ViewBinding(final GroupFriendDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text is used only in that error message.
    target.tv_friend_name = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tv_friend_name'", TextView.class);
    target.tv_friend_code_id = Utils.findRequiredViewAsType(source, R.id.tv_friend_code_id, "field 'tv_friend_code_id'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.tv_friend_form = Utils.findRequiredViewAsType(source, R.id.tv_friend_form, "field 'tv_friend_form'", TextView.class);
    // Clickable views are found untyped first, so the same View can be cast into the field and
    // also keep a reference for removing its listener later.
    view = Utils.findRequiredView(source, R.id.tv_remove_friend, "field 'tv_remove_friend' and method 'onClick'");
    target.tv_remove_friend = Utils.castView(view, R.id.tv_remove_friend, "field 'tv_remove_friend'", TextView.class);
    view1815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share target.onClick, which receives the clicked view as its only way
        // to tell them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_usermedal, "field 'tv_setting_usermedal' and method 'onClick'");
    target.tv_setting_usermedal = Utils.castView(view, R.id.tv_setting_usermedal, "field 'tv_setting_usermedal'", TextView.class);
    view1819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_meble = Utils.findRequiredViewAsType(source, R.id.iv_meble, "field 'iv_meble'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_friend, "field 'tv_add_friend' and method 'onClick'");
    target.tv_add_friend = Utils.castView(view, R.id.tv_add_friend, "field 'tv_add_friend'", TextView.class);
    view1816 = view;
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
    GroupFriendDetailsActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_friend_name = null;
    target.tv_friend_code_id = null;
    target.iv_header = null;
    target.tv_note = null;
    target.tv_friend_form = null;
    target.tv_remove_friend = null;
    target.tv_setting_usermedal = null;
    target.iv_meble = null;
    target.tv_add_friend = null;

    // Removing the listeners stops the views from referring to the anonymous listeners, which hold
    // the activity.
    view1815.setOnClickListener(null);
    view1815 = null;
    view1819.setOnClickListener(null);
    view1819 = null;
    view1816.setOnClickListener(null);
    view1816 = null;
  }
}
