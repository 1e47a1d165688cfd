/*
 * Looks up the three views of FriendVerificationActivity by id under a root view and assigns them
 * to the activity's fields. Clicks on the submit view are routed to the activity's onClick through
 * a DebouncingOnClickListener. unbind reverses this: it nulls the fields, removes the click
 * listener and drops its own references, and it may run only once.
 */
package com.evrinix.qushuidao.ac.friend;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.weight.CountEditText;

public class FriendVerificationActivity_ViewBinding implements Unbinder {
  private FriendVerificationActivity target;

  /**
   * Kept here so unbind can still remove the click listener after the activity's own field has
   * been cleared.
   */
  private View tvSendFriendSubmitView;

  public FriendVerificationActivity_ViewBinding(FriendVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendVerificationActivity_ViewBinding(final FriendVerificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_verification_content = Utils.findRequiredViewAsType(source, R.id.et_verification_content, "field 'et_verification_content'", CountEditText.class);
    target.et_note = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", EditText.class);
    // The submit view is found once and serves both as a field and as the click source. The
    // message names both uses for the error Butter Knife raises when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_send_friend_submit, "field 'tv_send_friend_submit' and method 'onClick'");
    target.tv_send_friend_submit = Utils.castView(view, R.id.tv_send_friend_submit, "field 'tv_send_friend_submit'", TextView.class);
    tvSendFriendSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FriendVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_verification_content = null;
    target.et_note = null;
    target.tv_send_friend_submit = null;

    tvSendFriendSubmitView.setOnClickListener(null);
    tvSendFriendSubmitView = null;
  }
}
