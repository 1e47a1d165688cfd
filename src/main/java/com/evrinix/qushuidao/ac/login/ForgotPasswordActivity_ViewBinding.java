/*
 * Finds the activity's views by id and assigns them to its fields. The eye toggle, send-code and
 * submit views all forward clicks to ForgotPasswordActivity.onClick. unbind reverses the binding:
 * it clears the fields and removes the three listeners. The references it keeps to the clickable
 * views exist so unbind can detach them.
 */
package com.evrinix.qushuidao.ac.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View viewLookOrCloseEyes;
  private View viewSendCode;
  private View viewSubmit;

  /**
   * Uses the window's decor view as the search root, so views are found anywhere in the activity
   * layout.
   */
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_look_or_close_eyes, "field 'iv_look_or_close_eyes' and method 'onClick'");
    target.iv_look_or_close_eyes = Utils.castView(view, R.id.iv_look_or_close_eyes, "field 'iv_look_or_close_eyes'", ImageView.class);
    viewLookOrCloseEyes = view;
    // Clicks go through ButterKnife's debouncing listener before reaching onClick, which applies
    // its own FastClickUtils check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Password, phone and code fields are bound without click listeners; they are only read or
    // changed in code.
    target.et_login_password = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'et_login_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_send_code, "field 'bt_send_code' and method 'onClick'");
    target.bt_send_code = Utils.castView(view, R.id.bt_send_code, "field 'bt_send_code'", Button.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity's null checks, such as the one in TimeCount, see them as
    // gone.
    target.iv_look_or_close_eyes = null;
    target.et_login_password = null;
    target.bt_send_code = null;
    target.tv_submit = null;
    target.et_phone = null;
    target.et_code = null;

    // Detaching each listener drops the anonymous classes' reference to target.
    viewLookOrCloseEyes.setOnClickListener(null);
    viewLookOrCloseEyes = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
