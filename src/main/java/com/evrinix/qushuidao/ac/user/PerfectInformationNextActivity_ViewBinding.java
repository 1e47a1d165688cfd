/*
 * Finds PerfectInformationNextActivity's views by id, assigns them to its fields and sends clicks
 * on tv_over and bt_send_code to its onClick. unbind clears all of this. The one-argument
 * constructor uses the window's decor view as the lookup root, while the two-argument one searches
 * the given source. The two clickable views are kept in fields so unbind can remove their
 * listeners.
 */
package com.evrinix.qushuidao.ac.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class PerfectInformationNextActivity_ViewBinding implements Unbinder {
    private PerfectInformationNextActivity target;

    private View tvOverView;
    private View btSendCodeView;

    public PerfectInformationNextActivity_ViewBinding(PerfectInformationNextActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PerfectInformationNextActivity_ViewBinding(final PerfectInformationNextActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source; the description text names
        // the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.tv_over, "field 'tv_over' and method 'onClick'");
        target.tv_over = Utils.castView(view, R.id.tv_over, "field 'tv_over'", TextView.class);
        tvOverView = view;
        // DebouncingOnClickListener drops a click that comes right after another, on top of the
        // FastClickUtils check inside onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_send_code, "field 'bt_send_code' and method 'onClick'");
        target.bt_send_code = Utils.castView(view, R.id.bt_send_code, "field 'bt_send_code'", Button.class);
        btSendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);

        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);

        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    }

    @Override
    public void unbind() {
        PerfectInformationNextActivity target = this.target;
        // A second unbind call fails at once instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_over = null;
        target.bt_send_code = null;
        target.iv_icon = null;
        target.tv_name = null;
        target.et_phone = null;
        target.et_code = null;

        // Removing the listeners means the views no longer hold the anonymous listeners that
        // reference the activity.
        tvOverView.setOnClickListener(null);
        tvOverView = null;
        btSendCodeView.setOnClickListener(null);
        btSendCodeView = null;
    }
}
