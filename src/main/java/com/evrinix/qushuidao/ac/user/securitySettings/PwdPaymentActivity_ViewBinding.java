/*
 * Wires a PwdPaymentActivity to its layout by finding the password input and the payment-details
 * text by id and storing them in the activity's fields. Clicks on the next-authentication view go
 * to the activity's onClick through a debouncing listener. unbind undoes all of this and may run
 * only once.
 */
package com.evrinix.qushuidao.ac.user.securitySettings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.PayPwdEditText;

public class PwdPaymentActivity_ViewBinding implements Unbinder {
    private PwdPaymentActivity target;

    private View view7f0a0309;

    public PwdPaymentActivity_ViewBinding(PwdPaymentActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public PwdPaymentActivity_ViewBinding(final PwdPaymentActivity target, View source) {
        this.target = target;


        // Each lookup throws if the id is missing or the view is not of the given type, and the
        // quoted text names the field in that error.
        target.et_pay_password = Utils.findRequiredViewAsType(source, R.id.et_pay_password, "field 'et_pay_password'", PayPwdEditText.class);
        target.tv_payment_details = Utils.findRequiredViewAsType(source, R.id.tv_payment_details, "field 'tv_payment_details'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_next_authentication, "method 'onClick'");
        // The clicked view is kept so unbind can later detach its listener.
        view7f0a0309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PwdPaymentActivity target = this.target;
        // Checking and clearing target first makes a repeated unbind fail here instead of
        // dereferencing the click view that the first call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.et_pay_password = null;
        target.tv_payment_details = null;

        view7f0a0309.setOnClickListener(null);
        view7f0a0309 = null;
    }
}
