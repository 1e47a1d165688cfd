/*
 * Looks up the views of PrivacySettingsActivity by id, assigns them to its fields, and routes
 * clicks on the black list entry to its onClick. The constructor does all the binding. unbind
 * clears those fields and the listener, and it may run only once.
 */
package com.evrinix.qushuidao.ac.user.moreSetting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.evrinix.qushuidao.R;

public class PrivacySettingsActivity_ViewBinding implements Unbinder {
  private PrivacySettingsActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View tvBlackListView;

  /**
   * Binds against the activity's whole decor view.
   */
  public PrivacySettingsActivity_ViewBinding(PrivacySettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacySettingsActivity_ViewBinding(final PrivacySettingsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has another type, and the error
    // message names the field.
    target.btn_card = Utils.findRequiredViewAsType(source, R.id.btn_card, "field 'btn_card'", SwitchButton.class);
    target.btn_add_group = Utils.findRequiredViewAsType(source, R.id.btn_add_group, "field 'btn_add_group'", SwitchButton.class);
    target.btn_add_user = Utils.findRequiredViewAsType(source, R.id.btn_add_user, "field 'btn_add_user'", SwitchButton.class);
    target.btn_code = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btn_code'", SwitchButton.class);
    target.add_group_validate = Utils.findRequiredViewAsType(source, R.id.add_group_validate, "field 'add_group_validate'", SwitchButton.class);
    target.btn_num = Utils.findRequiredViewAsType(source, R.id.btn_num, "field 'btn_num'", SwitchButton.class);
    target.btn_phone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btn_phone'", SwitchButton.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_black_list, "method 'onClick'");
    tvBlackListView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // onClick adds its own FastClickUtils check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacySettingsActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_card = null;
    target.btn_add_group = null;
    target.btn_add_user = null;
    target.btn_code = null;
    target.add_group_validate = null;
    target.btn_num = null;
    target.btn_phone = null;
    target.tv_name = null;

    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the activity.
    tvBlackListView.setOnClickListener(null);
    tvBlackListView = null;
  }
}
