/*
 * Binds SecuritySettingsActivity to its layout by storing the layout container in the activity's
 * field. It attaches debouncing click listeners to the realInfo, updatePwd and findPwd views, and
 * each listener forwards to the one activity onClick, which tells them apart by view id. The three
 * click views are held in fields so that unbind can detach their listeners. unbind clears
 * everything and throws if it is called a second time.
 */
package com.evrinix.qushuidao.ac.user.securitySettings;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class SecuritySettingsActivity_ViewBinding implements Unbinder {
    private SecuritySettingsActivity target;

    private View view7f0a027b;

    private View view7f0a01a8;

    private View view7f0a00db;

    public SecuritySettingsActivity_ViewBinding(SecuritySettingsActivity target) {
        // Searches from the decor view, so setContentView must have run first; a missing id makes
        // a required lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public SecuritySettingsActivity_ViewBinding(final SecuritySettingsActivity target, View source) {
        this.target = target;


        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ViewGroup.class);
        // One local is reused for each click view, and the field assigned right after each lookup
        // is what unbind later uses to remove the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.realInfo, "method 'onClick'");
        view7f0a027b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.updatePwd, "method 'onClick'");
        view7f0a01a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.findPwd, "method 'onClick'");
        view7f0a00db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SecuritySettingsActivity target = this.target;
        // Because target is cleared before the click views, a second call stops here rather than
        // calling into already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.layout = null;

        view7f0a027b.setOnClickListener(null);
        view7f0a027b = null;
        view7f0a01a8.setOnClickListener(null);
        view7f0a01a8 = null;
        view7f0a00db.setOnClickListener(null);
        view7f0a00db = null;
    }
}
