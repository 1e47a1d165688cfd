/*
 * Connects the activity's five @BindView fields to views found by id. The two-argument constructor
 * looks up each view under the source view and fails if it is missing or of another type. The
 * one-argument form uses the window's decor view as the source. unbind nulls those fields and can
 * run only once.
 */
package com.evrinix.qushuidao.ac.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

public class CreateGroupChatActivity_ViewBinding implements Unbinder {
    private CreateGroupChatActivity target;

    @UiThread
    public CreateGroupChatActivity_ViewBinding(CreateGroupChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateGroupChatActivity_ViewBinding(CreateGroupChatActivity target, View source) {
        this.target = target;

        target.rl_recycle_view = Utils.findRequiredViewAsType(source, R.id.rl_recycle_view, "field 'rl_recycle_view'", RecyclerView.class);
        target.rv_pinying = Utils.findRequiredViewAsType(source, R.id.rv_pinying, "field 'rv_pinying'", RecyclerView.class);
        target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
        target.ll_no_date = Utils.findRequiredViewAsType(source, R.id.ll_no_date, "field 'll_no_date'", LinearLayout.class);
        target.et_search_message = Utils.findRequiredViewAsType(source, R.id.et_search_message, "field 'et_search_message'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateGroupChatActivity target = this.target;
        // A second unbind finds target already null, since the first call cleared it, and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_recycle_view = null;
        target.rv_pinying = null;
        target.smart_refresh_view = null;
        target.ll_no_date = null;
        target.et_search_message = null;
    }
}
