/*
 * Binds FindPayPasswordActivity's ID card input to its field and forwards clicks on
 * tv_authentication to onClick through ButterKnife's debouncing listener. The tv_authentication
 * view is stored only so that unbind can remove its listener, and unbind throws if it is called a
 * second time.
 */
package com.evrinix.qushuidao.ac.user.securitySettings;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class FindPayPasswordActivity_ViewBinding implements Unbinder {

    private FindPayPasswordActivity target;

    private View view2131231343;

    public FindPayPasswordActivity_ViewBinding(FindPayPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FindPayPasswordActivity_ViewBinding(FindPayPasswordActivity target, View source) {
        this.target = target;

        target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
        View view;
        // No field receives tv_authentication; this lookup exists only to attach the click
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
        FindPayPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_id_card = null;

        // Removing the listener releases the anonymous listener, which holds a reference to the
        // activity.
        view2131231343.setOnClickListener(null);
        view2131231343 = null;
    }
}
