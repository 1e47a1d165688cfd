/*
 * Lists the top-level complaint categories for a target type, fetched by getComplaintCategory on
 * each pull-to-refresh, with autoRefresh starting the first load. Tapping an item without children
 * opens ComplaintsActivity with its id; tapping an item with children opens
 * ChatFraudComplaintsActivity with the children written as JSON, which that screen parses back.
 * from_id is handed to both screens as their target id. onDestroy detaches the listeners and the
 * adapter and empties the last parsed list.
 */
package com.evrinix.qushuidao.ac.complaints;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.ComplaintsAdapter;
import com.evrinix.qushuidao.vo.ComplaintsVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 投诉
 */
public class ComplaintsListActivity extends BaseActivity {
    RecyclerView rv_complaints_list;

    SmartRefreshLayout smart_refresh_view;

    private LinearLayoutManager layoutManager;
    private ComplaintsAdapter mAdapter;
    /**
     * Id of the complaint target, forwarded as target_id to the next screens.
     */
    private String from_id;
    private String target_type;

    /**
     * Last list parsed from the server, kept only until the next refresh or onDestroy.
     */
    private List<ComplaintsVo> complaintsVos;

    public static void startthis(Context context,String from_id,String target_type){
        Intent intent =new Intent(context, ComplaintsListActivity.class);
        intent.putExtra("from_id",from_id);
        intent.putExtra("target_type",target_type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_complaints_lsit);
        from_id=getIntent().getStringExtra("from_id");
        target_type=getIntent().getStringExtra("target_type");
        initView();
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("投诉");
        return super.showTitleBar();
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(getActivity());
        rv_complaints_list.setLayoutManager(layoutManager);
        mAdapter=new ComplaintsAdapter(getActivity());
        rv_complaints_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(position -> {
            try {
                // Only a null children list means a leaf; an empty list still opens the
                // sub-category screen.
                if(mAdapter.getItem(position).getChildren()==null){
                    ComplaintsActivity.startthis(getActivity(),mAdapter.getItem(position).getId(),from_id,target_type);
                }else{
                    ChatFraudComplaintsActivity.startthis(getActivity(),Json.obj2Str(mAdapter.getItem(position).getChildren()),from_id,target_type);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        });
        // Categories come in a single request, so only pull-to-refresh is enabled.
        smart_refresh_view.setEnableLoadMore(false);
        smart_refresh_view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        // Triggers onRefresh, which runs initData, so the list loads on open without a separate
        // call.
        smart_refresh_view.autoRefresh();
    }

    private void initData() {
        JlHttpUtils
                .getInterface(WebApiPublicService.class)
                .getComplaintCategory(target_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase entity) {
                        if (entity.isSuccess()) {
                            // A success with no result leaves the shown list unchanged; the
                            // refresh still finishes in onNetReqFinshed.
                            if(null==entity.getResult()){
                                return;
                            }
                            complaintsVos= Json.str2List(entity.getResult(), ComplaintsVo.class);
                            if(null!=complaintsVos){
                                // Replaces rather than appends, so repeated refreshes do not show
                                // categories twice.
                                mAdapter.getmItems().clear();
                                mAdapter.getmItems().addAll(complaintsVos);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.show(getActivity(), entity.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable throwable, RespBase entity) {
                        // unbind sets this field to null, so a reply that arrives after that
                        // returns here instead of throwing.
                        if(null==smart_refresh_view){
                            return;
                        }
                        smart_refresh_view.finishRefresh();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(null);
            mAdapter = null;
        }
        if (rv_complaints_list != null) {
            rv_complaints_list.setAdapter(null);
            layoutManager = null;
        }
        if (smart_refresh_view != null) {
            smart_refresh_view.setOnRefreshListener(null);
        }
        if(null!=complaintsVos){
            complaintsVos.clear();
            complaintsVos=null;
        }
    }
}
