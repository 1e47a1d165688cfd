/*
 * Binds PaymentPasswordActivity's password widget and confirm text view to its fields and sends
 * confirm clicks to onClick through a debouncing listener. The confirm view is both a field and a
 * click source. It is fetched once, cast for the field, and kept in view2131231453 so that unbind
 * can remove its listener. unbind nulls the target before anything else, so calling it twice
 * throws.
 */
package com.evrinix.qushuidao.ac.user.securitySettings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.PayPwdEditText;

public class PaymentPasswordActivity_ViewBinding implements Unbinder {

    private PaymentPasswordActivity target;

    private View view2131231453;

    public PaymentPasswordActivity_ViewBinding(PaymentPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaymentPasswordActivity_ViewBinding(PaymentPasswordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the view is missing or
        // has another type. The layout must therefore contain a PayPwdEditText with this id.
        target.et_pay_password = Utils.findRequiredViewAsType(source, R.id.et_pay_password, "field 'et_pay_password'", PayPwdEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_next_authentication, "field 'tv_next_authentication' and method 'onClick'");
        target.tv_next_authentication = Utils.castView(view, R.id.tv_next_authentication, "field 'tv_next_authentication'", TextView.class);
        view2131231453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaymentPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_pay_password = null;
        target.tv_next_authentication = null;

        view2131231453.setOnClickListener(null);
        view2131231453 = null;
    }
}
