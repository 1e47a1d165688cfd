/*
 * Binds UserInfoActivity's views by id from a source view and routes clicks on eight of them to
 * its onClick. The constructor looks up each required view and assigns the activity's fields. It
 * also keeps every clickable view in its own field so that unbind can detach the listeners later.
 * unbind nulls the activity's view fields and removes those listeners; a second call throws.
 */
package com.evrinix.qushuidao.ac.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here is how a repeated unbind is detected.
     */
    private UserInfoActivity target;

    /**
     * Clickable views, kept only so that unbind can remove their listeners.
     */
    private View view2131231538;
    private View view2131231173;
    private View view2131231541;
    private View view2131231523;
    private View view2131231539;
    private View view2131231041;
    private View view2131231039;
    private View view2131231184;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        target.iv_user_header = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'iv_user_header'", ImageView.class);
        target.tv_user_sex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tv_user_sex'", TextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        target.nsv_user_info_room = Utils.findRequiredViewAsType(source, R.id.nsv_user_info_room, "field 'nsv_user_info_room'", NestedScrollView.class);
        // A view that is both a field and a click target is looked up once, cast for the field,
        // then stored for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name' and method 'onClick'");
        target.tv_user_name = Utils.castView(view, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        view2131231538 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before they reach onClick, in
        // addition to the activity's own FastClickUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_tm_num, "field 'tv_user_tm_num' and method 'onClick'");
        target.tv_user_tm_num = Utils.castView(view, R.id.tv_user_tm_num, "field 'tv_user_tm_num'", TextView.class);
        view2131231541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_phone, "field 'tv_user_phone' and method 'onClick'");
        target.tv_user_phone = Utils.castView(view, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
        view2131231539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_is_bind_wx = Utils.findRequiredViewAsType(source, R.id.tv_is_bind_wx, "field 'tv_is_bind_wx'", TextView.class);
        target.appName = Utils.findRequiredViewAsType(source, R.id.appName, "field 'appName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onClick'");
        target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
        view2131231523 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Container views that have no field are bound for clicks only.
        view = Utils.findRequiredView(source, R.id.rl_choose_head, "method 'onClick'");
        view2131231173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_sex, "method 'onClick'");
        view2131231041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_birthday, "method 'onClick'");
        view2131231039 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_qr_code, "method 'onClick'");
        view2131231184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied and nulled first, so a repeated call fails fast with
        // IllegalStateException.
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_user_header = null;
        target.tv_user_sex = null;
        target.tv_birthday = null;
        target.nsv_user_info_room = null;
        target.tv_user_name = null;
        target.tv_user_tm_num = null;
        target.tv_user_phone = null;
        target.tv_is_bind_wx = null;
        target.appName = null;
        target.tv_sign = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listener classes.
        view2131231538.setOnClickListener(null);
        view2131231538 = null;
        view2131231541.setOnClickListener(null);
        view2131231541 = null;
        view2131231539.setOnClickListener(null);
        view2131231539 = null;
        view2131231523.setOnClickListener(null);
        view2131231523 = null;
        view2131231173.setOnClickListener(null);
        view2131231173 = null;
        view2131231041.setOnClickListener(null);
        view2131231041 = null;
        view2131231039.setOnClickListener(null);
        view2131231039 = null;
        view2131231184.setOnClickListener(null);
        view2131231184 = null;
    }
}
