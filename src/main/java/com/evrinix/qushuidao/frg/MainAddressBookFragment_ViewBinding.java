/*
 * Connects the address-book fragment's layout to the fragment: the constructor looks up each view
 * by resource id, casts it and stores it in a field of the fragment, then gives five clickable
 * views listeners that all call the fragment's single onClick. Every lookup is required, so a
 * layout without one of these ids or with the wrong view type fails at bind time instead of
 * leaving a null field. The binding keeps its own references to the clicked views so that unbind
 * can later remove their listeners. unbind may be called only once and must come after
 * construction; it clears both the fragment's fields and the listeners.
 */
package com.evrinix.qushuidao.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

/**
 * Holds the fragment and every view that received a listener, because each listener captures the
 * fragment and must be detached in unbind.
 */
public class MainAddressBookFragment_ViewBinding implements Unbinder {
    private MainAddressBookFragment target;
    private View rlServiceCenterClickView;
    private View llMyMessageClickView;
    private View llMainMessageSearchClickView;
    private View llNewFriendClickView;
    private View llMyGroupClickView;

    /**
     * The order of lookups does not matter, but all of them finish before the constructor returns.
     * So once it returns, every field it sets on the fragment is non-null.
     */
    public MainAddressBookFragment_ViewBinding(final MainAddressBookFragment target, View source) {
        this.target = target;

        target.tv_main_address_book_title = Utils.findRequiredViewAsType(source, R.id.tv_main_address_book_title, "field 'tv_main_address_book_title'", TextView.class);
        target.rl_recycle_view = Utils.findRequiredViewAsType(source, R.id.rl_recycle_view, "field 'rl_recycle_view'", RecyclerView.class);
        target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
        target.ll_no_date = Utils.findRequiredViewAsType(source, R.id.ll_no_date, "field 'll_no_date'", LinearLayout.class);
        target.rv_pinying = Utils.findRequiredViewAsType(source, R.id.rv_pinying, "field 'rv_pinying'", RecyclerView.class);
        target.rl_my_new_friend = Utils.findRequiredViewAsType(source, R.id.rl_my_new_friend, "field 'rl_my_new_friend'", RelativeLayout.class);
        target.rl_send_group_message = Utils.findRequiredViewAsType(source, R.id.rl_send_group_message, "field 'rl_send_group_message'", RelativeLayout.class);
        target.rl_my_group = Utils.findRequiredViewAsType(source, R.id.rl_my_group, "field 'rl_my_group'", RelativeLayout.class);
        // For views that are both a field and a click target, the view is found once as a plain
        // View, cast separately for the field, and the same instance gets the listener. The
        // description string names both uses so that the error message for a missing id is clear.
        View rl_service_center = Utils.findRequiredView(source, R.id.rl_service_center, "field 'rl_service_center' and method 'onClick'");
        target.rl_service_center = Utils.castView(rl_service_center, R.id.rl_service_center, "field 'rl_service_center'", RelativeLayout.class);
        rlServiceCenterClickView = rl_service_center;
        // DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs, so the
        // fragment's onClick is not called twice for one quick double tap.
        rl_service_center.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        // Kept as a plain View with no cast and no listener, so any view type with this id is
        // accepted.
        target.ll_service_center = Utils.findRequiredView(source, R.id.ll_service_center, "field 'll_service_center'");
        target.iv_my_new_friend = Utils.findRequiredViewAsType(source, R.id.iv_my_new_friend, "field 'iv_my_new_friend'", ImageView.class);
        target.et_search_message = Utils.findRequiredViewAsType(source, R.id.et_search_message, "field 'et_search_message'", EditText.class);
        View ll_my_message = Utils.findRequiredView(source, R.id.ll_my_message, "field 'll_my_message' and method 'onClick'");
        target.ll_my_message = Utils.castView(ll_my_message, R.id.ll_my_message, "field 'll_my_message'", LinearLayout.class);
        llMyMessageClickView = ll_my_message;
        ll_my_message.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        // This search row only gets a click listener and is not stored on the fragment, so it is
        // tracked only in llMainMessageSearchClickView.
        View ll_main_message_search = Utils.findRequiredView(source, R.id.ll_main_message_search, "method 'onClick'");
        llMainMessageSearchClickView = ll_main_message_search;
        ll_main_message_search.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        View ll_new_friend = Utils.findRequiredView(source, R.id.ll_new_friend, "method 'onClick'");
        llNewFriendClickView = ll_new_friend;
        ll_new_friend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        View ll_my_group = Utils.findRequiredView(source, R.id.ll_my_group, "method 'onClick'");
        llMyGroupClickView = ll_my_group;
        ll_my_group.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
    }

    @Override
    public void unbind() {
        MainAddressBookFragment target = this.target;
        // The binding nulls its target right after this check, so a second unbind call fails here
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_main_address_book_title = null;
        target.rl_recycle_view = null;
        target.smart_refresh_view = null;
        target.ll_no_date = null;
        target.rv_pinying = null;
        target.rl_my_new_friend = null;
        target.rl_send_group_message = null;
        target.rl_my_group = null;
        target.rl_service_center = null;
        target.ll_service_center = null;
        target.iv_my_new_friend = null;
        target.et_search_message = null;
        target.ll_my_message = null;

        // Removing each listener breaks the reference from the view to the fragment that the
        // anonymous listener captured, so a retained view cannot keep the fragment alive.
        rlServiceCenterClickView.setOnClickListener(null);
        rlServiceCenterClickView = null;
        llMyMessageClickView.setOnClickListener(null);
        llMyMessageClickView = null;
        llMainMessageSearchClickView.setOnClickListener(null);
        llMainMessageSearchClickView = null;
        llNewFriendClickView.setOnClickListener(null);
        llNewFriendClickView = null;
        llMyGroupClickView.setOnClickListener(null);
        llMyGroupClickView = null;
    }
}
