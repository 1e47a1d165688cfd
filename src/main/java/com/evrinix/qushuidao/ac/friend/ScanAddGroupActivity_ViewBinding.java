/*
 * Binds ScanAddGroupActivity's views through ButterKnife. The constructor looks up four views by
 * id and keeps the submit button so its listener can be removed later. It also routes that
 * button's clicks to the activity's onClick through a debouncing listener. unbind reverses all of
 * this.
 */
package com.evrinix.qushuidao.ac.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.qushuidao.R;

public class ScanAddGroupActivity_ViewBinding implements Unbinder {
    private ScanAddGroupActivity target;

    private View view7f09056b;

    public ScanAddGroupActivity_ViewBinding(ScanAddGroupActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ScanAddGroupActivity_ViewBinding(final ScanAddGroupActivity target, View source) {
        this.target = target;

        View view;
        target.tv_friend_name = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tv_friend_name'", TextView.class);
        target.tv_friend_code_id = Utils.findRequiredViewAsType(source, R.id.tv_friend_code_id, "field 'tv_friend_code_id'", TextView.class);
        target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
        // Looked up untyped first, so the same view can be cast into the field and also kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_add_friend_submit, "field 'tv_add_friend_submit' and method 'onClick'");
        target.tv_add_friend_submit = Utils.castView(view, R.id.tv_add_friend_submit, "field 'tv_add_friend_submit'", TextView.class);
        view7f09056b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ScanAddGroupActivity target = this.target;
        // Unbinding twice throws here. target is cleared next, so any later call fails this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_friend_name = null;
        target.tv_friend_code_id = null;
        target.iv_header = null;
        target.tv_add_friend_submit = null;

        view7f09056b.setOnClickListener(null);
        view7f09056b = null;
    }
}
