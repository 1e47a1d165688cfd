/*
 * Shows a group's administrators in a pull-to-refresh list and lets a managing user remove or add
 * them. Each refresh fetches the whole member list, splits it by type into ordinary members (type
 * 0) and admins (any other type), and puts only the admins in the adapter. Removing an admin takes
 * a confirmation, then a server call, then a local store update. The member then moves into
 * ordinaryDates, its row is dropped, and an UpdateAdmin event of type 1 is posted on RxBus. Adding
 * opens the chooser with ordinaryDates as JSON; a RESULT_OK result for ADD_ADMIN_CODE sends the
 * chosen uids to the server, posts type 2, and then refreshes.
 */
package com.evrinix.qushuidao.ac.group;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.DekGroupKeeperRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.RxBus;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.GroupAdminAdapter;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.dialog.OutLoginDialog;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.vo.GroupFriendVo;
import com.evrinix.qushuidao.vo.rxbus.UpdateAdmin;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GroupAdminActivity extends BaseActivity {

    /**
     * Read from the start intent and false when absent; when false, item clicks do nothing, so
     * admins can be viewed but not removed.
     */
    private boolean is_mange;
    /**
     * Last parsed member list, null until the first successful load; delOwner searches it for the
     * removed member.
     */
    private List<GroupFriendVo> groupFriendVos;
    /**
     * Type 0 members, sent to the chooser as the candidates for promotion; delOwner appends
     * demoted members so they can be chosen again without a refresh.
     */
    private List<GroupFriendVo> ordinaryDates = new ArrayList<>();
    /**
     * Members whose type is not 0; copied into the adapter on each load.
     */
    private List<GroupFriendVo> adminDates = new ArrayList<>();
    RecyclerView rv_group_message_list;
    LinearLayout ll_no_date;
    SmartRefreshLayout smart_refresh_view;
    TextView tv_add_owner;
    private String group_id;
    private GroupAdminAdapter mAdapter;
    private OutLoginDialog outLoginDialog;
    /**
     * Only a RESULT_OK result with this request code leads to addGroupKeeper in onActivityResult.
     */
    public static final int ADD_ADMIN_CODE = 700;
    private RxUserInfoVo rxUserInfoVo;
    private LinearLayoutManager layoutManager;

    /**
     * Starts without expecting a result; the extra keys must match those read in onCreate.
     */
    public static void startthis(Context context, String group_id, boolean is_mange) {
        context.startActivity(new Intent(context, GroupAdminActivity.class)
                .putExtra("is_mange", is_mange).putExtra("group_id", group_id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_group_admin);
        is_mange = getIntent().getBooleanExtra("is_mange", false);
        group_id = getIntent().getStringExtra("group_id");
        rxUserInfoVo = ChatApplication.getUserInfo();
        // Puts the two theme colors on the add button's background, which must be a
        // GradientDrawable or the cast fails; tv_add_owner has to be non-null here, before
        // initView runs.
        int[] colors = new int[]{Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};
        ChangeColorUtils.setColors((GradientDrawable) tv_add_owner.getBackground(), colors);
        initView();
    }


    private void initView() {
        layoutManager = new LinearLayoutManager(getActivity());
        rv_group_message_list.setLayoutManager(layoutManager);
        mAdapter = new GroupAdminAdapter(getActivity());
        rv_group_message_list.setAdapter(mAdapter);
        // The dialog is built once and reused, but its callback is replaced on every tap, so
        // confirming deletes the most recently tapped row.
        mAdapter.setOnItemClickListener((position, user_id) -> {
            if (!is_mange) return;
            if (outLoginDialog == null)
                outLoginDialog = new OutLoginDialog(getActivity(), "确定要删除该管理员？");
            outLoginDialog.setOnOutClick(new OutLoginDialog.OnOutClick() {
                @Override
                public void onOut() {
                    delOwner(position, user_id);
                }
            });
            outLoginDialog.show();
        });
        // The whole list arrives in one request, so only pull-to-refresh is offered.
        smart_refresh_view.setEnableLoadMore(false);
        smart_refresh_view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        // The first load runs through the refresh listener, which calls initData.
        smart_refresh_view.autoRefresh();
    }

    /**
     * Both lists are cleared before refilling so repeated refreshes do not duplicate members; for
     * example, members of types 0, 1 and 2 give one ordinary member and two admins.
     */
    private void initData() {
        JlHttpUtils.getInterface(WebApiPublicService.class).getGroupUserList(group_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {

            @Override
            public void onNetReqStart(Disposable d) {

            }

            @Override
            public void onNetReqResult(RespBase baseResultData) {
                if (baseResultData.isSuccess()) {
                    groupFriendVos = Json.str2List(baseResultData.getResult(), GroupFriendVo.class);
                    ordinaryDates.clear();
                    adminDates.clear();
                    // A null parse result leaves both lists empty, and the adapter is then emptied
                    // too.
                    if (groupFriendVos != null)
                        for (GroupFriendVo vo : groupFriendVos) {
                            if (vo.getType() == 0) {
                                ordinaryDates.add(vo);
                            } else {
                                adminDates.add(vo);
                            }
                        }
                    // The adapter's items are replaced, not appended to, and hold admins only.
                    mAdapter.getmItems().clear();
                    mAdapter.getmItems().addAll(adminDates);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // On failure the lists and adapter keep their previous contents.
                    ToastUtils.show(xqBaseActivity, baseResultData.getMessage());
                }
            }

            @Override
            public void onNetReqFinshed(boolean isError, Throwable ex, RespBase data) {
                // Ends the refresh indicator started by autoRefresh; the isError and ex parameters
                // show this callback also covers failed requests.
                smart_refresh_view.finishRefresh();
            }
        });
    }

    /**
     * position must still index the same row in the adapter when the server answers, because the
     * row is removed by index.
     */
    final void delOwner(final int position, final String user_id) {
        DekGroupKeeperRequest request = new DekGroupKeeperRequest();
        request.setGid(group_id);
        request.setUid(user_id);
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .cancelAdministrator(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(currentActivity) {
            @Override
            public void onNetReqResult(RespBase baseResultData) {
                if (baseResultData.isSuccess()) {
                    try {
                        String uids[] = new String[]{user_id};
                        // Without a current user the method returns after server success, before
                        // any local change.
                        if (rxUserInfoVo == null) return;
                        ChatApplication.instance.getManager();
                        // The value 0 records a demotion in the local store; addGroupKeeper passes
                        // 1 for a promotion.
                        MessageDaoUtils.updateAdmin(group_id, uids, rxUserInfoVo.getUid(), 0, "group");
                        // Members are matched by id, and only the first match is changed to type 0
                        // and moved to ordinaryDates.
                        for (GroupFriendVo vo : groupFriendVos) {
                            if (vo.getId().equals(user_id)) {
                                vo.setType(0);
                                ordinaryDates.add(vo);
                                break;
                            }
                        }
                        mAdapter.getmItems().remove(position);
                        mAdapter.notifyItemRemoved(position);
                        mAdapter.notifyDataSetChanged();
                        UpdateAdmin admin = new UpdateAdmin();
                        admin.setUid(user_id);
                        // Type 1 carries a single uid for a removal; addGroupKeeper posts type 2
                        // with an array of uids.
                        admin.setType(1);
                        RxBus.get().post(admin);
                        // Shows the empty placeholder once the last admin has been removed.
                        showDate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.show(getActivity(), baseResultData.getMessage());
                }
            }
        });
    }

    /**
     * Reached through the binding's click listener; a false result from preventFastClick drops the
     * click.
     */
    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick())
            return;
        switch (view.getId()) {
            case R.id.tv_add_owner:
                // The current non-admin members are passed as JSON so the chooser lists only
                // people who can be promoted.
                ChooseGroupAdminActivity.startthis(getActivity(), group_id, Json.obj2Str(ordinaryDates), true, "添加管理员");
                break;
        }
    }

    /**
     * Toggles the empty placeholder from the adapter's item count; zero items shows it.
     */
    private void showDate() {
        if (mAdapter.getItemCount() <= 0) {
            ll_no_date.setVisibility(View.VISIBLE);
        } else {
            ll_no_date.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and data is read without a null check only after
        // RESULT_OK.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case ADD_ADMIN_CODE: {
                // The "uids" extra is a comma-separated list, split below; for example "12,34"
                // becomes ["12", "34"].
                String uids = data.getStringExtra("uids");
                addGroupKeeper(uids);
            }
            break;
        }
    }

    /**
     * The server gets the comma-separated string as is, while the local store and the RxBus event
     * get the split array.
     */
    private void addGroupKeeper(final String uids) {
        DekGroupKeeperRequest request = new DekGroupKeeperRequest();
        request.setGid(group_id);
        request.setUids(uids);
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .setAdministrator(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase baseResultData) {
                        if (baseResultData.isSuccess()) {
                            if (rxUserInfoVo == null) return;
                            ChatApplication.instance.getManager();
                            // The value 1 records a promotion in the local store.
                            MessageDaoUtils.updateAdmin(group_id, uids.split(","), rxUserInfoVo.getUid(), 1, "group");
                            UpdateAdmin vo = new UpdateAdmin();
                            vo.setType(2);
                            vo.setUids(uids.split(","));
                            RxBus.get().post(vo);
                        } else {
                            ToastUtils.show(getActivity(), baseResultData.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable ex, RespBase data) {
                        super.onNetReqFinshed(isError, ex, data);
                        // Instead of patching the adapter locally, the list is reloaded from the
                        // server after every completion so new admins show up.
                        smart_refresh_view.autoRefresh();
                    }
                });
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_center_textview.setText("管理员");
        return super.showTitleBar();
    }

    /**
     * Detaches listeners and drops adapter, dialog, list and user references once the activity is
     * destroyed.
     */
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
            outLoginDialog.setOnOutClick(null);
            outLoginDialog.cancel();
            outLoginDialog = null;
        }
        if (groupFriendVos != null) {
            groupFriendVos.clear();
            groupFriendVos = null;
        }
        if (ordinaryDates != null) {
            ordinaryDates.clear();
            ordinaryDates = null;
        }
        if (adminDates != null) {
            adminDates.clear();
            adminDates = null;
        }
        rxUserInfoVo = null;
    }

}
