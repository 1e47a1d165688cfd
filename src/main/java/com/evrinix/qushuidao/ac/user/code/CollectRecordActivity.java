/*
 * Shows a refreshable list of collection records fetched from a paged web API. onCreate installs
 * the adapter and empty view, wires the refresh layout, and starts an automatic refresh. That
 * refresh's onRefresh callback resets the page to 1 and calls initData. initData requests the page
 * described by reqPageVo on an IO thread, then replaces the adapter's items on the main thread.
 * When the request finishes it stops the refresh animation and shows or hides the empty view. The
 * view fields are filled in by CollectRecordActivity_ViewBinding.
 */
package com.evrinix.qushuidao.ac.user.code;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.RecordListAdapter;
import com.evrinix.qushuidao.view.EmptyView;
import com.evrinix.qushuidao.vo.RecordListVo;
import com.evrinix.qushuidao.vo.ReqPageVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CollectRecordActivity extends BaseActivity {
    // 标题：收款记录

    // 网络分页请求参数
    private ReqPageVo reqPageVo = new ReqPageVo();

    public static void startthis(Context from) {
        Intent intent = new Intent(from, CollectRecordActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText(R.string.title_collect_record);// 标题名称
        return super.showTitleBar();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_collect_record);
        mAdapter = new RecordListAdapter();
        rvRecord.setAdapter(mAdapter);

        emptyView.setIcon(R.mipmap.default_img_tra, "竟然没有任何收款记录");

        // 设置 下拉刷新 和 加载更多 事件
        smart_refresh_view.setEnableLoadMore(false);//禁止上拉加载更多
        // Load-more is disabled just above, so in practice only onRefresh fires; it resets the
        // page to 1 before requesting, so each refresh fetches the first page.
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // 仅递增页码
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 刷新数据
                reqPageVo.setPageNo(1);
                initData();
            }
        });

        // autoRefresh fires the listener's onRefresh, which performs the first data load; without
        // it the list stays empty until the user pulls down.
        smart_refresh_view.autoRefresh();
    }

    SmartRefreshLayout smart_refresh_view;
    RecyclerView rvRecord;
    EmptyView emptyView;
    RecordListAdapter mAdapter;

    // 请求列表数据
    private void initData() {
        JlHttpUtils.getInterface(WebApiPublicService.class).
                list(reqPageVo.getPageNo(), reqPageVo.getPageSize()).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {

                            // A successful response with a null result returns early and leaves
                            // the current items in place.
                            if (respBase.getResult() == null) {
                                // 服务器，没有返回结果！
                                return;
                            }
                            RecordListVo recordList = Json.str2Obj(respBase.getResult(), RecordListVo.class);

                            // 刷新列表
                            mAdapter.getmItems().clear();
                            mAdapter.getmItems().addAll(recordList.getData());
                            mAdapter.notifyDataSetChanged();

                        } else {
                            // 请求失败
                            ToastUtils.show(CollectRecordActivity.this.getActivity(), respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable throwable, RespBase respBase) {
                        // This null check covers the callback arriving after unbind has set the
                        // refresh layout field to null.
                        if (smart_refresh_view == null) {
                            return;
                        }
                        // 下拉刷新结束
                        smart_refresh_view.finishRefresh();
                        //显示空布局
                        showNoDate();
                    }
                });
    }

    // 显示 为空布局
    private void showNoDate() {
        // The empty view is shown exactly when the adapter holds no items: 0 items gives VISIBLE,
        // 3 items give GONE.
        emptyView.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 清除刷新和加载事件监听
        if (smart_refresh_view != null) {
            // Removing the listener drops the anonymous callback, which refers back to this
            // activity through reqPageVo and initData.
            smart_refresh_view.setOnRefreshLoadMoreListener(null);
        }
    }
}
