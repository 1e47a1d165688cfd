/*
 * Wraps the ac_chat_single_message layout: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout, a text view and an included bottom section. bind resolves each child by id
 * in a fixed order and stops at the first one missing. The included section is wrapped in its own
 * IncludeSendChatSingleMessageBinding instead of being exposed as a raw view, so its children are
 * reached through llChatBottom.
 */
package com.evrinix.qushuidao.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrinix.qushuidao.R;

public final class AcChatSingleMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding whose root is the view found under R.id.ll_chat_bottom; its own children come
     * from its bind call.
     */
    @NonNull
    public final IncludeSendChatSingleMessageBinding llChatBottom;

    @NonNull
    public final RecyclerView rvChatList;

    @NonNull
    public final SmartRefreshLayout smartRefreshView;

    @NonNull
    public final TextView tvNowMessage;

    private AcChatSingleMessageBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeSendChatSingleMessageBinding llChatBottom,
            @NonNull RecyclerView rvChatList, @NonNull SmartRefreshLayout smartRefreshView,
            @NonNull TextView tvNowMessage) {
        this.rootView = rootView;
        this.llChatBottom = llChatBottom;
        this.rvChatList = rvChatList;
        this.smartRefreshView = smartRefreshView;
        this.tvNowMessage = tvNowMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcChatSingleMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcChatSingleMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned view is the inflated layout
        // and not the parent; addView attaches it only when requested, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.ac_chat_single_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcChatSingleMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_chat_bottom;
            // Fetched as a plain View because only the nested binding needs its concrete type.
            View llChatBottom = rootView.findViewById(id);
            if (llChatBottom == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so any exception it throws
            // propagates from here, ahead of the rv_chat_list check.
            IncludeSendChatSingleMessageBinding binding_llChatBottom = IncludeSendChatSingleMessageBinding.bind(llChatBottom);

            id = R.id.rv_chat_list;
            RecyclerView rvChatList = (RecyclerView) rootView.findViewById(id);
            if (rvChatList == null) {
                break missingId;
            }

            id = R.id.smart_refresh_view;
            SmartRefreshLayout smartRefreshView = (SmartRefreshLayout) rootView.findViewById(id);
            if (smartRefreshView == null) {
                break missingId;
            }

            id = R.id.tv_now_message;
            TextView tvNowMessage = (TextView) rootView.findViewById(id);
            if (tvNowMessage == null) {
                break missingId;
            }

            return new AcChatSingleMessageBinding((LinearLayout) rootView, binding_llChatBottom,
                    rvChatList, smartRefreshView, tvNowMessage);
        }
        // Reached only by a break; id names the first absent view in lookup order, for example
        // R.id.rv_chat_list when ll_chat_bottom was found but the list was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
