/*
 * Wires the views of FriendDetailsActivity's layout into the activity's fields and routes clicks
 * on the send-message and update-note views to the activity's onClick. unbind undoes both steps.
 * The constructor looks up each view under the given root with Utils, which throws if a required
 * id is absent or has the wrong type. Clickable views are also kept in this object's own fields,
 * so unbind can later remove their listeners.
 */
package com.evrinix.qushuidao.ac.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class FriendDetailsActivity_ViewBinding implements Unbinder {
  private FriendDetailsActivity target;

  /**
   * Holds the send-message view so unbind can detach its click listener after the activity's field
   * has been nulled.
   */
  private View view2131231511;

  /**
   * Holds the update-note view for the same reason as the send-message view above.
   */
  private View view2131231536;

  public FriendDetailsActivity_ViewBinding(FriendDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FriendDetailsActivity_ViewBinding(final FriendDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_friend_name = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tv_friend_name'", TextView.class);
    target.tv_friend_code_id = Utils.findRequiredViewAsType(source, R.id.tv_friend_code_id, "field 'tv_friend_code_id'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.tv_friend_signature = Utils.findRequiredViewAsType(source, R.id.tv_friend_signature, "field 'tv_friend_signature'", TextView.class);
    // The view is fetched once as a plain View so that the same instance can be cast into the
    // typed field and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_send_message, "field 'tv_send_message' and method 'onClick'");
    target.tv_send_message = Utils.castView(view, R.id.tv_send_message, "field 'tv_send_message'", TextView.class);
    view2131231511 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // post has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_note, "field 'tv_update_note' and method 'onClick'");
    target.tv_update_note = Utils.castView(view, R.id.tv_update_note, "field 'tv_update_note'", TextView.class);
    view2131231536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendDetailsActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_friend_name = null;
    target.tv_friend_code_id = null;
    target.tv_phone = null;
    target.tv_type = null;
    target.iv_header = null;
    target.tv_note = null;
    target.tv_friend_signature = null;
    target.tv_send_message = null;
    target.tv_update_note = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    view2131231511.setOnClickListener(null);
    view2131231511 = null;
    view2131231536.setOnClickListener(null);
    view2131231536 = null;
  }
}
