/*
 * Connects ExclusiveFragment's four view fields and its recipient-row click to the inflated
 * layout, and undoes both in unbind.
 */
package com.evrinix.qushuidao.frg.red;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class ExclusiveFragment_ViewBinding implements Unbinder {
  private ExclusiveFragment target;

  /**
   * Kept so that unbind can detach the click listener from the recipient row.
   */
  private View view7f0801c8;

  public ExclusiveFragment_ViewBinding(final ExclusiveFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.et_exclusive_red = Utils.findRequiredViewAsType(source, R.id.et_exclusive_red, "field 'et_exclusive_red'", EditText.class);
    target.tv_exclusive_red_send_who = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_red_send_who, "field 'tv_exclusive_red_send_who'", TextView.class);
    target.et_money_content = Utils.findRequiredViewAsType(source, R.id.et_money_content, "field 'et_money_content'", EditText.class);
    target.tv_group_people_number = Utils.findRequiredViewAsType(source, R.id.tv_group_people_number, "field 'tv_group_people_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_exclusive_red_send_who, "method 'onClick'");
    view7f0801c8 = view;
    // Clicks go through DebouncingOnClickListener before reaching the fragment's onClick, which
    // applies its own FastClickUtils check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExclusiveFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_exclusive_red = null;
    target.tv_exclusive_red_send_who = null;
    target.et_money_content = null;
    target.tv_group_people_number = null;

    view7f0801c8.setOnClickListener(null);
    view7f0801c8 = null;
  }
}
