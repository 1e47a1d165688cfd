/*
 * Binds two EditText fields of FriendNoteAndPhoneSettingActivity to views found by id under a root
 * view and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root.
 */
package com.evrinix.qushuidao.ac.friend;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class FriendNoteAndPhoneSettingActivity_ViewBinding implements Unbinder {
  private FriendNoteAndPhoneSettingActivity target;

  public FriendNoteAndPhoneSettingActivity_ViewBinding(FriendNoteAndPhoneSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendNoteAndPhoneSettingActivity_ViewBinding(FriendNoteAndPhoneSettingActivity target,
      View source) {
    this.target = target;

    target.et_add_note = Utils.findRequiredViewAsType(source, R.id.et_add_note, "field 'et_add_note'", EditText.class);
    target.et_add_phone_number = Utils.findRequiredViewAsType(source, R.id.et_add_phone_number, "field 'et_add_phone_number'", EditText.class);
  }

  @Override
  public void unbind() {
    FriendNoteAndPhoneSettingActivity target = this.target;
    // A second call to unbind fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_add_note = null;
    target.et_add_phone_number = null;
  }
}
