/*
 * Binds the views of ConfirmAuthenticationActivity's layout to its fields and sends clicks on two
 * of those views to its onClick. The constructor looks up each required view and casts it where
 * the field needs a concrete type. It also keeps the two clickable views in fields so that unbind
 * can detach their listeners later. unbind works only once: it clears the target reference first,
 * so a second call throws.
 */
package com.evrinix.qushuidao.ac.user.securitySettings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class ConfirmAuthenticationActivity_ViewBinding implements Unbinder {

    private ConfirmAuthenticationActivity target;

    private View view2131231466;

    private View view2131231338;

    public ConfirmAuthenticationActivity_ViewBinding(ConfirmAuthenticationActivity target) {
        // The window's decor view is the search root, so views are looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmAuthenticationActivity_ViewBinding(ConfirmAuthenticationActivity target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
        target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", EditText.class);
        View view;
        // tv_over_authentication is both a field and a click source, so it is fetched once as a
        // plain View, cast for the field, and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_over_authentication, "field 'tv_over_authentication' and method 'onClick'");
        target.tv_over_authentication = Utils.castView(view, R.id.tv_over_authentication, "field 'tv_over_authentication'", TextView.class);
        view2131231466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
        target.editLayout = Utils.findRequiredView(source, R.id.editLayout, "field 'editLayout'");
        target.failLayout = Utils.findRequiredView(source, R.id.failLayout, "field 'failLayout'");
        // tv_again has no field on the target, so only its listener is attached, and the View is
        // kept only so unbind can clear that listener.
        view = Utils.findRequiredView(source, R.id.tv_again, "method 'onClick'");
        view2131231338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmAuthenticationActivity target = this.target;
        // Because target is cleared before the fields are nulled, a repeated unbind fails at once
        // instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_id_card = null;
        target.tv_over_authentication = null;
        target.tv_sub = null;
        target.editLayout = null;
        target.failLayout = null;

        view2131231466.setOnClickListener(null);
        view2131231466 = null;
        view2131231338.setOnClickListener(null);
        view2131231338 = null;
    }
}
