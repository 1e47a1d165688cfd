/*
 * Binds UnclaimedRedActivity's view fields to views found by resource id under a source view, and
 * clears them again on unbind. A missing view, or one of the wrong class, makes the lookup fail at
 * bind time.
 */
package com.evrinix.qushuidao.ac.red;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

public class UnclaimedRedActivity_ViewBinding implements Unbinder {
  private UnclaimedRedActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * before this binding is created.
   */
  public UnclaimedRedActivity_ViewBinding(UnclaimedRedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnclaimedRedActivity_ViewBinding(UnclaimedRedActivity target, View source) {
    this.target = target;

    target.rv_ban_red = Utils.findRequiredViewAsType(source, R.id.rv_ban_red, "field 'rv_ban_red'", RecyclerView.class);
    target.ll_no_date = Utils.findRequiredViewAsType(source, R.id.ll_no_date, "field 'll_no_date'", LinearLayout.class);
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    // Bound as a plain View, so only its presence is checked, not its class.
    target.view_choose_type_bg = Utils.findRequiredView(source, R.id.view_choose_type_bg, "field 'view_choose_type_bg'");
    target.iv_no_image = Utils.findRequiredViewAsType(source, R.id.iv_no_image, "field 'iv_no_image'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    UnclaimedRedActivity target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the activity's fields are cleared, so the binding no longer holds
    // the activity.
    this.target = null;

    target.rv_ban_red = null;
    target.ll_no_date = null;
    target.smart_refresh_view = null;
    target.view_choose_type_bg = null;
    target.iv_no_image = null;
    target.tv_no_data = null;
  }
}
