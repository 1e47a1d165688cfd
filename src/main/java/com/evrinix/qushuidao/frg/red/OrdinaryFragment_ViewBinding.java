/*
 * Looks up OrdinaryFragment's four form views by id in the source view and stores them in the
 * fragment's fields, so a missing or wrongly typed view fails during construction. unbind sets
 * those fields to null and clears the stored target.
 */
package com.evrinix.qushuidao.frg.red;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class OrdinaryFragment_ViewBinding implements Unbinder {
  private OrdinaryFragment target;

  public OrdinaryFragment_ViewBinding(OrdinaryFragment target, View source) {
    this.target = target;

    target.et_red_ordinary = Utils.findRequiredViewAsType(source, R.id.et_red_ordinary, "field 'et_red_ordinary'", EditText.class);
    target.et_red_number = Utils.findRequiredViewAsType(source, R.id.et_red_number, "field 'et_red_number'", EditText.class);
    target.et_money_content = Utils.findRequiredViewAsType(source, R.id.et_money_content, "field 'et_money_content'", EditText.class);
    target.tv_group_people_number = Utils.findRequiredViewAsType(source, R.id.tv_group_people_number, "field 'tv_group_people_number'", TextView.class);
  }

  @Override
  public void unbind() {
    OrdinaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the guard above and throw
    // IllegalStateException.
    this.target = null;

    target.et_red_ordinary = null;
    target.et_red_number = null;
    target.et_money_content = null;
    target.tv_group_people_number = null;
  }
}
