/*
 * Butter Knife binding that fills MessageNotificationActivity's sound and shake switch fields by
 * view id, and nulls them again on unbind.
 */
package com.evrinix.qushuidao.ac.user.moreSetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.evrinix.qushuidao.R;

public class MessageNotificationActivity_ViewBinding implements Unbinder {
  private MessageNotificationActivity target;

  @UiThread
  public MessageNotificationActivity_ViewBinding(MessageNotificationActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNotificationActivity_ViewBinding(MessageNotificationActivity target, View source) {
    this.target = target;

    target.btn_sound = Utils.findRequiredViewAsType(source, R.id.btn_sound, "field 'btn_sound'", SwitchButton.class);
    // Throws if the id is missing or the view is not a SwitchButton.
    target.btn_shake = Utils.findRequiredViewAsType(source, R.id.btn_shake, "field 'btn_shake'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotificationActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_sound = null;
    target.btn_shake = null;
  }
}
