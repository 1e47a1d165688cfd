/*
 * Connects AuthenticationInfoActivity to its layout. The constructor finds the two text views and
 * the uploadIdCard view under a root view and stores them in the activity's package-visible
 * fields. Clicks on uploadIdCard go to the activity's onClick. unbind reverses all of this and may
 * be called only once.
 */
package com.evrinix.qushuidao.ac.user.securitySettings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class AuthenticationInfoActivity_ViewBinding implements Unbinder {
    private AuthenticationInfoActivity target;
    private View uploadIdCardView;

    public AuthenticationInfoActivity_ViewBinding(AuthenticationInfoActivity target) {
        // The root is the window's decor view, so views can be found only after the activity has
        // set its content view.
        this(target, target.getWindow().getDecorView());
    }

    public AuthenticationInfoActivity_ViewBinding(AuthenticationInfoActivity target, View source) {
        this.target = target;

        // ButterKnife puts these description strings into the error it raises when an id is
        // missing or the view has a different type.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.uploadIdCard, "method 'onClick'");
        uploadIdCardView = view;
        // ButterKnife's debouncing listener runs before onClick, and onClick then applies its own
        // FastClickUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AuthenticationInfoActivity target = this.target;
        // A second call throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_id_card = null;

        // Clearing the listener drops the anonymous class, which captures the activity, so the
        // view no longer holds a reference to it.
        uploadIdCardView.setOnClickListener(null);
        uploadIdCardView = null;
    }
}
