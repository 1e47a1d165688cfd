/*
 * Shows the current user's totals and a paged list of red packets for one chosen year, loaded from
 * getRedStatistics with 2 as the second argument. SmartRefreshLayout drives paging: refresh resets
 * reqPageVo to page 1 and load-more increments it. Both then call initData, which reads the year
 * back from the tv_choose_year label. Page 1 replaces the adapter items and later pages are
 * appended; after each request the indicators close and the empty view follows the item count.
 */
package com.evrinix.qushuidao.frg.red;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wz.common.BaseFragment;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.statusbar.StatusBarTextCompat;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.RedDetailsAdapter;
import com.evrinix.qushuidao.view.EmptyView;
import com.evrinix.qushuidao.vo.RedListItemVo;
import com.evrinix.qushuidao.vo.ReqPageVo;
import com.evrinix.qushuidao.weight.SelectPopwindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyIssueRedFragment extends BaseFragment {
    TextView tv_choose_year;
    RecyclerView rv_red_details;
    ImageView iv_icon;
    TextView tv_name;
    TextView tv_money;
    TextView tv_all;
    EmptyView emptyView;
    SmartRefreshLayout smart_refresh_view;


    /**
     * Year labels offered by the popup, newest first, filled once in initView.
     */
    private List<String> mYears = new ArrayList<>();
    private RedDetailsAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * A single page cursor shared by refresh, load-more and year changes; its page size is sent
     * unchanged.
     */
    private ReqPageVo reqPageVo;

    public static MyIssueRedFragment newInstance(Bundle bundle) {
        MyIssueRedFragment fragment = new MyIssueRedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int frgLayoutId() {
        return R.layout.frm_my_issue_red;
    }

    @Override
    public void afteronCreateView() {
        super.afteronCreateView();
        initView();
    }

    private void initView() {
        int year = getYear();
        tv_choose_year.setText(year + "年");
        // For a current year Y the loop adds Y−2020 labels, from Y down to 2021. If Y is 2020 or
        // earlier, the loop adds nothing.
        int size = year - 2020;
        for (int i = 0; i < size; i++) {
            mYears.add((year - i) + "年");
        }
        emptyView.setIcon(R.mipmap.default_img_tra, "我竟然一个红包都没有发");
        layoutManager = new LinearLayoutManager(getActivity());
        rv_red_details.setLayoutManager(layoutManager);
        mAdapter = new RedDetailsAdapter(getBaseActivity());
        rv_red_details.setAdapter(mAdapter);
        // The avatar and nickname are filled only when ChatApplication returns user info;
        // otherwise the layout defaults stay.
        RxUserInfoVo userInfo = ChatApplication.getUserInfo();
        if (userInfo != null) {
            Glide.with(getActivity()).load(userInfo.getHead()).apply(RequestOptions.circleCropTransform()
                    .placeholder(R.mipmap.mine_img_def).error(R.mipmap.mine_img_def)).into(iv_icon);
            tv_name.setText("" + userInfo.getNickname());
        }
        reqPageVo = new ReqPageVo();
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the cursor, for example from page 2 to 3. That response is
                // appended, because only page 1 clears the list.
                reqPageVo.setPageNo(reqPageVo.getPageNo() + 1);
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reqPageVo.setPageNo(1);
                initData();
            }
        });
        // autoRefresh fires the onRefresh listener above, so the first load runs through page 1.
        smart_refresh_view.autoRefresh();
    }

    public void onClick(View v) {
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_choose_year:
                // The popup marks the current calendar year, not the label that is currently
                // shown.
                SelectPopwindow selectPopwindow = new SelectPopwindow(getContext(), mYears, getYear() + "年");
                selectPopwindow.showAtLocation(tv_choose_year, Gravity.BOTTOM, 0, 0);
                selectPopwindow.setItemListener(item -> {
                    this.tv_choose_year.setText(item);
                    // The old year's rows are cleared at once, before the new request returns. The
                    // page is reset to 1, so the response also starts the list fresh.
                    this.mAdapter.getmItems().clear();
                    this.mAdapter.notifyDataSetChanged();
                    reqPageVo.setPageNo(1);
                    initData();
                });
                break;
            default:
                break;
        }
    }

    private void initData() {
        String year = tv_choose_year.getText().toString();
        // The year falls back to 1 when the label is empty. Otherwise the last character is
        // dropped, so a label "Y年" sends Y. A label whose remainder is not digits makes
        // Integer.valueOf throw NumberFormatException.
        int myear = 1;
        if (!TextUtils.isEmpty(year)) {
            // drop the trailing "年" suffix
            String temp = year.substring(0, year.length() - 1);
            myear = Integer.valueOf(temp);
        }
        JlHttpUtils.getInterface(WebApiPublicService.class).getRedStatistics(myear, 2, reqPageVo.getPageNo(), reqPageVo.getPageSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getBaseActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // A successful response without a result leaves both the list and the
                            // totals unchanged.
                            if (respBase.getResult() == null) {
                                return;
                            }
                            RedListItemVo redListVo = Json.str2Obj(respBase.getResult(), RedListItemVo.class);
                            if (redListVo != null) {
                                // Totals are updated on every page, before the list check, so they
                                // show even when the response has no list.
                                tv_money.setText(String.format("%s元", redListVo.getTotal()));
                                tv_all.setText("" + redListVo.getRed_num());
                                if (redListVo.getList() == null) {
                                    return;
                                }
                                if (reqPageVo.getPageNo() == 1) {
                                    mAdapter.getmItems().clear();
                                }
                                // An empty page marks no more data, which stops load-more. A
                                // non-empty page passes false, so a later refresh re-enables
                                // load-more.
                                smart_refresh_view.setNoMoreData(redListVo.getList().getData().isEmpty());
                                mAdapter.getmItems().addAll(redListVo.getList().getData());
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // On failure the server message is shown as a toast and the current
                            // items stay.
                            ToastUtils.show(getActivity(), respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isSuccess, Throwable e, RespBase respBase) {
                        // The binding sets this field to null in unbind, so a response that
                        // arrives after unbinding stops here without touching any views.
                        if (smart_refresh_view == null) {
                            return;
                        }
                        // Both indicators are finished because refresh and load-more share this
                        // request path.
                        smart_refresh_view.finishRefresh();
                        smart_refresh_view.finishLoadMore();
                        showNoDate();
                    }
                });
    }

    private void showNoDate() {
        // The empty view depends only on the adapter's item count, so it stays hidden while
        // earlier pages remain.
        emptyView.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    private int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the year list, the adapter's item listener and the RecyclerView's adapter
        // reference. mAdapter is null afterwards, so no adapter call may follow.
        if (mYears != null) {
            mYears.clear();
            mYears = null;
        }
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(null);
            mAdapter = null;
        }
        if (rv_red_details != null) {
            rv_red_details.setAdapter(null);
            layoutManager = null;
        }
    }

    @Override
    public void pageSelected() {
        super.pageSelected();
        // The status bar text colour is changed only on API 23 and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            StatusBarTextCompat.setStatuBarTextColor(getBaseActivity().getWindow(), true);
        }
    }

}
