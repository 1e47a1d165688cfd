/*
 * Connects GroupChatSettingActivity to its layout. The constructor looks up the five views the
 * activity uses as fields and routes four clickable rows to its onClick, and unbind reverses both
 * steps. Each required lookup carries the name of the field or method it serves, so a missing view
 * is reported by that name.
 */
package com.evrinix.qushuidao.ac.group;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.evrinix.qushuidao.R;

public class GroupChatSettingActivity_ViewBinding implements Unbinder {
  private GroupChatSettingActivity target;

  private View view2131231053;
  private View view2131231060;
  private View view2131231036;
  private View view2131231040;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity window.
   */
  public GroupChatSettingActivity_ViewBinding(GroupChatSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupChatSettingActivity_ViewBinding(final GroupChatSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.sb_group_red_money_read = Utils.findRequiredViewAsType(source, R.id.sb_group_red_money_read, "field 'sb_group_red_money_read'", SwitchButton.class);
    target.sb_people_protect = Utils.findRequiredViewAsType(source, R.id.sb_people_protect, "field 'sb_people_protect'", SwitchButton.class);
    target.sb_add_group_validation = Utils.findRequiredViewAsType(source, R.id.sb_add_group_validation, "field 'sb_add_group_validation'", SwitchButton.class);
    target.tv_red_decs = Utils.findRequiredViewAsType(source, R.id.tv_red_decs, "field 'tv_red_decs'", TextView.class);
    target.tv_red_number = Utils.findRequiredViewAsType(source, R.id.tv_red_number, "field 'tv_red_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_administrator, "method 'onClick'");
    // Each row's view is kept in a field so unbind can later remove its listener.
    view2131231053 = view;
    // DebouncingOnClickListener drops a click that comes right after another, before onClick
    // applies its own FastClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_transfer, "method 'onClick'");
    view2131231060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ban_people_speak, "method 'onClick'");
    view2131231036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_red_number, "method 'onClick'");
    view2131231040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupChatSettingActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sb_group_red_money_read = null;
    target.sb_people_protect = null;
    target.sb_add_group_validation = null;
    target.tv_red_decs = null;
    target.tv_red_number = null;

    // Listeners are removed before the references are dropped, so the rows can no longer call into
    // the released activity.
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
    view2131231060.setOnClickListener(null);
    view2131231060 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
  }
}
