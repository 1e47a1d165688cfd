/*
 * Wires FriendIsDetailsActivity's views into its fields and sends clicks on the remove, medal and
 * send-message views to the activity's onClick. unbind clears the fields and detaches those
 * listeners. The send-message view is only given a listener; no activity field holds it. Lookups
 * use the required form, so the layout must contain every id used here.
 */
package com.evrinix.qushuidao.ac.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class FriendIsDetailsActivity_ViewBinding implements Unbinder {
  private FriendIsDetailsActivity target;

  /**
   * Holds the remove-member view so unbind can detach its listener.
   */
  private View view2131231385;

  /**
   * Holds the medal button so unbind can detach its listener.
   */
  private View view2131231522;

  /**
   * The only reference to the send-message view, since the activity has no field for it. unbind
   * needs it to detach the listener.
   */
  private View view2131231511;

  public FriendIsDetailsActivity_ViewBinding(FriendIsDetailsActivity target) {
    // Looks views up under the window's decor view, so setContentView must run before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  public FriendIsDetailsActivity_ViewBinding(final FriendIsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has the wrong type.
    target.tv_friend_name = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tv_friend_name'", TextView.class);
    target.tv_friend_code_id = Utils.findRequiredViewAsType(source, R.id.tv_friend_code_id, "field 'tv_friend_code_id'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.tv_friend_signature = Utils.findRequiredViewAsType(source, R.id.tv_friend_signature, "field 'tv_friend_signature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_message, "field 'tv_delete_message' and method 'onClick'");
    target.tv_delete_message = Utils.castView(view, R.id.tv_delete_message, "field 'tv_delete_message'", TextView.class);
    view2131231385 = view;
    // The debouncing listener passes one click of a fast double tap to onClick. The activity's own
    // fast-click check then filters again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_usermedal, "field 'tv_setting_usermedal' and method 'onClick'");
    target.tv_setting_usermedal = Utils.castView(view, R.id.tv_setting_usermedal, "field 'tv_setting_usermedal'", TextView.class);
    view2131231522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_meble = Utils.findRequiredViewAsType(source, R.id.iv_meble, "field 'iv_meble'", ImageView.class);
    target.tv_friend_form = Utils.findRequiredViewAsType(source, R.id.tv_friend_form, "field 'tv_friend_form'", TextView.class);
    // Only a listener is attached here, so the description mentions the method alone.
    view = Utils.findRequiredView(source, R.id.tv_send_message, "method 'onClick'");
    view2131231511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendIsDetailsActivity target = this.target;
    // Clearing target first makes unbind one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_friend_name = null;
    target.tv_friend_code_id = null;
    target.tv_phone = null;
    target.tv_type = null;
    target.iv_header = null;
    target.tv_note = null;
    target.tv_friend_signature = null;
    target.tv_delete_message = null;
    target.tv_setting_usermedal = null;
    target.iv_meble = null;
    target.tv_friend_form = null;

    // Detaching the listeners drops the anonymous classes that capture the activity.
    view2131231385.setOnClickListener(null);
    view2131231385 = null;
    view2131231522.setOnClickListener(null);
    view2131231522 = null;
    view2131231511.setOnClickListener(null);
    view2131231511 = null;
  }
}
