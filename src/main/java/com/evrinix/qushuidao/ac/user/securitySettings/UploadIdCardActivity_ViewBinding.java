/*
 * Binds UploadIdCardActivity to its layout by filling the iconImg and nationalImg fields. It sets
 * debouncing click listeners on iconLayout, nationalLayout and done, and each listener calls the
 * activity's onClick. The click views are held in fields so unbind can remove their listeners.
 * unbind nulls the activity fields and those views, and throws IllegalStateException if the
 * bindings were already cleared.
 */
package com.evrinix.qushuidao.ac.user.securitySettings;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class UploadIdCardActivity_ViewBinding implements Unbinder {
    private UploadIdCardActivity target;

    private View view7f0a0145;

    private View view7f0a0177;

    private View view7f0a00d8;

    public UploadIdCardActivity_ViewBinding(UploadIdCardActivity target) {
        // Uses the decor view as the lookup root, which requires the content view to be set
        // beforehand.
        this(target, target.getWindow().getDecorView());
    }

    public UploadIdCardActivity_ViewBinding(final UploadIdCardActivity target, View source) {
        this.target = target;


        // The typed lookup also checks the class, so both ids must resolve to ImageViews in the
        // layout or binding throws.
        target.iconImg = Utils.findRequiredViewAsType(source, R.id.iconImg, "field 'iconImg'", ImageView.class);
        target.nationalImg = Utils.findRequiredViewAsType(source, R.id.nationalImg, "field 'nationalImg'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iconLayout, "method 'onClick'");
        view7f0a0145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nationalLayout, "method 'onClick'");
        view7f0a0177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.done, "method 'onClick'");
        view7f0a00d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UploadIdCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the views means a repeated unbind throws at the check above
        // instead of failing on the already-nulled click views.
        this.target = null;


        target.iconImg = null;
        target.nationalImg = null;

        view7f0a0145.setOnClickListener(null);
        view7f0a0145 = null;
        view7f0a0177.setOnClickListener(null);
        view7f0a0177 = null;
        view7f0a00d8.setOnClickListener(null);
        view7f0a00d8 = null;
    }
}
