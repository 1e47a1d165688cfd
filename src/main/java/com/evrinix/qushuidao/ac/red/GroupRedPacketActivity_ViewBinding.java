/*
 * Binds the activity's four views by id and sends clicks on the send button to
 * GroupRedPacketActivity.onClick through a debouncing listener; unbind undoes both and may run
 * only once.
 */
package com.evrinix.qushuidao.ac.red;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class GroupRedPacketActivity_ViewBinding implements Unbinder {
  private GroupRedPacketActivity target;

  private View tvSendRedPacketView;

  /**
   * Looks the views up under the activity's decor view, so the layout must already be set when
   * this runs.
   */
  public GroupRedPacketActivity_ViewBinding(GroupRedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupRedPacketActivity_ViewBinding(final GroupRedPacketActivity target, View source) {
    this.target = target;

    View view;
    target.tl_red_title = Utils.findRequiredViewAsType(source, R.id.tl_red_title, "field 'tl_red_title'", TabLayout.class);
    target.vp_red_content = Utils.findRequiredViewAsType(source, R.id.vp_red_content, "field 'vp_red_content'", ViewPager.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_red_packet, "field 'tv_send_red_packet' and method 'onClick'");
    target.tv_send_red_packet = Utils.castView(view, R.id.tv_send_red_packet, "field 'tv_send_red_packet'", TextView.class);
    tvSendRedPacketView = view;
    // DebouncingOnClickListener drops rapid repeat taps before onClick, which adds its own
    // FastClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupRedPacketActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_red_title = null;
    target.vp_red_content = null;
    target.tv_total_money = null;
    target.tv_send_red_packet = null;

    // Removing the listener drops the reference from the view back to the activity.
    tvSendRedPacketView.setOnClickListener(null);
    tvSendRedPacketView = null;
  }
}
