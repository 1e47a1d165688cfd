/*
 * Finds the tab background slider, the tab bar and the pager in RedDetailsActivity's view tree and
 * assigns them to its fields. unbind nulls them and rejects a second call. The one-argument
 * constructor uses the window's decor view as the lookup root.
 */
package com.evrinix.qushuidao.ac.user;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.SliderLayoutView;

public class RedDetailsActivity_ViewBinding implements Unbinder {
    private RedDetailsActivity target;

    public RedDetailsActivity_ViewBinding(RedDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RedDetailsActivity_ViewBinding(RedDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not of the requested
        // type.
        target.slv_title_bg = Utils.findRequiredViewAsType(source, R.id.slv_title_bg, "field 'slv_title_bg'", SliderLayoutView.class);

        target.tl_title = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tl_title'", TabLayout.class);

        target.viewpager_red_details = Utils.findRequiredViewAsType(source, R.id.viewpager_red_details, "field 'viewpager_red_details'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RedDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slv_title_bg = null;
        target.tl_title = null;
        target.viewpager_red_details = null;

    }
}
