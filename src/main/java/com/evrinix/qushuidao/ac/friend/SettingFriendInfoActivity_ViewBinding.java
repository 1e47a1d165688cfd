/*
 * Binds SettingFriendInfoActivity to its layout: it looks up the blacklist switch and three
 * clickable rows in a root view and sends every click to the activity's single onClick. unbind()
 * reverses this and can run only once.
 */
package com.evrinix.qushuidao.ac.friend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.evrinix.qushuidao.R;

public class SettingFriendInfoActivity_ViewBinding implements Unbinder {
  private SettingFriendInfoActivity target;

  private View deletedFriendView;

  private View complaintsView;

  private View noteView;

  public SettingFriendInfoActivity_ViewBinding(SettingFriendInfoActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingFriendInfoActivity_ViewBinding(final SettingFriendInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a SwitchButton.
    target.switch_button_add_blacklist = Utils.findRequiredViewAsType(source, R.id.switch_button_add_blacklist, "field 'switch_button_add_blacklist'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_deleted_friend, "method 'onClick'");
    deletedFriendView = view;
    // Butter Knife's debouncing listener drops a click that comes before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaints, "method 'onClick'");
    complaintsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_note, "method 'onClick'");
    noteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFriendInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_button_add_blacklist = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    deletedFriendView.setOnClickListener(null);
    deletedFriendView = null;
    complaintsView.setOnClickListener(null);
    complaintsView = null;
    noteView.setOnClickListener(null);
    noteView = null;
  }
}
