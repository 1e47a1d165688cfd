/*
 * Binds ShowPicturesActivity's pager from a view tree and clears it again on unbind.
 */
package com.evrinix.qushuidao.ac.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.PhotoViewPager;

public class ShowPicturesActivity_ViewBinding implements Unbinder {
    private ShowPicturesActivity target;

    @UiThread
    public ShowPicturesActivity_ViewBinding(ShowPicturesActivity target) {
        // Searches from the window's decor view, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowPicturesActivity_ViewBinding(ShowPicturesActivity target, View source) {
        this.target = target;

        // Throws if no view has this id or if the view is not a PhotoViewPager.
        target.viewpager_pictures = Utils.findRequiredViewAsType(source, R.id.viewpager_pictures, "field 'viewpager_pictures'", PhotoViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowPicturesActivity target = this.target;
        // A second unbind fails fast instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager_pictures = null;
    }
}
