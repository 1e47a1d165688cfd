/*
 * Finds the activity's views by id, stores them in its package-visible fields, and routes clicks
 * from six views to PerfectInformationActivity.onClick, which switches on the view id. Each
 * clickable view is also kept privately so unbind can remove its listener. Binding must happen
 * after the layout is set, because every id is required and a missing one throws.
 */
package com.evrinix.qushuidao.ac.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.view.ThemeCheckBoxView;

public class PerfectInformationActivity_ViewBinding implements Unbinder {

    /**
     * Null once unbind has run, which makes a second unbind throw.
     */
    private PerfectInformationActivity target;
    /**
     * Held only so unbind can detach the click listeners.
     */
    private View ivManView, ivWomanView;
    private View ivHeadView;
    private View tvOverView;
    private View rlManView, rlWomanView;

    public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the id is absent, so a layout without the view fails at
        // bind time rather than on click.
        view = Utils.findRequiredView(source, R.id.iv_man, "field 'iv_man' and method 'onClick'");
        target.iv_man = Utils.castView(view, R.id.iv_man, "field 'iv_man'", ThemeCheckBoxView.class);
        ivManView = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding the view to the
        // activity's shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_woman, "field 'iv_woman' and method 'onClick'");
        target.iv_woman = Utils.castView(view, R.id.iv_woman, "field 'iv_woman'", ThemeCheckBoxView.class);
        ivWomanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound without a listener; its text is read only when the submit button is pressed.
        target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
        target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
        ivHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_over, "field 'tv_over' and method 'onClick'");
        target.tv_over = Utils.castView(view, R.id.tv_over, "field 'tv_over'", TextView.class);
        tvOverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Tick images are bound as fields only and receive no click handling here.
        target.iv_check_man_tick = Utils.findRequiredViewAsType(source, R.id.iv_check_man_tick, "field 'iv_check_man_tick'", ImageView.class);
        target.iv_check_woman_tick = Utils.findRequiredViewAsType(source, R.id.iv_check_woman_tick, "field 'iv_check_woman_tick'", ImageView.class);

        // The row containers share onClick with the check boxes, so a tap anywhere on a row
        // selects that gender. They have no field in the activity.
        view = Utils.findRequiredView(source, R.id.rl_man, "method 'onClick'");
        rlManView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_woman, "method 'onClick'");
        rlWomanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of unbind can still reach the
        // activity.
        PerfectInformationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Releases the activity's view references.
        target.iv_man = null;
        target.iv_woman = null;
        target.et_nickname = null;
        target.iv_head = null;
        target.tv_over = null;
        target.iv_check_man_tick = null;
        target.iv_check_woman_tick = null;

        // Detaches each listener so the views stop calling back into the activity.
        ivManView.setOnClickListener(null);
        ivManView = null;

        ivWomanView.setOnClickListener(null);
        ivWomanView = null;

        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        tvOverView.setOnClickListener(null);
        tvOverView = null;

        rlManView.setOnClickListener(null);
        rlManView = null;

        rlWomanView.setOnClickListener(null);
        rlWomanView = null;
    }

}
