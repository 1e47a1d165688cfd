/*
 * Manages which members of one group are muted. It loads the currently banned members from the
 * server into a refreshable list, lets the user lift a ban per row or choose new members to ban,
 * and toggles a group-wide ban switch. The member list passed in as JSON is filtered into
 * ordinaryDates, the pool of unbanned members offered for banning. Ban and unban results keep that
 * pool and the is_banned flags in groupFriendVos in step. Banning takes two steps: a
 * CHOOSE_PEOPLE_CODE result opens the time chooser, and a CHOOSE_TIME_CODE result sends the ban
 * request.
 */
package com.evrinix.qushuidao.ac.group;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.DekGroupKeeperRequest;
import com.wz.jltools.requestvo.GroupConfigRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.adapter.BanPeopleSpeakAdapter;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.dialog.OutLoginDialog;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.vo.GroupAdminVo;
import com.evrinix.qushuidao.vo.GroupFriendVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BanPeopleSpeakActivity extends BaseActivity {

    /**
     * Request codes matched in onActivityResult: the first result carries "uid", the second
     * carries "user_id" and "time".
     */
    private static final int CHOOSE_PEOPLE_CODE = 700;
    private static final int CHOOSE_TIME_CODE = 800;

    @BindView(R.id.rv_ban_speak)
    RecyclerView rv_ban_speak;

    @BindView(R.id.ll_no_date)
    LinearLayout ll_no_date;

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;

    @BindView(R.id.tv_choose_group_people)
    TextView tv_choose_group_people;

    @BindView(R.id.sb_message_no)
    SwitchButton sb_message_no;

    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    private String group_id;
    /**
     * Read from the "type" extra with default 0; it selects which member types may be offered for
     * banning (see initView).
     */
    private int type;
    private LinearLayoutManager layoutManager;

    private OutLoginDialog outLoginDialog;
    private BanPeopleSpeakAdapter mAdapter;

    /**
     * Passed as JSON to the member chooser, so it must hold only members who can still be banned.
     */
    private List<GroupFriendVo> ordinaryDates = new ArrayList<>();           //可选的未禁言成员


    /**
     * Replaced on each successful refresh and copied into the adapter.
     */
    private List<GroupAdminVo> groupAdminVos;                                //禁言成员列表

    /**
     * 跳转到禁止成员
     * @param mContext
     * @param groupID
     * @param type
     * @param str
     * @param all_banned 全员禁言
     */
    public static void startthis(BaseActivity mContext, String groupID, int type, String str, int all_banned) {
        // The caller receives "content" and "all_banned" back through the result set in finish();
        // str must be a JSON list of GroupFriendVo.
        Intent intent = new Intent(mContext, BanPeopleSpeakActivity.class);
        intent.putExtra("group_id", groupID);
        intent.putExtra("type", type);
        intent.putExtra("content", str);
        intent.putExtra("all_banned", all_banned);

        mContext.startActivityForResult(intent,900);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_ban_people_speak);
        tv_no_data.setText("暂无禁言人员");
        group_id = getIntent().getStringExtra("group_id");
        type = getIntent().getIntExtra("type", 0);
        all_banned = getIntent().getIntExtra("all_banned", 0);
        // Full member list; its is_banned flags are updated in place and returned to the caller in
        // finish(), and initView checks it for null.
        groupFriendVos = Json.str2List(getIntent().getStringExtra("content"), GroupFriendVo.class);

        int[] colors = new int[]{Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};
        ChangeColorUtils.setColors((GradientDrawable) (tv_choose_group_people.getBackground()), colors);
        ChangeColorUtils.setSwitchColor(sb_message_no);

        // The switch is set before the listener is attached, so restoring the initial state does
        // not send a setGroupConfig request.
        sb_message_no.setChecked(all_banned==1?true:false);
        sb_message_no.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setGroupConfig(isChecked);
        });
        initView();
    }

    private void initView() {
        if (groupFriendVos != null) {
            for (GroupFriendVo friend : groupFriendVos) {
                if (type == 1) {
                    // An is_banned of 0 means not banned. With type 1 only members of type 0
                    // qualify; otherwise any type except 2 does, so an unbanned type-1 member is
                    // offered when type is 0 but not when type is 1.
                    if (friend.getType() == 0 && friend.getIs_banned() == 0L) ordinaryDates.add(friend);
                } else {
                    if (friend.getType() != 2 && friend.getIs_banned() == 0L) ordinaryDates.add(friend);
                }
            }
        }
        layoutManager = new LinearLayoutManager(getActivity());
        rv_ban_speak .setLayoutManager(layoutManager);
        mAdapter = new BanPeopleSpeakAdapter(getActivity());
        rv_ban_speak .setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BanPeopleSpeakAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, String id) {
            }

            @Override
            public void onCancelClick(int position, String user_id) {
                // The dialog is created once and reused.
                if(outLoginDialog==null) {
                    outLoginDialog = new OutLoginDialog(getActivity(), "确定要解除对成员的禁言功能？");
                }
                // The listener is replaced on every tap so the confirm button acts on the most
                // recently tapped row's user_id and position.
                outLoginDialog.setOnOutClick(new OutLoginDialog.OnOutClick() {
                    @Override
                    public void onOut() {
                        // is_banned "0" lifts the ban; the time argument is ignored on this path.
                        addOrdelGroupMemSilence(user_id, "0", "0", position);
                    }
                });
                outLoginDialog.show();
            }
        });
        smart_refresh_view.setEnableLoadMore(false);
        smart_refresh_view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        // autoRefresh fires onRefresh, so the first load of the banned list goes through initData.
        smart_refresh_view .autoRefresh();
    }

    private void initData(){
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .getBannedList(group_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity){
                    @Override
                    public void onNetReqResult(RespBase respBase){
                        if (respBase.isSuccess()){
                            groupAdminVos = Json.str2List(respBase.getResult(),GroupAdminVo.class);
                            // On a null parse the adapter keeps its old rows; onNetReqFinshed
                            // still updates the empty view.
                            if (groupAdminVos==null) return;
                            mAdapter.getmItems().clear();
                            mAdapter.getmItems().addAll(groupAdminVos);
                            mAdapter.notifyDataSetChanged();
                        }else{
                            showMsg(respBase.getMessage());
                        }
                    }
                    @Override
                    public void onNetReqStart(Disposable d){

                    }
                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase respBase){
                        // Skips the UI update if the view field has already been cleared when the
                        // response arrives.
                        if (smart_refresh_view==null) return;
                        // Runs on success and failure alike, so the empty-state view always
                        // matches the adapter after a load.
                        showDate();
                        smart_refresh_view.finishRefresh();
                    }

                });
    }

    private void showDate(){
        if (mAdapter.getItemCount() <= 0) {
            ll_no_date.setVisibility(View.VISIBLE);
        }else{
            ll_no_date.setVisibility(View.GONE);
        }
    }

    /**
     * 按钮的点击事件
     *
     * @param view
     */
    public void onClick(View view) {
        // Taps are dropped when preventFastClick returns false.
        if (!FastClickUtils.preventFastClick())
            return;
        switch (view.getId()) {
            case R.id.tv_choose_group_people://选择禁言成员
                ChooseGroupAdminActivity.startthis(getActivity(), group_id, Json.obj2Str(ordinaryDates),
                        false, "选择禁言成员");
                break;
        }
    }


    /**
     * 添加或者取消群禁言
     *
     * @param userIds
     * @param bannedTime
     * @param is_banned  1为禁言,0为解除禁言
     * @param position
     */
    private void addOrdelGroupMemSilence(final String userIds, String bannedTime, final String is_banned, final int position) {

        DekGroupKeeperRequest request = new DekGroupKeeperRequest();
        request.setUid(userIds);
        request.setGid(group_id);
        request.setIs_banned(is_banned);
        // The chosen time is sent only when banning; unbanning always sends "0".
        if (is_banned.equals("1")) {//禁言,设置时间
            request.setBanned_time(bannedTime);
        } else {
            request.setBanned_time("0");
        }

        JlHttpUtils.getInterface(WebApiPublicService.class)
                .setUsersBanned(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            try {
                                if ("0".equals(is_banned)) {
                                    // Unbanning: the matching member returns to the choosable pool
                                    // and is marked unbanned.
                                    for (GroupFriendVo vo : groupFriendVos) {
                                        if (vo.getId().equals(userIds)) {
                                            // The same type rule as initView: with type 1 only
                                            // members of type 0 go back into the pool.
                                            if (type != 1 || vo.getType() == 0) {
                                                ordinaryDates.add(vo);
                                            }
                                            vo.setIs_banned(0L);
                                            vo.getNickname();
                                            break;
                                        }
                                    }
                                    // The row is removed locally at once; the refresh in
                                    // onNetReqFinshed then reloads the server's list.
                                    mAdapter. getmItems().remove(position);
                                    mAdapter. notifyItemRemoved(position);
                                    mAdapter. notifyDataSetChanged();
                                    showDate();
                                } else {
                                    // Banning: the member leaves the choosable pool and is marked
                                    // banned, so the next chooser launch no longer offers them.
                                    for (GroupFriendVo vo : groupFriendVos) {
                                        if (vo.getId().equals(userIds)) {
                                            ordinaryDates.remove(vo);
                                            vo.setIs_banned(1L);
                                            vo.getNickname();
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            showMsg(respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase respBase) {
                        super.onNetReqFinshed(isError, e, respBase);
                        // The banned list is reloaded after every request, whether it succeeded or
                        // failed.
                        smart_refresh_view.autoRefresh();
                    }
                });

    }


    /**
     * 群设置
     */
    private void setGroupConfig(boolean isChecked){
        GroupConfigRequest request = new GroupConfigRequest();
        request.setGid(group_id);
        // "1" turns the group-wide ban on and "0" turns it off.
        request.setIs_banned( isChecked ? "1" : "0");
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .setGroupConfig(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // all_banned changes only after the server accepts, so it always holds
                            // the last confirmed state.
                            all_banned = isChecked?1:0;
                        } else {
                            showMsg(respBase.getMessage());
                            // Reverts the switch without firing its listener, which would
                            // otherwise send another setGroupConfig request.
                            sb_message_no.setCheckedNoEvent(all_banned == 1);
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {

                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase respBase) {

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSE_PEOPLE_CODE) {//禁言成员
                // The chosen member id is forwarded to the time chooser; the ban is sent only
                // after that chooser returns.
                ChooseGroupSettingTimeActivity.startthis(getActivity(),group_id,data.getStringExtra("uid"));
            }
            if (requestCode == CHOOSE_TIME_CODE) {//设置时间
                // The position 0 is not used on the ban path, which only updates the pool and
                // flags.
                addOrdelGroupMemSilence(data.getStringExtra("user_id"), data.getStringExtra("time"), "1", 0);
            }
        }
    }

    private List<GroupFriendVo> groupFriendVos;
    /**
     * Last group-wide ban state confirmed by the server, returned to the caller in finish().
     */
    private int all_banned;
    @Override
    public void finish() {
        // Every exit, including the back button, reports RESULT_OK with the current member list
        // and group-wide state.
        Intent intent = new Intent();
        intent.putExtra("content",Json.obj2Str(groupFriendVos));
        intent.putExtra("all_banned",all_banned);
        setResult(RESULT_OK,intent);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners and references are dropped so pending callbacks do not keep the destroyed
        // activity's objects alive.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(null);
            mAdapter = null;
        }

        if (rv_ban_speak!= null){
            rv_ban_speak.setAdapter(null);
            layoutManager = null;
        }

        if (smart_refresh_view != null) {
            smart_refresh_view.setOnRefreshListener(null);
        }

        if(outLoginDialog!=null){
            outLoginDialog.setOnOutClick(null);
            outLoginDialog.cancel();
            outLoginDialog = null;
        }

        // Cleared only after finish() has already serialized this list into the result.
        if (groupFriendVos!=null){
            groupFriendVos.clear();
            groupFriendVos = null;
        }

        if (ordinaryDates!=null){
            ordinaryDates.clear();
            ordinaryDates = null;
        }

        if (groupAdminVos!=null){
            groupAdminVos.clear();
            groupAdminVos=null;
        }
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text and a white title bar before the base class shows it.
        xqtitle_center_textview.setText("禁止成员发言");
        xqtitle_room.setBackgroundColor(getResources().getColor(R.color.white));
        return super.showTitleBar();
    }
}
