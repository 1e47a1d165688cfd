/*
 * Binds the views of the send-red-packet screen into the activity's fields by looking up each view
 * by resource id under a root view. Taps on the send button go to the activity's onClick through a
 * debouncing listener. unbind reverses this by clearing the fields and detaching that listener,
 * and it can run only once.
 */
package com.evrinix.qushuidao.ac.red;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

/**
 * 发红包
 */
public class RedPacketActivity_ViewBinding implements Unbinder {
    private RedPacketActivity target;

    private View view2131689790;

    public RedPacketActivity_ViewBinding(RedPacketActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is not found or the view is of another type; the quoted text names the
        // field in that error.
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
        target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
        target.et_money_content = Utils.findRequiredViewAsType(source, R.id.et_money_content, "field 'et_money_content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_red_packet, "field 'tv_send_red_packet' and method 'onClick'");
        target.tv_send_red_packet = Utils.castView(view, R.id.tv_send_red_packet, "field 'tv_send_red_packet'", TextView.class);
        // Keeps the send button view so unbind can still remove its listener after the target's
        // field has been nulled.
        view2131689790 = view;
        // The debouncing listener suppresses rapid repeated taps, so a quick double tap is not
        // passed to onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RedPacketActivity target = this.target;
        // target is nulled on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_money = null;
        target.tv_total_money = null;
        target.et_money_content = null;
        target.tv_send_red_packet = null;

        view2131689790.setOnClickListener(null);
        view2131689790 = null;
    }
}
