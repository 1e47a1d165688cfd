/*
 * Binds AddFriendActivity's four view fields by id, wires the submit button to the activity's
 * onClick, and undoes both in unbind. Every lookup is a required one, so the layout must already
 * be set and contain each id. unbind may run only once.
 */
package com.evrinix.qushuidao.ac.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  /**
   * Keeps the submit view so unbind can still remove its listener after the activity's field has
   * been set to null.
   */
  private View view7f090432;

  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    View view;
    target.tv_friend_name = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tv_friend_name'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    // The submit view is first fetched as a plain View so the listener can be attached to it, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_add_friend_submit, "field 'tv_add_friend_submit' and method 'onClick'");
    target.tv_add_friend_submit = Utils.castView(view, R.id.tv_add_friend_submit, "field 'tv_add_friend_submit'", TextView.class);
    view7f090432 = view;
    // ButterKnife's debouncing listener ignores repeat clicks in quick succession, on top of the
    // FastClickUtils check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_friend_code_id = Utils.findRequiredViewAsType(source, R.id.tv_friend_code_id, "field 'tv_friend_code_id'", TextView.class);
  }

  @Override
  public void unbind() {
    AddFriendActivity target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_friend_name = null;
    target.iv_header = null;
    target.tv_add_friend_submit = null;
    target.tv_friend_code_id = null;

    view7f090432.setOnClickListener(null);
    view7f090432 = null;
  }
}
