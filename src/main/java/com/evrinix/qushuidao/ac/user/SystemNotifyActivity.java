/*
 * Lists system notifications for the logged-in user, with a welcome entry built from cached
 * config. initData rebuilds the whole list on every onResume, on pull-to-refresh, and through
 * autoRefresh when an RxBus SystemNotice event arrives while the screen is resumed. The adapter's
 * callbacks send each kind of notice to the new-friend, transaction, collection-record or
 * group-verification screen.
 */
package com.evrinix.qushuidao.ac.user;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wz.common.BaseActivity;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.util.RxBus;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.friend.NewFriendActivity;
import com.evrinix.qushuidao.ac.group.AddGroupVerifyActivity;
import com.evrinix.qushuidao.ac.user.code.CollectRecordActivity;
import com.evrinix.qushuidao.adapter.SystemMessageAdapter;
import com.evrinix.qushuidao.dao.SystemNotice;
import com.evrinix.qushuidao.utils.ACacheHelper;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.view.EmptyView;
import com.evrinix.qushuidao.vo.config.AllConfigVo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.nereo.multi_image_selector.utils.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统通知记录
 */
public class SystemNotifyActivity extends BaseActivity {

    RecyclerView rvRecord;
    NestedScrollView ns;
    private SystemMessageAdapter mAdapter;
    SmartRefreshLayout smart_refresh_view;
    EmptyView emptyView;

    private Observable<SystemNotice> systemNoticeVoObservable;

    private RxUserInfoVo rxUserInfoVo;

    public static void startthis(Context mContext) {
        Intent intent = new Intent(mContext, SystemNotifyActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText(R.string.title_system);
        return super.showTitleBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_system);
        // The cached user supplies the uid whose stored notices initData lists.
        rxUserInfoVo = ChatApplication.getUserInfo();
        if (rxUserInfoVo == null) {
            finish();
        }
        emptyView.setIcon(R.mipmap.default_img_not, "哎哟！您竟然没有任何通知");
        // The refresh ends at once because initData loads from local storage synchronously.
        smart_refresh_view.setOnRefreshListener(refreshLayout -> {
            smart_refresh_view.finishRefresh();
            initData();
        });
        mAdapter = new SystemMessageAdapter(this) {
            @Override
            public void toAddUser(SystemNotice bean) {
                NewFriendActivity.startthis(getActivity());
            }

            @Override
            public void toDealDetail(SystemNotice bean) {
                TransactionActivity.startthis(getActivity());
            }

            @Override
            public void toRecord(SystemNotice bean) {
                CollectRecordActivity.startthis(getActivity());
            }

            @Override
            public void toDealAddGroup(SystemNotice bean) {
                AddGroupVerifyActivity.startthis(getActivity(), bean);
            }
        };
        rvRecord.setAdapter(mAdapter);
        // Load-more is off because initData loads every stored notice at once.
        smart_refresh_view.setEnableLoadMore(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void registObservable() {
        super.registObservable();
        systemNoticeVoObservable = RxBus.get().register(SystemNotice.class);
        // Events that arrive while the screen is not resumed are ignored; onResume reloads anyway.
        systemNoticeVoObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(notice -> {
            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                smart_refresh_view.autoRefresh();
            }
        });
    }

    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        // The observable registered above must be passed back so RxBus removes that subscriber.
        RxBus.get().unregister(SystemNotice.class, systemNoticeVoObservable);
    }


    private void initData() {
        List<SystemNotice> systemNoticeList = new ArrayList<>();

        AllConfigVo result = ACacheHelper.getAllConfig(this);
        if (result!=null){
            // The welcome text becomes a notice with msg_code -1 and msg_id "system", and its
            // msg_body holds {"content": welcome}.
            SystemNotice systemNotice = new SystemNotice();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("content",result.getWelcome());
                systemNotice.setMsg_code(-1);
                systemNotice.setMsg_body(jsonObject.toString());
                systemNotice.setMsg_id("system");
                // Its time is the stored install time parsed as yyyy-MM-dd HH:mm, or the current
                // time when none is stored.
                String install = ACacheHelper.getInstall(this);
                if (TextUtils.isEmpty(install)) {
                    systemNotice.setCreated_at(System.currentTimeMillis());
                } else {
                    long stamptime = TimeUtils.dateToStamp(install, "yyyy-MM-dd HH:mm");
                    systemNotice.setCreated_at(stamptime);
                }
                systemNoticeList.add(systemNotice);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ChatApplication.instance.getManager();
        List<SystemNotice> cacheInfo = MessageDaoUtils.getAllSystemNotice(rxUserInfoVo.getUid());

        if (cacheInfo != null) {
            systemNoticeList.addAll(cacheInfo);
        }

        for (SystemNotice notice : systemNoticeList) {
            logd("SystemNotice cache im info:" + notice.toString());
        }

        // Reversing puts the welcome entry last and flips the stored notices' order.
        Collections.reverse(systemNoticeList);
        mAdapter.getmItems().clear();
        mAdapter.getmItems().addAll(systemNoticeList);
        mAdapter.notifyDataSetChanged();

        // Posting waits until layout is done, so the scroll view jumps to the top of the refreshed
        // list.
        ns.post(() -> ns.fullScroll(View.FOCUS_UP));
        showNoDate();
    }

    private void showNoDate() {
        // The empty view shows only when the adapter has no items.
        emptyView.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the bound view has already been cleared.
        if (smart_refresh_view != null) {
            smart_refresh_view.setOnRefreshLoadMoreListener(null);
        }
    }

}
