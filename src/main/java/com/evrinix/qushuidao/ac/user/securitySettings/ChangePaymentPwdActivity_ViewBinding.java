/*
 * Connects ChangePaymentPwdActivity to its layout. The constructor finds the password input and
 * the detail text view, stores them in the activity's package-visible fields, and routes clicks on
 * tv_next_authentication to the activity's onClick. unbind clears the fields and the listener and
 * may be called only once.
 */
package com.evrinix.qushuidao.ac.user.securitySettings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.PayPwdEditText;

public class ChangePaymentPwdActivity_ViewBinding implements Unbinder {
    private ChangePaymentPwdActivity target;
    private View nextAuthenticationView;

    public ChangePaymentPwdActivity_ViewBinding(ChangePaymentPwdActivity target) {
        // The lookup uses the window's decor view, so it works only after the activity has set its
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePaymentPwdActivity_ViewBinding(ChangePaymentPwdActivity target, View source) {
        this.target = target;

        // If an id is missing or its view is of another type, ButterKnife throws an error that
        // quotes the description string.
        target.et_pay_password = Utils.findRequiredViewAsType(source, R.id.et_pay_password, "field 'et_pay_password'", PayPwdEditText.class);
        target.tv_payment_details = Utils.findRequiredViewAsType(source, R.id.tv_payment_details, "field 'tv_payment_details'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_next_authentication, "method 'onClick'");
        nextAuthenticationView = view;
        // Clicks pass through ButterKnife's debouncing listener first, then through the
        // FastClickUtils check in onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePaymentPwdActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_pay_password = null;
        target.tv_payment_details = null;

        // Removing the listener releases the anonymous class, which captures the activity.
        nextAuthenticationView.setOnClickListener(null);
        nextAuthenticationView = null;
    }
}
