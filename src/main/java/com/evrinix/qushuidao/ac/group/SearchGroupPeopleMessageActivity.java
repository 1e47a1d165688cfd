/*
 * Lists, page by page, the chat messages found for one group member, and opens a tapped message in
 * the message-content screen. startthis puts four string extras into an Intent, and onCreate reads
 * them back under the same keys before calling initView. initView wires the RecyclerView, adapter
 * and SmartRefreshLayout, then starts the first load. Each refresh or load-more changes the page
 * number held in reqPageVo and calls initData. The initData callback clears or appends adapter
 * items and stops the matching refresh animation, but first checks mAdapter and smart_refresh_view
 * for null, because onDestroy nulls the adapter.
 */
package com.evrinix.qushuidao.ac.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wz.common.BaseActivity;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.chat.ChatMessageContentActivity;
import com.evrinix.qushuidao.adapter.SearchChatTextAdapter;
import com.evrinix.qushuidao.dao.ChatMessage;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.vo.ReqPageVo;

public class SearchGroupPeopleMessageActivity extends BaseActivity {
    private SearchChatTextAdapter mAdapter;
    private android.support.v7.widget.LinearLayoutManager layoutManager;
    /**
     * Holds the current page number, which the refresh listener and initData share; the listener
     * sets it before each query.
     */
    private ReqPageVo reqPageVo;
    /**
     * The four ids come from the Intent extras in onCreate and are null if the caller left one
     * out; every query passes all four unchanged.
     */
    private String from_id;
    private String friend_id;
    private String uu_id;
    private String conversation_type;

    /**
     * These view fields are filled by SearchGroupPeopleMessageActivity_ViewBinding, and initView
     * uses them directly, so they must be bound before it runs.
     */
    RecyclerView rv_group_message_list;
    SmartRefreshLayout smart_refresh_view;
    TextView tv_not_date;

    /**
     * The extra keys here must match the ones onCreate reads, or the ids arrive as null.
     */
    public static void startthis(Context context, String from_id, String friend_id, String uu_id, String conversation_type) {
        Intent intent = new Intent(context, SearchGroupPeopleMessageActivity.class);
        intent.putExtra("from_id", from_id);
        intent.putExtra("friend_id", friend_id);
        intent.putExtra("uu_id", uu_id);
        intent.putExtra("conversation_type", conversation_type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_search_group_people_message);
        from_id = getIntent().getStringExtra("from_id");
        friend_id = getIntent().getStringExtra("friend_id");
        uu_id = getIntent().getStringExtra("uu_id");
        conversation_type = getIntent().getStringExtra("conversation_type");
        initView();
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(getActivity());
        rv_group_message_list.setLayoutManager(layoutManager);
        mAdapter = new SearchChatTextAdapter(getActivity());
        rv_group_message_list.setAdapter(mAdapter);
        // On a tap, the message's sender id, this screen's uu_id, and the message's conversation
        // type and time go to ChatMessageContentActivity; any exception, such as a bad position,
        // is printed and swallowed rather than crashing.
        mAdapter.setOnItemClickListener(position -> {
            try {
                ChatMessage msg = mAdapter.getItem(position);
                ChatMessageContentActivity.startthis(getActivity(),
                        msg.getFrom_id(), uu_id, msg.getConversation_type(), msg.getMsg_time());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        reqPageVo = new ReqPageVo();
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page and appends it: after a refresh at page 0, the
                // first load-more requests page 1 and the next one page 2.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                initData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 0 and passes true, so the callback replaces the list
                // instead of appending to it.
                reqPageVo.setPageNo(0);
                initData(true);
            }
        });
        // autoRefresh triggers onRefresh through the listener, so the first page is loaded as a
        // refresh and the empty-state check runs.
        smart_refresh_view.autoRefresh();
    }


    private void initData(boolean isrefresh) {
        ChatApplication.instance.getManager();
        // The query uses the four Intent values plus the current page, and the result list arrives
        // in the callback below.
        MessageDaoUtils.getGroupFriendChatMessage(from_id, friend_id, uu_id, conversation_type, reqPageVo.getPageNo(), (list) -> {
                    // onDestroy sets mAdapter to null, so a result that arrives after the screen
                    // is destroyed is dropped here.
                    if (mAdapter == null) {
                        return;
                    }
                    if (isrefresh) {
                        // Only a refresh clears the list; on load-more an empty result adds
                        // nothing, but the load-more animation is still finished below.
                        mAdapter.getmItems().clear();
                    }
                    mAdapter.getmItems().addAll(list);
                    mAdapter.notifyDataSetChanged();
                    SmartRefreshLayout refreshLayout = smart_refresh_view;
                    if (refreshLayout == null) {
                        return;
                    }
                    // showNoDate runs only after a refresh, because only then has the list just
                    // been replaced; load-more leaves the empty-state view as it was.
                    if (isrefresh) {
                        refreshLayout.finishRefresh();
                        showNoDate();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private void showNoDate() {
        // tv_not_date is shown only when the adapter exists and holds zero items; if the adapter
        // is null, the else branch hides it.
        if (mAdapter != null && mAdapter.getItemCount() <= 0) {
            tv_not_date.setVisibility(View.VISIBLE);
        } else {
            tv_not_date.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Each field is checked before it is cleared, because the view fields may already have
        // been set to null by unbind.
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(null);
            mAdapter = null;
        }
        if (rv_group_message_list != null) {
            rv_group_message_list.setAdapter(null);
            layoutManager = null;
        }
        if (smart_refresh_view != null) {
            smart_refresh_view.setOnRefreshLoadMoreListener(null);
        }
    }

    @Override
    protected boolean showTitleBar() {
        // The title text is set before the base class decides whether to show the title bar.
        xqtitle_center_textview.setText("按群成员查找");
        return super.showTitleBar();
    }
}
