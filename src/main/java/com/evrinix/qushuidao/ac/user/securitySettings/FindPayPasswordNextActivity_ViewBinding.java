/*
 * Binds FindPayPasswordNextActivity's code input, phone view and send-code button to its fields.
 * Clicks on the send-code button and on tv_authentication both go to the same onClick, which tells
 * them apart by view id. Both clickable views are kept so that unbind can detach their listeners.
 * unbind clears the target first, so a repeated call throws.
 */
package com.evrinix.qushuidao.ac.user.securitySettings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class FindPayPasswordNextActivity_ViewBinding implements Unbinder {

    private FindPayPasswordNextActivity target;

    private View view2131230782;

    private View view2131231343;

    public FindPayPasswordNextActivity_ViewBinding(FindPayPasswordNextActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FindPayPasswordNextActivity_ViewBinding(FindPayPasswordNextActivity target, View source) {
        this.target = target;

        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
        View view;
        // bt_send_code is fetched once as a plain View, cast for the field, and reused as the
        // click source.
        view = Utils.findRequiredView(source, R.id.bt_send_code, "field 'bt_send_code' and method 'onClick'");
        target.bt_send_code = Utils.castView(view, R.id.bt_send_code, "field 'bt_send_code'", Button.class);
        view2131230782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The activity declares no field for tv_authentication, so this lookup only attaches a
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_authentication, "method 'onClick'");
        view2131231343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FindPayPasswordNextActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_code = null;
        target.et_phone = null;
        target.bt_send_code = null;

        // Clearing the listeners releases the anonymous instances, each of which captures the
        // activity passed to the constructor.
        view2131230782.setOnClickListener(null);
        view2131230782 = null;
        view2131231343.setOnClickListener(null);
        view2131231343 = null;
    }
}
