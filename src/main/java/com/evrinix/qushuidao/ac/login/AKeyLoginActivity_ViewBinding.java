/*
 * Binds AKeyLoginActivity's views by id and routes clicks on the checkbox row, the login button
 * and the tv_over_login view to the activity's onClick. Each clickable view is kept in a field so
 * that unbind can remove its listener. unbind also nulls the activity's view fields, and it may
 * run only once.
 */
package com.evrinix.qushuidao.ac.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class AKeyLoginActivity_ViewBinding implements Unbinder {
    private AKeyLoginActivity target;

    private View rlCheckView;
    private View tvALoginView;
    private View tvOverLoginView;

    @UiThread
    public AKeyLoginActivity_ViewBinding(AKeyLoginActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AKeyLoginActivity_ViewBinding(final AKeyLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, quoting this description of the field and
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.rl_check, "field 'rl_check' and method 'onClick'");
        target.rl_check = Utils.castView(view, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        rlCheckView = view;
        // The debouncing listener ignores back-to-back clicks; onClick then applies its own
        // FastClickUtils check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_phone_manufacturer = Utils.findRequiredViewAsType(source, R.id.tv_phone_manufacturer, "field 'tv_phone_manufacturer'", TextView.class);
        target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
        target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_a_key_login, "field 'tv_a_key_login' and method 'onClick'");
        target.tv_a_key_login = Utils.castView(view, R.id.tv_a_key_login, "field 'tv_a_key_login'", TextView.class);
        tvALoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_over_login has no field in the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.tv_over_login, "method 'onClick'");
        tvOverLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AKeyLoginActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_check = null;
        target.tv_phone_manufacturer = null;
        target.tv_phone_number = null;
        target.iv_check = null;
        target.tv_a_key_login = null;

        // Listeners are removed so that the views no longer reach the activity after unbind.
        rlCheckView.setOnClickListener(null);
        rlCheckView = null;
        tvALoginView.setOnClickListener(null);
        tvALoginView = null;
        tvOverLoginView.setOnClickListener(null);
        tvOverLoginView = null;
    }
}
