/*
 * Binder for the mute-duration screen. It fills the three view fields and routes taps on
 * tv_choose_time and ll_zdy_time to the activity's onClick through debouncing listeners. The
 * clicked views are kept in fields of their own so unbind can remove the listeners after the
 * activity fields are nulled.
 */
package com.evrinix.qushuidao.ac.group;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class ChooseGroupSettingTimeActivity_ViewBinding implements Unbinder {
    private ChooseGroupSettingTimeActivity target;

    private View chooseTimeView;
    private View llZdyTimeView;

    @UiThread
    public ChooseGroupSettingTimeActivity_ViewBinding(ChooseGroupSettingTimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseGroupSettingTimeActivity_ViewBinding(final ChooseGroupSettingTimeActivity target, View source) {
        this.target = target;

        target.rv_choose_time = Utils.findRequiredViewAsType(source, R.id.rv_choose_time, "field 'rv_choose_time'", RecyclerView.class);
        target.ll_choose_time_room = Utils.findRequiredViewAsType(source, R.id.ll_choose_time_room, "field 'll_choose_time_room'", LinearLayout.class);
        // tv_choose_time is both a bound field and a click source, so it is found once, cast for
        // the field and given the listener.
        View view = Utils.findRequiredView(source, R.id.tv_choose_time, "field 'tv_choose_time' and method 'onClick'");
        target.tv_choose_time = Utils.castView(view, R.id.tv_choose_time, "field 'tv_choose_time'", TextView.class);
        chooseTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // ll_zdy_time has no field in the activity. It is found only to attach the click handler,
        // and llZdyTimeView is its sole reference for unbind.
        view = Utils.findRequiredView(source, R.id.ll_zdy_time, "method 'onClick'");
        llZdyTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseGroupSettingTimeActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_choose_time = null;
        target.ll_choose_time_room = null;
        target.tv_choose_time = null;

        chooseTimeView.setOnClickListener(null);
        chooseTimeView = null;
        llZdyTimeView.setOnClickListener(null);
        llZdyTimeView = null;
    }
}
