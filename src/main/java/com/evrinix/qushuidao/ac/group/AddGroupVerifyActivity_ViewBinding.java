/*
 * Binds AddGroupVerifyActivity to its layout: it looks up the header images and texts, the
 * divider, and the agree and refuse buttons in a root view, and sends both buttons' clicks to the
 * activity's single onClick. unbind() sets every bound field to null, removes both click
 * listeners, and can run only once.
 */
package com.evrinix.qushuidao.ac.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class AddGroupVerifyActivity_ViewBinding implements Unbinder {
  private AddGroupVerifyActivity target;

  private View agreeView;

  private View refuseView;

  public AddGroupVerifyActivity_ViewBinding(AddGroupVerifyActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddGroupVerifyActivity_ViewBinding(final AddGroupVerifyActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if its id is missing from the layout or the view has
    // another type.
    target.iv_group_head = Utils.findRequiredViewAsType(source, R.id.iv_group_head, "field 'iv_group_head'", ImageView.class);
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // The agree button serves both as a field and as a click source, so one lookup is cast to
    // TextView and also kept in agreeView for removing the listener later.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'onClick'");
    target.tv_agree = Utils.castView(view, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse' and method 'onClick'");
    target.tv_refuse = Utils.castView(view, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // lineView stays a plain View because the activity only changes its visibility.
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
  }

  @Override
  public void unbind() {
    AddGroupVerifyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_group_head = null;
    target.tv_group_name = null;
    target.iv_icon = null;
    target.tv_name = null;
    target.tv_tip = null;
    target.tv_agree = null;
    target.tv_refuse = null;
    target.lineView = null;

    // Only the two click sources have listeners to remove; the other views were only assigned to
    // fields, which are already null.
    agreeView.setOnClickListener(null);
    agreeView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
  }
}
