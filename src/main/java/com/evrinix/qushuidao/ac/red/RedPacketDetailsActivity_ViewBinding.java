/*
 * Looks up the five views of the red-packet details screen by resource id under a root view and
 * stores them in the activity's fields. No listeners are attached, so unbind only has to null
 * those fields. unbind can run only once.
 */
package com.evrinix.qushuidao.ac.red;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

/**
 * 红包详情
 */
public class RedPacketDetailsActivity_ViewBinding implements Unbinder {
    private RedPacketDetailsActivity target;


    public RedPacketDetailsActivity_ViewBinding(RedPacketDetailsActivity target) {
        // Uses the window's decor view as the root, so this must run after the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public RedPacketDetailsActivity_ViewBinding(final RedPacketDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has the wrong type, naming the field
        // in the error.
        target.iv_red_people_head = Utils.findRequiredViewAsType(source, R.id.iv_red_people_head, "field 'iv_red_people_head'", ImageView.class);
        target.tv_send_name = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tv_send_name'", TextView.class);
        target.tv_send_red_content = Utils.findRequiredViewAsType(source, R.id.tv_send_red_content, "field 'tv_send_red_content'", TextView.class);
        target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
        target.rv_red_people = Utils.findRequiredViewAsType(source, R.id.rv_red_people, "field 'rv_red_people'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RedPacketDetailsActivity target = this.target;
        // The first unbind nulls target, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_red_people_head = null;
        target.tv_send_name = null;
        target.tv_send_red_content = null;
        target.tv_total_money = null;
        target.rv_red_people = null;

    }
}
