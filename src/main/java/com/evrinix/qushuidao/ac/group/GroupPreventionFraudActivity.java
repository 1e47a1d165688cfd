/*
 * Maintains a per-group list of restricted members: it shows what getDisableRedList returns, lets
 * an owner or admin remove an entry after confirmation, and adds entries chosen on another screen.
 * getGroupPeople first loads every member into ordinaryDates, keeping only those eligible for the
 * caller's type, and its completion triggers autoRefresh, whose listener runs initData. initData
 * loads the restricted list, removes those members from ordinaryDates and fills the adapter.
 * ordinaryDates is the candidate list handed as JSON to the chooser screen; setDisableGetRed keeps
 * it in step by returning a removed member to it, while an addition triggers autoRefresh so
 * initData prunes it again.
 */
package com.evrinix.qushuidao.ac.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.DekGroupKeeperRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.GroupPreventionFraudAdapter;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.dialog.OutLoginDialog;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.vo.GroupFriendVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GroupPreventionFraudActivity extends BaseActivity {

    /**
     * onActivityResult treats a RESULT_OK with this request code as a finished selection whose
     * uids extra is added to the list.
     */
    public static final int ADD_BARRED_CODE = 700;
    @BindView(R.id.rv_group_message_list)
    RecyclerView                       rv_group_message_list;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout                 smart_refresh_view;
    @BindView(R.id.tv_add_owner)
    TextView                           tv_add_owner;
    @BindView(R.id.ll_no_date)
    LinearLayout                       ll_no_date;
    private  GroupPreventionFraudAdapter mAdapter;
    private  String                      group_id;
    private  LinearLayoutManager         layoutManager;
    private  OutLoginDialog              outLoginDialog;
    /**
     * Members not currently restricted: filled by getGroupPeople, pruned by initData and extended
     * when an entry is removed.
     */
    private List<GroupFriendVo> ordinaryDates = new ArrayList<>();
    /**
     * Caller's role from the intent, defaulting to 0. A value of 1 limits candidates to type-0
     * members, any other value also admits type-1 members, and list taps act only for 1 or 2.
     */
    private int type;

    public static void startthis(Context context, String groupId, int type) {
        Intent intent = new Intent(context, GroupPreventionFraudActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("group_id", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_group_admin);
        this.type = getIntent().getIntExtra("type", 0);
        this.group_id = getIntent().getStringExtra("group_id");
        // The cast assumes the button's background drawable is a GradientDrawable; the two theme
        // colors are applied to it as its gradient.
        int[] color = new int[]{Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};
        ChangeColorUtils.setColors((GradientDrawable) tv_add_owner.getBackground(), color);
        tv_add_owner.setText("添加");
        initView();
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(getActivity());
        rv_group_message_list.setLayoutManager(layoutManager);
        mAdapter = new GroupPreventionFraudAdapter(getActivity());
        rv_group_message_list.setAdapter(mAdapter);
        // The dialog is created once and reused, and its confirm callback is replaced on each tap
        // so it captures that tap's uid and position.
        mAdapter.setOnItemClickListener((position, uid) -> {
            //操作:1群主 2管理
            if (type == 1 || type == 2) {
                if (outLoginDialog == null) {
                    outLoginDialog = new OutLoginDialog(getActivity(), "确定要移除改成员？");
                }
                outLoginDialog.setOnOutClick(() -> setDisableGetRed(uid, "0", position));
                outLoginDialog.show();
            }
        });
        smart_refresh_view.setEnableLoadMore(false);
        // A pull reloads only the restricted list; the member list is fetched once, so
        // ordinaryDates is never rebuilt from the server after that.
        smart_refresh_view.setOnRefreshListener(refreshlayout -> {
            initData();
        });
        // Must finish before initData, because initData removes restricted members from the
        // ordinaryDates this call fills; its completion starts the first autoRefresh, even when
        // the request failed.
        getGroupPeople();
    }

    private void getGroupPeople() {
        JlHttpUtils.getInterface(WebApiPublicService.class).getGroupUserList(group_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            List<GroupFriendVo> friendVoList = Json.str2List(respBase.getResult(), GroupFriendVo.class);
                            ordinaryDates.clear();
                            if (friendVoList != null) {
                                for (GroupFriendVo member : friendVoList) {
                                    // Example: a type-1 member is excluded when type is 1 but
                                    // included for any other type, while type-0 members are always
                                    // included.
                                    if (type == 1) {
                                        //为普通成员
                                        if (member.getType() == 0) {
                                            ordinaryDates.add(member);
                                        }
                                    } else {
                                        //为普通成员或管理员
                                        if (member.getType() == 0 || member.getType() == 1) {
                                            ordinaryDates.add(member);
                                        }
                                    }
                                }
                            }
                        } else {
                            showMsg(respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable ex, RespBase respBase) {
                        smart_refresh_view.autoRefresh();
                    }

                    @Override
                    public void onNetReqStart(Disposable disposable) {
                    }
                });
    }

    /**
     * Loads the restricted list and shows exactly that list in the adapter. A null parse leaves
     * both the adapter and the candidates unchanged.
     */
    private void initData() {
        JlHttpUtils.getInterface(WebApiPublicService.class).getDisableRedList(group_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            List<GroupFriendVo> mLists = Json.str2List(respBase.getResult(), GroupFriendVo.class);
                            if (mLists != null) {
                                //把被禁抢的人员从普通成员列表移除
                                for (GroupFriendVo member : mLists) {
                                    // contains and remove compare restricted entries with member
                                    // entries through GroupFriendVo.equals.
                                    if (ordinaryDates.contains(member)) {
                                        ordinaryDates.remove(member);
                                    }
                                }
                                mAdapter.getmItems().clear();
                                mAdapter.getmItems().addAll(mLists);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showMsg(respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable ex, RespBase respBase) {
                        // Runs after both success and failure, so the refresh animation always
                        // stops and the empty view is re-evaluated.
                        smart_refresh_view.finishRefresh();
                        showDate();
                    }

                    @Override
                    public void onNetReqStart(Disposable disposable) {
                    }
                });
    }

    @OnClick({R.id.tv_add_owner})
    public void onClick(View view) {
        // A click that comes too soon after the previous one is dropped.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_add_owner: {
                ChooseGroupAdminActivity.startthis(getActivity(), group_id, Json.obj2Str(ordinaryDates), true, "预防诈骗");
            }
            break;
        }
    }

    private void showDate() {
        // The empty view is shown only while the adapter has no items.
        if (mAdapter.getItemCount() <= 0) {
            ll_no_date.setVisibility(View.VISIBLE);
        } else {
            ll_no_date.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The whole uids string is sent in one request; position 0 is a placeholder, because only
        // the removal path reads the position.
        if (resultCode == Activity.RESULT_OK && requestCode == ADD_BARRED_CODE) {
            String uids = data.getStringExtra("uids");
            setDisableGetRed(uids, "1", 0);
        }

    }


    /**
     * Sends one update for this group with status "1" to add uids or "0" to remove them. After a
     * successful removal the row is dropped locally; an addition is reloaded through autoRefresh
     * once the request ends.
     */
    private void setDisableGetRed(String uids, String status, int position) {
        DekGroupKeeperRequest request = new DekGroupKeeperRequest();
        request.setGid(group_id);
        request.setUids(uids);
        //设置类型：0，取消，1设置为禁抢
        request.setStatus(status);
        JlHttpUtils.getInterface(WebApiPublicService.class).setDisableGetRed(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        //保存类型：0，取消，1设置为禁抢
                        if (respBase.isSuccess()) {
                            if ("0".equals(status)) {
                                if (mAdapter != null) {
                                    for (GroupFriendVo member : mAdapter.getmItems()) {
                                        // Finds the removed entry by id to return it to the
                                        // candidates. With type 1 only type-0 members go back,
                                        // which matches getGroupPeople's filter; for example, a
                                        // type-1 member removed in that mode does not become a
                                        // candidate.
                                        if (member.getId().equals(uids)) {
                                            if (type != 1 || member.getType() == 0) {
                                                ordinaryDates.add(member);
                                            }
                                            break;
                                        }
                                    }
                                    // Removes the row at the position captured when it was tapped.
                                    mAdapter.getmItems().remove(position);
                                    mAdapter.notifyItemRemoved(position);
                                    mAdapter.notifyDataSetChanged();
                                }
                                showDate();
                            }
                        } else {
                            ToastUtils.show(getActivity(), respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable ex, RespBase respBase) {
                        super.onNetReqFinshed(isError, ex, respBase);
                        // After an addition the list reloads whether or not the request succeeded.
                        if (status.equals("1")) {
                            smart_refresh_view.autoRefresh();
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable disposable) {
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

        if (rv_group_message_list != null) {
            rv_group_message_list.setAdapter(null);
            layoutManager = null;
        }
        if (smart_refresh_view != null) {
            smart_refresh_view.setOnRefreshListener(null);
        }
        if (outLoginDialog != null) {
            // The listener is cleared before the dialog is cancelled, so a late confirm cannot
            // start a removal.
            outLoginDialog.setOnOutClick(null);
            outLoginDialog.cancel();
            outLoginDialog = null;
        }
        if (ordinaryDates != null) {
            ordinaryDates.clear();
            ordinaryDates = null;
        }
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text before the base class decides whether the title bar is shown.
        xqtitle_center_textview.setText("预防诈骗");
        return super.showTitleBar();
    }
}
