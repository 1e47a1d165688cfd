/*
 * Shows and edits the signed-in user's settings for one group chat. It parses the member list
 * passed in the launch intent and starts two requests in parallel: one for the user's group config
 * and one for the red-packet limit options. The saved config is mirrored into three switches and
 * the red-packet limit text. Toggling a switch or picking a limit posts a GroupConfigRequest, and
 * for two of the switches a successful save is also written to the local store through the
 * application manager and announced on RxBus. The other rows open admin, owner-transfer and mute
 * screens, onActivityResult handles request codes TRANSFER_OWNER_CODE and 900, and finish hands
 * the member JSON and all_banned back to the launcher.
 */
package com.evrinix.qushuidao.ac.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.DekGroupKeeperRequest;
import com.wz.jltools.requestvo.GroupConfigRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.RxBus;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.vo.ClearingTimeVo;
import com.evrinix.qushuidao.vo.GroupFriendVo;
import com.evrinix.qushuidao.vo.LimitVo;
import com.evrinix.qushuidao.vo.UserGroupSettingVo;
import com.evrinix.qushuidao.vo.rxbus.ProtectMember;
import com.evrinix.qushuidao.vo.rxbus.UpdateAdmin;
import com.evrinix.qushuidao.vo.rxbus.UpdateRedVo;
import com.evrinix.qushuidao.weight.ChooseNumberPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 群设置
 */
public class GroupChatSettingActivity extends BaseActivity {
    /**
     * Package-private so GroupChatSettingActivity_ViewBinding can assign them; they are null
     * before that binding runs and again after unbind.
     */
    SwitchButton sb_group_red_money_read, sb_people_protect, sb_add_group_validation;
    TextView tv_red_decs, tv_red_number;
    /**
     * Request code that onActivityResult treats as an owner-transfer result, whose "uid" extra is
     * sent to changeGroupAdmin.
     */
    public static final int TRANSFER_OWNER_CODE = 700;
    /**
     * content is the member list as JSON; it is parsed into groupFriendVos in onCreate and again
     * when a result for code 900 arrives, and it is forwarded unchanged to the mute screen.
     */
    private String group_id, content;
    private UserGroupSettingVo userGroupSettingVo;
    /**
     * ordinaryDates holds only the members whose isIs_mine() is false; it is built once in
     * onCreate and is not rebuilt when groupFriendVos is replaced in onActivityResult.
     */
    private List<GroupFriendVo> groupFriendVos, ordinaryDates = new ArrayList<>();
    private boolean is_admin;
    /**
     * finishedRequests counts the startup requests that have ended; the progress bar hides once
     * it reaches 2.
     */
    private int type, all_banned, finishedRequests = 0;
    private RxUserInfoVo rxUserInfoVo;
    private List<LimitVo> limitVos;
    /**
     * Parallel lists from the red-limit config: times holds each LimitVo key and timeValues holds
     * the value at the same index. Both stay empty until getRedLimitConfig succeeds.
     */
    private ArrayList<String> times = new ArrayList<>(), timeValues = new ArrayList<>();

    /**
     * Starts the screen for a result with request code 900; isOwner is stored under the "is_admin"
     * extra, and content must be member-list JSON that Json.str2List can parse into GroupFriendVo.
     */
    public static void startthis(BaseActivity activity, String group_id, boolean isOwner, String content, int type, int all_banned) {
        Intent intent = new Intent(activity, GroupChatSettingActivity.class);
        intent.putExtra("group_id", group_id);
        intent.putExtra("is_admin", isOwner);
        intent.putExtra("content", content);
        intent.putExtra("type", type);
        intent.putExtra("all_banned", all_banned);
        activity.startActivityForResult(intent, 900);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_group_chat_setting);
        group_id = getIntent().getStringExtra("group_id");
        is_admin = getIntent().getBooleanExtra("is_admin", false);
        content = getIntent().getStringExtra("content");
        // The fallback is the field's own value, which is still 0 here, so a missing extra reads
        // as 0.
        type = getIntent().getIntExtra("type", type);
        all_banned = getIntent().getIntExtra("all_banned", all_banned);
        groupFriendVos = Json.str2List(content, GroupFriendVo.class);
        rxUserInfoVo = ChatApplication.getUserInfo();
        // Without a signed-in user or a parsable member list, onCreate stops here: no switch
        // colours, no progress bar, no requests and no listeners from initView.
        if (rxUserInfoVo == null || groupFriendVos == null) return;
        // The signed-in user's own entry is left out, so ordinaryDates is the candidate list
        // handed to the owner-transfer picker.
        for (GroupFriendVo vo : groupFriendVos)
            if (!vo.isIs_mine())
                ordinaryDates.add(vo);
        ChangeColorUtils.setSwitchColor(sb_group_red_money_read);
        ChangeColorUtils.setSwitchColor(sb_people_protect);
        ChangeColorUtils.setSwitchColor(sb_add_group_validation);
        // Both requests bump finishedRequests when they end, so the bar stays until the second
        // one finishes.
        showProgressBar(null);
        // initView runs before either response is delivered on the main thread, so the switch
        // listeners are already attached when the saved state arrives.
        getUserGroupSetting();
        getRedLimitConfig();
        initView();
    }

    //获取自己的本群配置
    private void getUserGroupSetting() {
        JlHttpUtils.getInterface(WebApiPublicService.class).getGroupConfig(group_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqResult(RespBase resp) {
                        if (resp.isSuccess()) {
                            userGroupSettingVo = Json.str2Obj(resp.getResult(), UserGroupSettingVo.class);
                            if (userGroupSettingVo != null) {
                                // setCheckedNoEvent sets the state without firing the initView
                                // listeners, so loading the saved config does not post it straight
                                // back; any nonzero flag counts as on.
                                sb_group_red_money_read.setCheckedNoEvent(userGroupSettingVo.getInfo().getIs_show_red_price() != 0);
                                sb_people_protect.setCheckedNoEvent(userGroupSettingVo.getInfo().getIs_protect_member() != 0);
                                sb_add_group_validation.setCheckedNoEvent(userGroupSettingVo.getInfo().getAdd_validate() != 0);
                                // getIs_ban_red() is the count limit and 0 means unlimited. With a
                                // limit of 3 and get_red_limit_time 10, the number shows "3" and
                                // the description reads "10分钟内只能领取3个红包". With 0, the number shows
                                // "不限制" and the description is hidden.
                                tv_red_decs.setVisibility(userGroupSettingVo.getInfo().getIs_ban_red() == 0 ? View.GONE : View.VISIBLE);
                                tv_red_number.setText(userGroupSettingVo.getInfo().getIs_ban_red() == 0 ? "不限制" : userGroupSettingVo.getInfo().getIs_ban_red() + "");
                                tv_red_decs.setText(userGroupSettingVo.getInfo().getGet_red_limit_time() + "分钟内只能领取" + userGroupSettingVo.getInfo().getIs_ban_red() + "个红包");
                            }
                        } else
                            showMsg(resp.getMessage());
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase resp) {
                        finishedRequests++;
                        hidProgressBar();
                    }
                });
    }

    //获取红包个数限制
    private void getRedLimitConfig() {
        JlHttpUtils.getInterface(WebApiPublicService.class).getRedLimitConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqResult(RespBase resp) {
                        if (resp.isSuccess()) {
                            // Each success appends to times and timeValues without clearing them;
                            // the method is called only from onCreate.
                            limitVos = Json.str2List(resp.getResult(), LimitVo.class);
                            if (limitVos != null && limitVos.size() > 0)
                                for (LimitVo vo : limitVos) {
                                    times.add(vo.getKey());
                                    timeValues.add(vo.getValue());
                                }
                        } else
                            showMsg(resp.getMessage());
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase resp) {
                        finishedRequests++;
                        hidProgressBar();
                    }
                });
    }

    // 两个请求都结束后才隐藏进度条
    private void hidProgressBar() {
        // finishedRequests > 1 means both startup requests have ended, in either order.
        if (finishedRequests > 1)
            hiddenProgressBar();
    }

    /**
     * Each switch passes its own type code to setGroupConfig: 1 for the red-price flag, 3 for
     * member protection and 4 for join validation.
     */
    private void initView() {
        // 群成员红包消息已读对方确认
        sb_group_red_money_read.setOnCheckedChangeListener((buttonView, isChecked) -> setGroupConfig(isChecked, 1));
        //是否开启群保护
        sb_people_protect.setOnCheckedChangeListener((buttonView, isChecked) -> setGroupConfig(isChecked, 3));
        //是否验证入群
        sb_add_group_validation.setOnCheckedChangeListener((buttonView, isChecked) -> setGroupConfig(isChecked, 4));
    }

    //群主配置
    private void setGroupConfig(boolean isChecked, int type) {
        // The request carries gid plus the one flag for the given type, sent as "1" when checked
        // and "0" otherwise; any other type would send gid alone.
        GroupConfigRequest groupConfigRequest = new GroupConfigRequest();
        groupConfigRequest.setGid(group_id);
        switch (type) {
            case 1:
                groupConfigRequest.setIs_show_red_price(!isChecked ? "0" : "1");
                break;
            case 3:
                groupConfigRequest.setIs_protect_member(!isChecked ? "0" : "1");
                break;
            case 4:
                groupConfigRequest.setAdd_validate(!isChecked ? "0" : "1");
                break;
        }
        JlHttpUtils.getInterface(WebApiPublicService.class).setGroupConfig(groupConfigRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqStart(Disposable d) {
                    }

                    @Override
                    public void onNetReqResult(RespBase resp) {
                        if (resp.isSuccess()) {
                            if (rxUserInfoVo!=null){
                                // Only types 1 and 3 are mirrored into local storage, and type 4
                                // is saved on the server only. Each RxBus event is posted from the
                                // manager's completion callback, so subscribers see it after the
                                // local write.
                                if (type == 1) {
                                    ChatApplication.instance.getManager().setMessageGroupLookRed(group_id, rxUserInfoVo.getUid(), isChecked ? 1 : 0, () ->
                                            RxBus.get().post(new UpdateRedVo(isChecked ? true : false)));
                                }else if (type == 3) {
                                    ChatApplication.instance.getManager().setGroupProtectMember(group_id, rxUserInfoVo.getUid(), isChecked ? 1 : 0, () ->
                                            RxBus.get().post(new ProtectMember(isChecked ? true : false)));
                                }
                            }

                        } else
                            showMsg(resp.getMessage());
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase resp) {
                    }
                });
    }

    /**
     * Called by GroupChatSettingActivity_ViewBinding for the four clickable rows; a click is
     * dropped when FastClickUtils.preventFastClick() returns false.
     */
    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick()) return;
        switch (view.getId()) {
            case R.id.ll_group_administrator:
                //群管理员 设置
                GroupAdminActivity.startthis(getActivity(), group_id, is_admin);
                break;
            case R.id.ll_group_transfer:
                //转让群主
                ChooseGroupAdminActivity.startthis(getActivity(), group_id, Json.obj2Str(ordinaryDates), false, "选择新群主");
                break;
            case R.id.ll_ban_people_speak:
                //打开全体禁言
                BanPeopleSpeakActivity.startthis(getActivity(), group_id, type, content, all_banned);
                break;
            case R.id.ll_choose_red_number:
                //选择红包个数
                chooseNumber();
                break;
        }
    }

    //选择红包个数后 赋值控件并提交配置
    private void chooseNumber() {
        // times and timeValues are still empty if the limit config has not loaded yet or its
        // request failed.
        ChooseNumberPopupWindow popupWindow = new ChooseNumberPopupWindow(this, times, timeValues);
        popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        // The listener gives the chosen count, the time label shown to the user and the matching
        // value sent to the server. "不限制" is sent as count "0", the same value getUserGroupSetting
        // reads as unlimited.
        popupWindow.setNumberListener((number, time, timeValue) -> {
            tv_red_decs.setVisibility(number.equals("不限制") ? View.GONE : View.VISIBLE);
            tv_red_number.setText(number);
            tv_red_decs.setText(time + "内只能领取" + number + "个红包");
            setGroupConfig(number.equals("不限制") ? "0" : number, timeValue);
        });
    }

    //群主配置 红包领取限制 传参跟上面不一样
    private void setGroupConfig(String number, String time) {
        // Sends only gid and the two red-limit fields. Unlike the switch overload, it shows the
        // server message on every response and writes nothing to local storage.
        GroupConfigRequest groupConfigRequest = new GroupConfigRequest();
        groupConfigRequest.setGid(group_id);
        groupConfigRequest.setGet_red_limit_time(time);
        groupConfigRequest.setIs_ban_red(number);
        JlHttpUtils.getInterface(WebApiPublicService.class).setGroupConfig(groupConfigRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase resp) {
                        showMsg(resp.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The "uid" extra of an owner-transfer result goes to changeGroupAdmin. A code-900 result
        // replaces content, the parsed member list and all_banned, which finish then returns.
        if (resultCode == RESULT_OK) {
            if (requestCode == TRANSFER_OWNER_CODE)
                changeGroupAdmin(data.getStringExtra("uid"));
            if (requestCode == 900) {
                content = data.getStringExtra("content");
                groupFriendVos = Json.str2List(content, GroupFriendVo.class);
                all_banned = data.getIntExtra("all_banned", 0);
            }
        }
    }

    @Override
    public void finish() {
        // Returns groupFriendVos as JSON and all_banned with RESULT_OK, so changes made on screens
        // opened from here reach the launcher. A successful transfer in changeGroupAdmin also
        // closes the screen through this method.
        try {
            Intent intent = new Intent();
            intent.putExtra("content", Json.obj2Str(groupFriendVos));
            intent.putExtra("all_banned", all_banned);
            setResult(RESULT_OK, intent);
            super.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //转让群主
    private void changeGroupAdmin(final String uid) {
        // After the server accepts the transfer, the manager updates the local member records with
        // code 2. Its callback then removes the current user's "group" clearing-time entry for
        // this group, saves the list, posts an UpdateAdmin of type 3 with the new owner's uid, and
        // closes the screen.
        DekGroupKeeperRequest dekGroupKeeperRequest = new DekGroupKeeperRequest();
        dekGroupKeeperRequest.setGid(group_id);
        dekGroupKeeperRequest.setUid(uid);
        JlHttpUtils.getInterface(WebApiPublicService.class).transferOwner(dekGroupKeeperRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase resp) {
                        if (resp.isSuccess()) {
                            ToastUtils.show(getActivity(), "转让群主成功");
                            if (rxUserInfoVo != null) {
                                ChatApplication.instance.getManager().updateGroupFriendInfos(group_id, uid, rxUserInfoVo.getUid(), 2, () -> {
                                    List<ClearingTimeVo> clearingTimeVos = ChatApplication.getClearingTimeVos();
                                    if (clearingTimeVos != null) {
                                        // Only the first matching entry is removed; the break also
                                        // stops the loop before the index shift caused by remove
                                        // can skip an element.
                                        for (int i = 0; i < clearingTimeVos.size(); i++)
                                            if (clearingTimeVos.get(i).getFrom_id().equals(group_id) && clearingTimeVos.get(i).getUu_id().equals(rxUserInfoVo.getUid()) && clearingTimeVos.get(i).getConversation_type().equals("group")) {
                                                clearingTimeVos.remove(i);
                                                break;
                                            }
                                        ChatApplication.saveClearingTimeVos(clearingTimeVos);
                                    }
                                    UpdateAdmin updateAdmin = new UpdateAdmin();
                                    updateAdmin.setType(3);
                                    updateAdmin.setUid(uid);
                                    RxBus.get().post(updateAdmin);
                                    finish();
                                });
                            }
                        } else
                            showMsg(resp.getMessage());
                    }

                    @Override
                    public void onNetReqStart(Disposable d) {
                        super.onNetReqStart(d);
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable e, RespBase resp) {
                        super.onNetReqFinshed(isError, e, resp);
                    }
                });
    }

    @Override
    protected boolean showTitleBar() {
        // Sets the title text and a white title-bar background, then lets the base class decide
        // whether the bar is shown.
        xqtitle_center_textview.setText("群聊设置");
        xqtitle_room.setBackgroundColor(getResources().getColor(R.color.white));
        return super.showTitleBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // finish has already turned groupFriendVos into the result JSON before onDestroy runs, so
        // clearing the lists here does not change what the launcher receives.
        if (groupFriendVos!=null){
            groupFriendVos.clear();
            groupFriendVos=null;
        }
        if (ordinaryDates!=null){
            ordinaryDates.clear();
            ordinaryDates=null;
        }
        if (limitVos!=null){
            limitVos.clear();
            limitVos=null;
        }
    }
}
