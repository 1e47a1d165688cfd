/*
 * Wires UpDateGroupInfoActivity's views and clicks to its layout and undoes that wiring on unbind.
 * The constructor looks up the group-details text, the edit field, the details text and the save
 * button by id, throwing a described exception if any is missing or of the wrong type. It routes
 * clicks on the save button and the close icon to the activity's single onClick. unbind clears the
 * four fields and both listeners and may only run once.
 */
package com.evrinix.qushuidao.ac.group;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class UpDateGroupInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private UpDateGroupInfoActivity target;

  /**
   * Keeps the save button so unbind can detach its listener.
   */
  private View view2131231498;

  /**
   * Keeps the close icon, which has no field in the activity, so unbind can detach its listener.
   */
  private View view2131230950;

  public UpDateGroupInfoActivity_ViewBinding(UpDateGroupInfoActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UpDateGroupInfoActivity_ViewBinding(final UpDateGroupInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_group_details = Utils.findRequiredViewAsType(source, R.id.tv_group_details, "field 'tv_group_details'", TextView.class);
    target.et_group_content = Utils.findRequiredViewAsType(source, R.id.et_group_content, "field 'et_group_content'", EditText.class);
    target.tv_details = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tv_details'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_data, "field 'tv_save_data' and method 'onClick'");
    target.tv_save_data = Utils.castView(view, R.id.tv_save_data, "field 'tv_save_data'", TextView.class);
    view2131231498 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, in
    // addition to the activity's own FastClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131230950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpDateGroupInfoActivity target = this.target;
    // A second unbind call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_group_details = null;
    target.et_group_content = null;
    target.tv_details = null;
    target.tv_save_data = null;

    view2131231498.setOnClickListener(null);
    view2131231498 = null;
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
  }
}
