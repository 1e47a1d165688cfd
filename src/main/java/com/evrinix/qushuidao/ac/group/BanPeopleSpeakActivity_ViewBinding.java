/*
 * Looks up each annotated view of BanPeopleSpeakActivity by resource ID under a root view and
 * stores it in the activity's fields. It also routes clicks on the choose-members button to the
 * activity's onClick. unbind clears those fields and detaches the click listener; it may run only
 * once.
 */
package com.evrinix.qushuidao.ac.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

public class BanPeopleSpeakActivity_ViewBinding implements Unbinder {
  private BanPeopleSpeakActivity target;

  private View view7f08027f;

  public BanPeopleSpeakActivity_ViewBinding(BanPeopleSpeakActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BanPeopleSpeakActivity_ViewBinding(final BanPeopleSpeakActivity target, View source) {
    this.target = target;

    View view;
    target.rv_ban_speak = Utils.findRequiredViewAsType(source, R.id.rv_ban_speak, "field 'rv_ban_speak'", RecyclerView.class);
    target.ll_no_date = Utils.findRequiredViewAsType(source, R.id.ll_no_date, "field 'll_no_date'", LinearLayout.class);
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    // This view is kept in a field so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.tv_choose_group_people, "field 'tv_choose_group_people' and method 'onClick'");
    target.tv_choose_group_people = Utils.castView(view, R.id.tv_choose_group_people, "field 'tv_choose_group_people'", TextView.class);
    view7f08027f = view;
    // Clicks pass through the debouncing listener and then reach onClick, which adds its own
    // FastClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sb_message_no = Utils.findRequiredViewAsType(source, R.id.sb_message_no, "field 'sb_message_no'", SwitchButton.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    BanPeopleSpeakActivity target = this.target;
    // A second unbind call fails here because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_ban_speak = null;
    target.ll_no_date = null;
    target.smart_refresh_view = null;
    target.tv_choose_group_people = null;
    target.sb_message_no = null;
    target.tv_no_data = null;

    // Removing the listener stops the view from holding a reference to the activity after
    // unbinding.
    view7f08027f.setOnClickListener(null);
    view7f08027f = null;
  }
}
