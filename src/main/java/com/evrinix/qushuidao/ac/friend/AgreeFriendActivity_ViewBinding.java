/*
 * Binds AgreeFriendActivity's five view fields by id, routes clicks on tv_agree to the activity's
 * onClick, and clears everything again in unbind. Every lookup is required, so the layout must
 * already be set and contain each id.
 */
package com.evrinix.qushuidao.ac.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class AgreeFriendActivity_ViewBinding implements Unbinder {
  private AgreeFriendActivity target;

  /**
   * Holds tv_agree's view so unbind can remove its listener after the activity's field has been
   * set to null.
   */
  private View view7f0904af;

  public AgreeFriendActivity_ViewBinding(AgreeFriendActivity target) {
    // Looks views up under the decor view, which holds the content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AgreeFriendActivity_ViewBinding(final AgreeFriendActivity target, View source) {
    this.target = target;

    View view;
    target.iv_friend_head = Utils.findRequiredViewAsType(source, R.id.iv_friend_head, "field 'iv_friend_head'", ImageView.class);
    target.tv_friend_name = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tv_friend_name'", TextView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tv_apply_desc = Utils.findRequiredViewAsType(source, R.id.tv_apply_desc, "field 'tv_apply_desc'", TextView.class);
    // tv_agree is fetched as a plain View first so the listener can be attached to it, then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'onClick'");
    target.tv_agree = Utils.castView(view, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    view7f0904af = view;
    // ButterKnife's debouncing listener ignores repeat clicks in quick succession before the
    // activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgreeFriendActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_friend_head = null;
    target.tv_friend_name = null;
    target.tv_source = null;
    target.tv_apply_desc = null;
    target.tv_agree = null;

    view7f0904af.setOnClickListener(null);
    view7f0904af = null;
  }
}
