/*
 * ButterKnife-style binder that fills the activity's three view fields from its layout and clears
 * them again on unbind. The one-argument constructor searches from the window's decor view, and
 * findRequiredViewAsType fails when a view is missing or has the wrong type.
 */
package com.evrinix.qushuidao.ac.group;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class ChooseGroupAdminActivity_ViewBinding implements Unbinder {
    private ChooseGroupAdminActivity target;

    @UiThread
    public ChooseGroupAdminActivity_ViewBinding(ChooseGroupAdminActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseGroupAdminActivity_ViewBinding(ChooseGroupAdminActivity target, View source) {
        this.target = target;

        target.rl_recycle_view = Utils.findRequiredViewAsType(source, R.id.rl_recycle_view, "field 'rl_recycle_view'", RecyclerView.class);
        target.ll_no_date = Utils.findRequiredViewAsType(source, R.id.ll_no_date, "field 'll_no_date'", LinearLayout.class);
        target.et_search_message = Utils.findRequiredViewAsType(source, R.id.et_search_message, "field 'et_search_message'", EditText.class);
    }

    @Override
    public void unbind() {
        ChooseGroupAdminActivity target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_recycle_view = null;
        target.ll_no_date = null;
        target.et_search_message = null;
    }
}
