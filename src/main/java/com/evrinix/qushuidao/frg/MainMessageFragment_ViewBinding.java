/*
 * Connects the message-list fragment's layout to the fragment. It stores twelve views, including
 * the refresh layout, a swipe-enabled list, a progress bar and the reply-room header, on the
 * fragment, and attaches debounced listeners to three views that all forward to the fragment's
 * onClick. Lookups are required, so the layout must contain every id with a compatible type.
 * unbind, allowed once, nulls the fields and detaches the three listeners.
 */
package com.evrinix.qushuidao.frg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.evrinix.qushuidao.R;

/**
 * Tracks only the three views that were given listeners. The other views are referenced only
 * through the fragment's fields.
 */
public class MainMessageFragment_ViewBinding implements Unbinder {
    private MainMessageFragment target;
    private View ivAddClickView;
    private View llReplyRoomClickView;
    private View llMainMessageSearchClickView;

    public MainMessageFragment_ViewBinding(final MainMessageFragment target, View source) {
        this.target = target;

        // The add icon is both a field and a click target, so the same found view is cast for the
        // field and given the listener.
        View iv_add = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
        target.iv_add = Utils.castView(iv_add, R.id.iv_add, "field 'iv_add'", ImageView.class);
        ivAddClickView = iv_add;
        iv_add.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.tv_reply_name = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'tv_reply_name'", TextView.class);
        target.tv_reply_message = Utils.findRequiredViewAsType(source, R.id.tv_reply_message, "field 'tv_reply_message'", TextView.class);
        target.tv_reply_time = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tv_reply_time'", TextView.class);
        target.rl_main_message_top = Utils.findRequiredViewAsType(source, R.id.rl_main_message_top, "field 'rl_main_message_top'", RelativeLayout.class);
        // The list is cast to SwipeRecyclerView, so a plain RecyclerView under this id fails the
        // cast check.
        target.rlv_recycle_view = Utils.findRequiredViewAsType(source, R.id.rlv_recycle_view, "field 'rlv_recycle_view'", SwipeRecyclerView.class);
        target.ll_no_date = Utils.findRequiredViewAsType(source, R.id.ll_no_date, "field 'll_no_date'", LinearLayout.class);
        target.pb_title = Utils.findRequiredViewAsType(source, R.id.pb_title, "field 'pb_title'", ProgressBar.class);
        // iv_disturb is stored as a plain View without a cast, so its actual widget type is not
        // checked.
        target.iv_disturb = Utils.findRequiredView(source, R.id.iv_disturb, "field 'iv_disturb'");
        target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
        target.tv_main_message_title = Utils.findRequiredViewAsType(source, R.id.tv_main_message_title, "field 'tv_main_message_title'", TextView.class);
        // The reply-room row and the search row below have listeners but no fields, so the
        // fragment can tell them apart only by view id in onClick.
        View ll_reply_room = Utils.findRequiredView(source, R.id.ll_reply_room, "method 'onClick'");
        llReplyRoomClickView = ll_reply_room;
        ll_reply_room.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        View ll_main_message_search = Utils.findRequiredView(source, R.id.ll_main_message_search, "method 'onClick'");
        llMainMessageSearchClickView = ll_main_message_search;
        ll_main_message_search.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
    }

    @Override
    public void unbind() {
        MainMessageFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_add = null;
        target.iv_logo = null;
        target.tv_reply_name = null;
        target.tv_reply_message = null;
        target.tv_reply_time = null;
        target.rl_main_message_top = null;
        target.rlv_recycle_view = null;
        target.ll_no_date = null;
        target.pb_title = null;
        target.iv_disturb = null;
        target.smart_refresh_view = null;
        target.tv_main_message_title = null;

        // Detaching the listeners stops these views from keeping the fragment reachable after
        // unbinding.
        ivAddClickView.setOnClickListener(null);
        ivAddClickView = null;
        llReplyRoomClickView.setOnClickListener(null);
        llReplyRoomClickView = null;
        llMainMessageSearchClickView.setOnClickListener(null);
        llMainMessageSearchClickView = null;
    }
}
