/*
 * Shows the signed-in user's blacklist in a pull-to-refresh list and lets the user take people off
 * it. initView wires the adapter, the refresh listener and an item click that opens a confirmation
 * dialog, then calls autoRefresh, so the first load runs through onRefresh into initData(true).
 * initData fetches the whole list, replaces or extends the adapter's items, and in its finish
 * callback closes the refresh animation and shows the empty view when nothing came back.
 * Confirming a removal calls removeFriend, which tells the server to drop the block and removes
 * the row locally. It then refreshes the list again and updates the local friend record for the
 * current user.
 */
package com.evrinix.qushuidao.ac.user.moreSetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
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
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.BlackListAdapter;
import com.evrinix.qushuidao.dialog.OutLoginDialog;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.view.EmptyView;
import com.evrinix.qushuidao.vo.BlackListVo;
import com.evrinix.qushuidao.vo.ReqPageVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The three view fields are filled by BlackListActivity_ViewBinding, which looks each one up by
 * id.
 */
public class BlackListActivity extends BaseActivity {
    @BindView(R.id.rv_black_list)
    RecyclerView rv_black_list;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;

    /**
     * Launches the screen with no extras; the screen loads everything it shows by itself.
     */
    public static void startthis(Context context) {
        context.startActivity(new Intent(context, BlackListActivity.class));
    }

    private LinearLayoutManager layoutManager;
    private BlackListAdapter mAdapter;

    /**
     * Page counter: reset to 1 on refresh, raised by one on load-more and lowered again when a
     * load-more request fails.
     */
    private ReqPageVo reqPageVo;
    /**
     * Current user's info; its uid keys the local friend record updated after a removal.
     */
    private RxUserInfoVo rxUserInfoVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_black_list);
        initView();
        rxUserInfoVo = ChatApplication.getUserInfo();
    }

    private void initView() {
        // Placeholder shown by showNoDate when a refresh leaves the adapter with no items.
        emptyView.setIcon(R.mipmap.default_img_bud, "暂无黑名单信息");
        layoutManager = new LinearLayoutManager(getActivity());
        rv_black_list.setLayoutManager(layoutManager);
        mAdapter = new BlackListAdapter(getActivity());
        rv_black_list.setAdapter(mAdapter);

        // Any earlier dialog has its callback detached and is cancelled before a new one is built,
        // so a stale confirm can never call removeFriend with another row's userId and position.
        mAdapter.setOnItemClickListener((userId, position) -> {
            if (outLoginDialog != null) {
                outLoginDialog.setOnOutClick(null);
                outLoginDialog.cancel();
                outLoginDialog = null;
            }
            outLoginDialog = new OutLoginDialog(getActivity(), "确定要把该好友移除黑名单吗？");
            // The confirm callback captures the userId and adapter position of the row that was
            // tapped.
            outLoginDialog.setOnOutClick(() -> removeFriend(userId, position));
            outLoginDialog.show();
        });

        reqPageVo = new ReqPageVo();
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; if the request fails, onNetReqFinshed
                // steps it back, e.g. 1 becomes 2 and then returns to 1.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                initData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reqPageVo.setPageNo(1);
                initData(true);
            }
        });
        // getBlackList has no paging and always answers with the whole list, so there is no more
        // to load.
        smart_refresh_view.setEnableLoadMore(false);
        // Triggers onRefresh programmatically, so the first load takes the same path as a
        // pull-down.
        smart_refresh_view.autoRefresh();
    }

    //获取数据
    private void initData(boolean isRefresh) {
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .getBlackList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        // fastjson's TypeReference keeps the generic element type, so the result
                        // string parses into a List of BlackListVo rather than untyped maps.
                        if (respBase.isSuccess()) {
                            String result = respBase.getResult();
                            // With no result body the adapter is left untouched.
                            if (result == null) {
                                return;
                            }
                            List<BlackListVo> list = JSON.parseObject(result, new TypeReference<List<BlackListVo>>() {
                            });
                            // A refresh replaces the list, while a load-more appends to it.
                            if (isRefresh) {
                                mAdapter.getmItems().clear();
                            }
                            mAdapter.getmItems().addAll(list);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqFinshed(boolean isHttpErrorCode, Throwable e, RespBase respBase) {
                        // The bound views may already be cleared when the response arrives, so the
                        // callback stops early if the layout is null.
                        if (smart_refresh_view == null) {
                            return;
                        }
                        // The empty view is re-evaluated only after a refresh, since a load-more
                        // cannot empty the list.
                        if (isRefresh) {
                            smart_refresh_view.finishRefresh();
                            showNoDate();
                        } else {
                            smart_refresh_view.finishLoadMore();
                        }
                        if (isHttpErrorCode || !respBase.isSuccess()) {
                            if (!isRefresh) {
                                reqPageVo.setPageNo(reqPageVo.getPageNo() - 1);
                            }
                        }
                    }
                });
    }

    private void showNoDate() {
        // Hides the placeholder as soon as the adapter holds at least one item.
        emptyView.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends addSingleBlack with status 0 and the user id as a string. On success it removes the
     * row with an item animation, reloads the list from the server, and sets the local friend
     * record to status 0 under the current uid, with an empty completion callback.
     */
    private void removeFriend(int userId, int position) {
        NewPassFriendRequest requestVo = new NewPassFriendRequest();
        requestVo.setStatus(0);
        requestVo.setFid(userId + "");
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .addSingleBlack(requestVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            mAdapter.getmItems().remove(position);
                            mAdapter.notifyItemRemoved(position);
                            // Reloads from the server so the list matches the server's state after
                            // the local removal.
                            smart_refresh_view.autoRefresh();

                            ChatApplication.instance.getManager();
                            MessageDaoUtils.upDataMyFriend(userId + "", rxUserInfoVo.getUid(), 0, () -> {
                            });
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMessage());
                        }
                    }
                });
    }

    /**
     * At most one confirmation dialog is kept; each new one replaces the previous one.
     */
    private OutLoginDialog outLoginDialog;

    /**
     * Clears the adapter's click listener, detaches the adapter and removes the refresh listener,
     * so no click or refresh callback reaches this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(null);
            mAdapter = null;
        }

        if (rv_black_list != null) {
            rv_black_list.setAdapter(null);
            layoutManager = null;
        }

        if (smart_refresh_view != null) {
            smart_refresh_view.setOnRefreshLoadMoreListener(null);
        }
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text, then keeps the base class's decision on whether to show the bar.
        xqtitle_center_textview.setText("黑名单");
        return super.showTitleBar();
    }

}
