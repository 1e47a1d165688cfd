/*
 * Binds GroupQrCodeActivity's avatar, QR, name, number and code-layout views, and sends clicks on
 * the save and share buttons to its single onClick. Each clickable view is kept in its own field
 * so unbind can remove its listener. unbind clears every field and may be called only once.
 */
package com.evrinix.qushuidao.ac.group;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class GroupQrCodeActivity_ViewBinding implements Unbinder {
  private GroupQrCodeActivity target;

  private View view2131231057;

  private View view2131231058;

  public GroupQrCodeActivity_ViewBinding(GroupQrCodeActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public GroupQrCodeActivity_ViewBinding(final GroupQrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.iv_group_head = Utils.findRequiredViewAsType(source, R.id.iv_group_head, "field 'iv_group_head'", ImageView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.tv_group_id = Utils.findRequiredViewAsType(source, R.id.tv_group_id, "field 'tv_group_id'", TextView.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.codeLayout, "field 'codeLayout'", FrameLayout.class);
    // The save and share views are not stored on the target; only their click handling is wired.
    view = Utils.findRequiredView(source, R.id.ll_group_code_save, "method 'onClick'");
    view2131231057 = view;
    // DebouncingOnClickListener hands a click to doClick, which passes the clicked view on so that
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_code_share, "method 'onClick'");
    view2131231058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GroupQrCodeActivity target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_group_head = null;
    target.iv_qr_code = null;
    target.tv_group_name = null;
    target.tv_group_id = null;
    target.codeLayout = null;

    // Removing the listeners means these views no longer hold the activity.
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131231058.setOnClickListener(null);
    view2131231058 = null;
  }
}
