/*
 * Shows the paged list of incoming friend requests, lets the user accept one, and then opens a
 * chat with the new friend. initView sets up the adapter and the pull-to-refresh control and
 * triggers an automatic refresh. Each refresh or load-more calls initData with the page number
 * held in reqPageVo, and the results replace or extend the adapter's list. Accepting happens
 * either through sendApply or through AgreeFriendActivity, whose result comes back in
 * onActivityResult. Both paths mark the row as status 1, post an AddFriend event and call
 * jumpSingleChat, and finish writes the remaining pending count back as the badge number.
 */
package com.evrinix.qushuidao.ac.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.NewPassFriendRequest;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.RxBus;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.single.ChatSingleMessageActivity;
import com.evrinix.qushuidao.adapter.NewFriendAdapter;
import com.evrinix.qushuidao.dao.ChatMessage;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.utils.MessageIdUtils;
import com.evrinix.qushuidao.vo.NewFriedVo;
import com.evrinix.qushuidao.vo.NewFriendListVo;
import com.evrinix.qushuidao.vo.ReqPageVo;
import com.evrinix.qushuidao.vo.rxbus.AddFriend;
import com.evrinix.qushuidao.vo.rxbus.ApplyFriend;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NewFriendActivity extends BaseActivity {
    @BindView(R.id.rv_new_friend)
    RecyclerView rv_new_friend;
    @BindView(R.id.ll_no_date)
    LinearLayout ll_no_date;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    private LinearLayoutManager layoutManager;
    private NewFriendAdapter mAdapter;
    private NewFriendListVo newFriendListVo;
    private ReqPageVo reqPageVo;
    /**
     * Request code matched in onActivityResult for results that carry the accepted row's position.
     */
    public static final int AGREE_FRIEND_CODE = 100;
    private ApplyFriend applyFriend;//发送好友申请的人，更新角标数字
    private RxUserInfoVo rxUserInfoVo;

    public static void startthis(Context context) {
        context.startActivity(new Intent(context, NewFriendActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_new_friend);
        // The current user is also used later to fill the sender fields of the welcome message;
        // when it is absent, the activity is asked to finish.
        rxUserInfoVo = ChatApplication.getUserInfo();
        if (rxUserInfoVo == null) {
            finish();
        }
        applyFriend = ChatApplication.getApplyFriend();
        // Default instance used when no stored badge state exists.
        if (applyFriend == null){
            applyFriend = new ApplyFriend();
        }
        initView();
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(getActivity());
        rv_new_friend.setLayoutManager(layoutManager);
        mAdapter = new NewFriendAdapter(getActivity());
        rv_new_friend.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new NewFriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id, int position) {
                try {
                    // Only rows still at status 0 open the agree screen, so taps on accepted rows
                    // do nothing; the catch covers a position that no longer maps to an item.
                    if (mAdapter.getItem(position).getStatus() == 0){
                        AgreeFriendActivity.startthis(getActivity(), mAdapter.getItem(position), position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAgreeItemClick(String id, int position) {
                sendApply(id, position);
            }
        });
        // onRefresh resets the page to 1 and onLoadMore advances it before each request, so
        // reqPageVo holds the page currently being fetched.
        reqPageVo = new ReqPageVo();
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                initData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reqPageVo.setPageNo(1);
                initData(true);
            }
        });
        // Starts the first load through the refresh listener, so page 1 is fetched with isRefresh
        // true.
        smart_refresh_view.autoRefresh();
    }


    /**
     * isRefresh decides whether the adapter list is cleared before new items are appended, and
     * which finish call ends the spinner.
     */
    private void initData(final boolean isRefresh) {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .getApplyList(reqPageVo.getPageNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // newFriendListVo holds only the latest page; finish uses it just to
                            // check that something was loaded.
                            newFriendListVo = Json.str2Obj(respBase.getResult(), NewFriendListVo.class);
                            if (isRefresh){
                                // The list is cleared only after a successful response, so a
                                // failed refresh keeps the rows already shown.
                                mAdapter.getmItems().clear();
                            }
                            if (newFriendListVo != null && newFriendListVo.getData() != null) {
                                mAdapter.getmItems().addAll(newFriendListVo.getData());
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showMsg(respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean showNetworkFault, Throwable e, RespBase respBase) {
                        // Guards against the refresh view being null when the response arrives
                        // after teardown.
                        if (smart_refresh_view == null) {
                            return;
                        }
                        if (isRefresh) {
                            smart_refresh_view.finishRefresh();
                            showNoDate();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        // A failed load-more rolls the page back so the next pull retries the same
                        // page. For example, if page 3 fails, pageNo returns to 2 and the next
                        // load-more asks for 3 again. Refreshes need no rollback because they
                        // always restart at 1.
                        if ((showNetworkFault || !respBase.isSuccess())&& !isRefresh) {
                            reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                        }
                    }
                });
    }

    private void showNoDate() {
        // Checked after each refresh, so an empty first page shows the placeholder text.
        if (mAdapter.getItemCount() <= 0) {
            ll_no_date.setVisibility(View.VISIBLE);
            tv_no_data.setText("暂时还没有新的朋友");
        } else {
            ll_no_date.setVisibility(View.GONE);
        }
    }


    /**
     * Accepts the request with the given id straight from the list; position identifies the row to
     * update on success.
     */
    private void sendApply(String id, final int position) {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .passNewFriend(new NewPassFriendRequest(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        try {
                            if (respBase.isSuccess()) {
                                // The row is marked accepted before the chat opens, so on return
                                // it shows as accepted and finish no longer counts it as pending.
                                mAdapter.getItem(position).setStatus(1);
                                mAdapter.notifyItemChanged(position);
                                // Announces the new friendship on RxBus for any subscribers
                                // outside this screen.
                                RxBus.get().post(new AddFriend(true));
                                jumpSingleChat(mAdapter.getItem(position));
                            } else {
                                showMsg(respBase.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void finish() {
        super.finish();
        // Re-reads the stored badge state instead of reusing the copy taken in onCreate.
        applyFriend = ChatApplication.getApplyFriend();
        // The badge becomes the number of status-0 entries across all loaded pages. If nothing was
        // loaded, the stored number stays as it was.
        if (newFriendListVo != null && newFriendListVo.getData() != null){
            int num = 0;//有几个申请消息，角标要如实显示
            for (NewFriedVo data : mAdapter.getmItems()){
                if (data.getStatus() == 0) num++;
            }
            applyFriend.setNumber(num);
        }
        // Saved even when the count was not recomputed, so the previously stored number is written
        // back unchanged.
        ChatApplication.savaApplyFriend(applyFriend);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AGREE_FRIEND_CODE && resultCode == RESULT_OK){
            try {
                // Position defaults to 0 when the extra is missing; the catch absorbs a null
                // intent or a position outside the list.
                int position = data.getIntExtra("position", 0);
                mAdapter.getItem(position).setStatus(1);
                mAdapter.notifyItemChanged(position);
                RxBus.get().post(new AddFriend(true));
                jumpSingleChat(mAdapter.getItem(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void jumpSingleChat(NewFriedVo mItem) {
        // Without friend info there is no id to chat with, so nothing is stored or opened.
        if (mItem == null || mItem.getFriendInfo() == null)
            return;

        final String friend_id = mItem.getFriendInfo().getId();
        final String friend_name = mItem.getFriendInfo().getNickname();
        final String friend_head = mItem.getFriendInfo().getHead();

        // Builds a local message that is marked as sent, successful and unread, with fixed text
        // saying the two users are now friends. The from and friend fields carry the new friend,
        // and the uu fields carry the current user when known.
        ChatMessage message = new ChatMessage();
        message.setIs_send(true);
        message.setIsPlayVoice(false);
        message.setSuccess(1);
        message.setConversation_type("single");
        message.setMsg_time(System.currentTimeMillis());
        message.setIs_read(false);
        if (rxUserInfoVo != null) {
            message.setUu_id(rxUserInfoVo.getUid());
            message.setUu_head(rxUserInfoVo.getHead());
            message.setUu_name(rxUserInfoVo.getNickname());
        }
        message.setExtras("");
        message.setMsg_type("5");
        message.setMessage("你们已经成为好友啦，现在可以聊天");
        message.setType(0);
        message.setFrom_id(friend_id);
        message.setFrom_name(friend_name);
        message.setFrom_head(friend_head);
        message.setFriend_head(friend_head);
        message.setFriend_name(friend_name);
        message.setFriend_id(friend_id);
        // A fresh id from MessageIdUtils keeps each acceptance as a separate stored message.
        message.setMessage_id(MessageIdUtils.getMessageId());

        ChatApplication.instance.getManager();
        // The chat screen opens only after the message has been stored, so it is present when the
        // conversation loads; on failure only a toast is shown.
        MessageDaoUtils.addChatMessage(message, false, new MessageDaoUtils.OnAddMessageListener() {
            @Override
            public void onAddMsg() {
                ChatSingleMessageActivity.startthis(getActivity(), friend_id, friend_name, friend_head);
            }

            @Override
            public void onFail() {
                ToastUtils.show(getActivity(), "添加数据失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the adapter's click listener and the refresh listener so late callbacks no longer
        // reach this activity's code.
        if (mAdapter != null){
            mAdapter.setOnItemClickListener(null);
            mAdapter = null;
        }
        if (rv_new_friend != null){
            rv_new_friend.setAdapter(null);
            layoutManager = null;
        }
        if(smart_refresh_view != null){
            smart_refresh_view.setOnRefreshLoadMoreListener(null);
        }
        if (newFriendListVo!= null){
            newFriendListVo = null;
        }
        reqPageVo = null;
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title and shows the right-hand button, which opens SearchFriendActivity.
        xqtitle_center_textview.setText("新的朋友");
        xqtitle_right_newfri_image.setVisibility(View.VISIBLE);
        xqtitle_right_newfri_image.setOnClickListener((View v) -> {
                    SearchFriendActivity.startthis(getActivity());
                });
        return super.showTitleBar();
    }
}
