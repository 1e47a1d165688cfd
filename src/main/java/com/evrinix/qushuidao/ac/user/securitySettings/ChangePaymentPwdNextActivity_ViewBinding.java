/*
 * Connects ChangePaymentPwdNextActivity to its layout. The constructor assigns the password input
 * and the detail text view to the activity's package-visible fields and sends clicks on
 * tv_next_authentication to the activity's onClick. unbind clears these references and throws if
 * it is called a second time.
 */
package com.evrinix.qushuidao.ac.user.securitySettings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.PayPwdEditText;

public class ChangePaymentPwdNextActivity_ViewBinding implements Unbinder {
    private ChangePaymentPwdNextActivity target;
    private View nextAuthenticationView;

    public ChangePaymentPwdNextActivity_ViewBinding(ChangePaymentPwdNextActivity target) {
        // Binding against the decor view requires the content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePaymentPwdNextActivity_ViewBinding(ChangePaymentPwdNextActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes ButterKnife fail, with this description
        // string in the error.
        target.et_pay_password = Utils.findRequiredViewAsType(source, R.id.et_pay_password, "field 'et_pay_password'", PayPwdEditText.class);
        target.tv_payment_details = Utils.findRequiredViewAsType(source, R.id.tv_payment_details, "field 'tv_payment_details'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_next_authentication, "method 'onClick'");
        nextAuthenticationView = view;
        // ButterKnife's debouncing listener runs first, and onClick then applies FastClickUtils as
        // a second filter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePaymentPwdNextActivity target = this.target;
        // A repeated unbind fails here, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_pay_password = null;
        target.tv_payment_details = null;

        // Removing the listener drops the anonymous class, and with it the activity it captured.
        nextAuthenticationView.setOnClickListener(null);
        nextAuthenticationView = null;
    }
}
