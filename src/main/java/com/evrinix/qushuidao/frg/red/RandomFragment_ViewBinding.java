/*
 * Binds RandomFragment's amount, count, message and head-count views from the source view into the
 * fragment's fields, so a missing or wrongly typed view fails during construction. unbind clears
 * those fields and the target reference, and a second call throws IllegalStateException.
 */
package com.evrinix.qushuidao.frg.red;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class RandomFragment_ViewBinding implements Unbinder {
  private RandomFragment target;

  public RandomFragment_ViewBinding(RandomFragment target, View source) {
    this.target = target;

    // The amount field has its own id, et_random_red, while the other three ids are the same ones
    // OrdinaryFragment's binding looks up.
    target.et_random_red = Utils.findRequiredViewAsType(source, R.id.et_random_red, "field 'et_random_red'", EditText.class);
    target.et_red_number = Utils.findRequiredViewAsType(source, R.id.et_red_number, "field 'et_red_number'", EditText.class);
    target.et_money_content = Utils.findRequiredViewAsType(source, R.id.et_money_content, "field 'et_money_content'", EditText.class);
    target.tv_group_people_number = Utils.findRequiredViewAsType(source, R.id.tv_group_people_number, "field 'tv_group_people_number'", TextView.class);
  }

  @Override
  public void unbind() {
    RandomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_random_red = null;
    target.et_red_number = null;
    target.et_money_content = null;
    target.tv_group_people_number = null;
  }
}
