/*
 * Shows one group chat's settings screen and sends each change the user makes to the server.
 * onCreate reads the group id, a GroupInfoVo and a member count from the intent and fills the
 * header from that info. It then fires two requests, for the member list and for the group config,
 * whose finish callbacks share the finishedLoads counter, so that switch listeners are attached
 * only after both have returned. Taps go through onClick to open dialogs, other screens whose
 * results come back through onActivityResult, or CommonPopupWindow popups that call back into
 * getChildView to wire their rows. Successful changes are mirrored into the local message store
 * through ChatApplication's manager and announced on RxBus, and RxBus events from other screens
 * trigger reloads here. The overridden finish packs the current name, nickname, screenshot flag,
 * member count and member type into the result for the screen that started this one.
 */
package com.evrinix.qushuidao.ac.group;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kyleduo.switchbutton.SwitchButton;
import com.tencent.cos.xml.CosXmlService;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.DekGroupKeeperRequest;
import com.wz.jltools.requestvo.GroupConfigRequest;
import com.wz.jltools.requestvo.UpdateGroupInfoRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.wz.jltools.util.RxBus;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.CustomIntentAction;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.ac.chat.SearchChatContentActivity;
import com.evrinix.qushuidao.ac.complaints.ComplaintsListActivity;
import com.evrinix.qushuidao.ac.friend.FriendIsDetailsActivity;
import com.evrinix.qushuidao.ac.friend.GroupFriendDetailsActivity;
import com.evrinix.qushuidao.ac.red.UnclaimedRedActivity;
import com.evrinix.qushuidao.adapter.GroupPeopleAdapter;
import com.evrinix.qushuidao.adapter.RegularlyCleanedAdapter;
import com.evrinix.qushuidao.adapter.RegularlyCreditAdapter;
import com.evrinix.qushuidao.dao.ChatMessage;
import com.evrinix.qushuidao.dialog.CleanMessageDialog;
import com.evrinix.qushuidao.dialog.OutLoginDialog;
import com.evrinix.qushuidao.oss.UploadImage;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.LubanUtils;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.utils.MessageIdUtils;
import com.evrinix.qushuidao.vo.AutoGetTimeVo;
import com.evrinix.qushuidao.vo.ClearingChatVo;
import com.evrinix.qushuidao.vo.ClearingTimeVo;
import com.evrinix.qushuidao.vo.FriendDetailsVo;
import com.evrinix.qushuidao.vo.GroupFriendVo;
import com.evrinix.qushuidao.vo.GroupInfoVo;
import com.evrinix.qushuidao.vo.SendMessageVo;
import com.evrinix.qushuidao.vo.SendMsgDataVo;
import com.evrinix.qushuidao.vo.TimeConfigVo;
import com.evrinix.qushuidao.vo.UserGroupSettingVo;
import com.evrinix.qushuidao.vo.rxbus.MessageTop;
import com.evrinix.qushuidao.vo.rxbus.ProtectMember;
import com.evrinix.qushuidao.vo.rxbus.RefreshAllMessage;
import com.evrinix.qushuidao.vo.rxbus.SendMessage;
import com.evrinix.qushuidao.vo.rxbus.UpdateAdmin;
import com.evrinix.qushuidao.weight.CommonPopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements CommonPopupWindow.ViewInterface so that each popup built here hands its inflated
 * layout back to getChildView, which wires that layout's rows. Every popup is stored in the single
 * popupWindow field, so at most one of the three popup kinds is tracked at a time.
 */
public class SettingGroupInfoActivity extends BaseActivity implements CommonPopupWindow.ViewInterface {

    /**
     * onActivityResult treats an OK result with this code as an edit to the group name, the user's
     * group nickname or the notice, and picks which one from the returned request's type.
     */
    public static final int UPDATE_GROUP_NAME_CODE = 1000;
    ImageView iv_group_head;
    TextView tv_group_code;
    TextView tv_update_group_name;
    ImageView iv_update_group_name;
    RecyclerView rv_group_peoples;
    TextView tv_group_people_number;
    TextView tv_group_my_name;
    LinearLayout ll_notification;
    TextView tv_notification;
    SwitchButton sb_screenshots;
    SwitchButton sb_message_no;
    SwitchButton sb_message_top;
    View view_regularly_cleaned_screenshots;
    View view_line_notice;
    LinearLayout ll_unclaimed_red;
    View view_unclaimed_red_line;
    /**
     * Receives the photo taken with the camera or picked from the gallery. Only the first
     * PhotoInfo is used: it is compressed with LubanUtils and then uploaded by up. The progress
     * bar shown here is hidden on compression failure, on upload failure, or when the upDateGroup
     * request finishes.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null result list does nothing, so no progress bar is shown and none is left on
            // screen.
            if (resultList != null) {
                showProgressBar(null);
                LubanUtils.compressionImage(getActivity(), resultList.get(0).getPhotoPath(), new LubanUtils.OnCompressionImageListener() {
                    @Override
                    public void onSuccess(String path) {
                        File file = new File(path);
                        // Hands the compressed file to up; the progress bar stays visible until
                        // the upload fails or the avatar update request finishes.
                        up(file);
                    }

                    @Override
                    public void onFail() {
                        hiddenProgressBar();
                        ToastUtils.show(getActivity(), "上传失败");
                    }
                });
            }
        }

        // Failures are ignored; no progress bar has been shown yet at this point, so there is
        // nothing to hide.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };
    /**
     * Request codes handed to GalleryFinal; the result callback above ignores the request code, so
     * both sources are handled the same way.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    LinearLayout ll_credit;
    TextView tv_regularly_credit;
    TextView tv_notification_details;
    TextView tv_out_group;
    View view_line_credit;
    LinearLayout ll_group_chat_setting;
    LinearLayout ll_group_chat_prevention_fraud;
    View prevention_fraud_line;
    LinearLayout ll_regularly_cleaned_screenshots;
    TextView tv_regularly_cleaned;
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView rv_regularly_cleaned;
    private RecyclerView rv_regularly_credit;
    /**
     * Group id taken from the intent; it keys every server request and every local store call made
     * by this screen.
     */
    private String group_id;
    private GroupPeopleAdapter mAdapter;
    private RegularlyCleanedAdapter regularlyCleanedAdapter;
    private CommonPopupWindow popupWindow;
    private RegularlyCreditAdapter regularlyCreditAdapter;
    /**
     * Holds 1 when members are protected, which stops non-admins from opening other members'
     * profiles. It is first set from the group config and later updated by ProtectMember events.
     */
    private int is_protect_member;//是否保护群成员
    private OutLoginDialog outLoginDialog;
    private RxUserInfoVo rxUserInfoVo;
    private List<TimeConfigVo> timeConfigVos;
    private List<AutoGetTimeVo> autoGetTimeVos;
    /**
     * Starts as the intent's copy of the group info; name, nickname, notice and avatar edits are
     * written back into it, and initGroupInfo replaces it entirely.
     */
    private GroupInfoVo groupInfoVo;//群详情
    private GridLayoutManager gridLayoutManager;
    private CosXmlService cosXmlService;
    private UploadImage uploadImage;
    /**
     * Counts the initial loads that have finished; loadingOver acts when it reaches 2 and then
     * resets it, and reload paths also set it to 0 first.
     */
    private int finishedLoads = 0;
    /**
     * Starts from the intent extra, is overwritten by the parsed count in the group info, and is
     * replaced again by the count returned with result code 910.
     */
    private int member_count;
    /**
     * The full member list from the server; the grid shows only a prefix of it, and the whole list
     * is serialised to JSON when other screens need it.
     */
    private List<GroupFriendVo> groupFriendVos;
    /**
     * Size of the full member list, handed to the member list screen so it can show the total.
     */
    private int peopleTotal;
    public static final int CAMERA_PERMISSIONS = 10001;//相机权限
    private CleanMessageDialog cleanMessageDialog;
    private Observable<UpdateAdmin> adminObservable;
    private Observable<ProtectMember> protectMemberObservable;
    private Observable<RefreshAllMessage> refreshAllMessageObservable;
    /**
     * Group config for the current user, null until getUserGroupSetting parses it; onClick ignores
     * every tap while it is null.
     */
    private UserGroupSettingVo userGroupSettingVo;

    /**
     * Starts this screen for a result under ChatGroupMessageActivity.SETTING_GROUP_CODE, so the
     * extras built in finish go back to the caller.
     */
    public static void startthis(BaseActivity activity, String gid, GroupInfoVo groupInfoVo, int member_count) {
        Intent intent = new Intent(activity, SettingGroupInfoActivity.class);
        intent.putExtra("group_id", gid);
        intent.putExtra("GroupInfoVo", groupInfoVo);
        intent.putExtra("member_count", member_count);
        activity.startActivityForResult(intent, ChatGroupMessageActivity.SETTING_GROUP_CODE);
    }

    /**
     * The current user's member type, read from the local store in initDate and filled in
     * asynchronously. It stays 0 until that lookup answers, and it is used by setGroupConfig and
     * the anti-fraud screen and returned in finish.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_setting_group_info);
        // The three extras written by startthis; member_count falls back to 0 when it is missing.
        group_id = getIntent().getStringExtra("group_id");
        groupInfoVo = (GroupInfoVo) getIntent().getSerializableExtra("GroupInfoVo");
        member_count = getIntent().getIntExtra("member_count", 0);
        // Applies the app's switch colours to the three toggles before any state is set on them.
        ChangeColorUtils.setSwitchColor(sb_message_no);
        ChangeColorUtils.setSwitchColor(sb_message_top);
        ChangeColorUtils.setSwitchColor(sb_screenshots);
        // The uploader and its COS service are fetched once here and reused by up for every avatar
        // upload.
        uploadImage = UploadImage.getmInstance(this);
        cosXmlService = uploadImage.getCosXmlService();
        rxUserInfoVo = ChatApplication.getUserInfo();
        timeConfigVos = ChatApplication.getTimeConfigs();
        // Without a logged-in user the screen closes, going through the overridden finish, which
        // still builds a result.
        if (rxUserInfoVo == null) {
            finish();
        }
        initView();
        // The progress bar stays up until both requests below have finished; finishedLoads counts
        // them.
        showProgressBar(null);
        // Both requests are in flight at the same time and may return in either order; the counter
        // makes the order irrelevant.
        initGroupPeople();
        getUserGroupSetting();
    }

    private void initView() {
        // Five columns: for manageable groups that is 8 members plus the two add and remove tiles,
        // for example, filling two rows of five; other groups also show up to 10 members.
        gridLayoutManager = new GridLayoutManager(this, 5);
        rv_group_peoples.setLayoutManager(gridLayoutManager);
        mAdapter = new GroupPeopleAdapter(this);
        rv_group_peoples.setAdapter(mAdapter);
        // Action 0 is a tap on a member, while actions 1 and 2 open AddOrRemoveGroupPepletActivity
        // with the full member list as JSON and differ only in the boolean flag passed.
        mAdapter.setOnItemClickListener((index, uid, action) -> {
            if (action == 0) {
                //非管理员不能进别人的聊天资料
                if (is_protect_member == 1 && !userGroupSettingVo.isIs_admin()) {
                    return;
                }
                // Tapping your own tile does nothing; other members open a detail screen together
                // with their member type from the adapter item.
                if (!rxUserInfoVo.getUid().equals(uid)) {
                    friendDetails(uid, mAdapter.getItem(index).getType());
                }
            } else if (action == 1) {
                AddOrRemoveGroupPepletActivity.startthis(this, group_id, Json.obj2Str(groupFriendVos), true, member_count);
            } else if (action == 2) {
                AddOrRemoveGroupPepletActivity.startthis(this, group_id, Json.obj2Str(groupFriendVos), false, member_count);
            }
        });
        // The try block guards the parsing and loading below; any exception is only logged, and
        // the header fields after the failing line keep their layout defaults.
        if (groupInfoVo != null) {
            try {
                xqtitle_center_textview.setText("聊天信息(" + groupInfoVo.getMember_count() + ")");
                // The member count arrives as a string; for example "25" becomes 25, while a
                // non-numeric value throws and skips the remaining header fields through the catch
                // below.
                member_count = Integer.parseInt(groupInfoVo.getMember_count());
                tv_group_my_name.setText(groupInfoVo.getGroup_nick());
                tv_update_group_name.setText(groupInfoVo.getName());
                // A blank avatar URL leaves the layout's default image; otherwise Glide loads a
                // circular crop that falls back to the group icon while loading and on error.
                if (StringUtils.isNotBlank(groupInfoVo.getAvatar())) {
                    Glide.with(getActivity()).load(groupInfoVo.getAvatar()).apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.talking_icon_group).error(R.mipmap.talking_icon_group)).into(iv_group_head);
                }
                tv_group_code.setText("群号：" + groupInfoVo.getGroup_number());
                // A non-blank notice shows its text and the set label, and a blank one hides the
                // detail text and shows the unset label.
                if (StringUtils.isNotBlank(groupInfoVo.getNotice())) {
                    tv_notification_details.setVisibility(View.VISIBLE);
                    tv_notification_details.setText(groupInfoVo.getNotice());
                    tv_notification.setText("已设置");
                } else {
                    tv_notification_details.setVisibility(View.GONE);
                    tv_notification.setText("未设置");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //查看资料
    private void friendDetails(String id, int type) {
        // Fetches the member's profile with the fixed argument "2" and this group's id, and then
        // opens a screen chosen by whether that member is already a friend.
        JlHttpUtils.getInterface(WebApiPublicService.class).getFriendInfo(id, "2", group_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            FriendDetailsVo friendDetailsVo = Json.str2Obj(respBase.getResult(), FriendDetailsVo.class);
                            if (friendDetailsVo != null) {
                                // Friends get FriendIsDetailsActivity and non-friends get
                                // GroupFriendDetailsActivity; both receive the same profile, group
                                // id, count and member type.
                                if (friendDetailsVo.isIs_friend()) {
                                    FriendIsDetailsActivity.startthis(getActivity(), friendDetailsVo, group_id, member_count, type);
                                } else {
                                    GroupFriendDetailsActivity.startthis(getActivity(), friendDetailsVo, group_id, member_count, type);
                                }
                            }

                        } else {
                            showMsg(respBase.getMessage());
                        }
                    }
                });
    }

    //群成员
    private void initGroupPeople() {
        JlHttpUtils.getInterface(WebApiPublicService.class).getGroupUserList(group_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            try {
                                // The parsed list becomes the shared member list that later add
                                // and remove screens and admin updates work on.
                                groupFriendVos = Json.str2List(respBase.getResult(), GroupFriendVo.class);
                                peopleTotal = groupFriendVos.size();
                                // The adapter's items are cleared before refilling, so a reload
                                // after an admin change or a membership change does not append
                                // duplicates.
                                mAdapter.getmItems().clear();
                                if (groupFriendVos != null && groupFriendVos.size() > 0) {
                                    // Group types 1 and 2 show at most 8 members followed by two
                                    // placeholder items with manage set to 1 and 2, which the
                                    // adapter turns into the add and remove tiles. Other types
                                    // show at most 10 members and no tiles. For example, 12
                                    // members in a type 1 group give 8 plus 2 tiles, and in a type
                                    // 0 group give the first 10 members.
                                    if (groupInfoVo.getType() == 1 || groupInfoVo.getType() == 2) {
                                        if (groupFriendVos.size() > 8) {
                                            mAdapter.getmItems().addAll(groupFriendVos.subList(0, 8));
                                        } else {
                                            mAdapter.getmItems().addAll(groupFriendVos);
                                        }
                                        GroupFriendVo groupFriendVo = new GroupFriendVo();
                                        groupFriendVo.setManage(1);
                                        mAdapter.getmItems().add(groupFriendVo);
                                        GroupFriendVo groupFriendVo1 = new GroupFriendVo();
                                        groupFriendVo1.setManage(2);
                                        mAdapter.getmItems().add(groupFriendVo1);
                                    } else {
                                        if (groupFriendVos.size() > 10) {
                                            mAdapter.getmItems().addAll(groupFriendVos.subList(0, 10));
                                        } else {
                                            mAdapter.getmItems().addAll(groupFriendVos);
                                        }
                                    }
                                    // A full redraw is needed because the whole item list was
                                    // rebuilt above.
                                    mAdapter.notifyDataSetChanged();
                                    // The label uses the full list size, not the number of tiles
                                    // shown, so 12 members still reads as 12 even when only 8
                                    // appear.
                                    tv_group_people_number.setText(groupFriendVos.size() + "人");
                                    // Caches the fetched members in the local store for this group
                                    // and user; both the success and failure callbacks are left
                                    // empty, so the screen does not wait for the store.
                                    ChatApplication.instance.getManager().addGroupFriends(groupFriendVos, group_id, rxUserInfoVo.getUid(), new MessageDaoUtils.OnAddGroupFriendListener() {
                                        @Override
                                        public void onAddGroupFriend() {
                                        }

                                        @Override
                                        public void onAddGroupFriendFail() {
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            showMsg(respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable error, RespBase respBase) {
                        // Counted in the finish callback, which carries an error flag, rather than
                        // in onNetReqResult, so that a failed or unparsable response still moves
                        // the counter toward 2.
                        finishedLoads++;
                        loadingOver();
                    }

                    @Override
                    public void onNetReqStart(Disposable disposable) {
                    }
                });
    }

    //群设置
    private void getUserGroupSetting() {
        JlHttpUtils.getInterface(WebApiPublicService.class).getGroupConfig(group_id).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // If the result does not parse, the views keep their defaults, but the
                            // finish callback still counts this request.
                            userGroupSettingVo = Json.str2Obj(respBase.getResult(), UserGroupSettingVo.class);
                            if (userGroupSettingVo == null) {
                                return;
                            }
                            // Reads the protection flag that the member tap handler in initView
                            // checks.
                            is_protect_member = userGroupSettingVo.getInfo().getIs_protect_member();
                            // Group type 2 gets the dissolve label and all other types get the
                            // leave-and-delete label, matching the branch in outGroup.
                            tv_out_group.setText(groupInfoVo.getType() == 2 ? "解散群聊" : "删除并退出");
                            // Admin-only controls (rename icon, group chat settings, scheduled
                            // clearing, notice and their divider lines) are shown only when the
                            // current user is an admin.
                            iv_update_group_name.setVisibility(userGroupSettingVo.isIs_admin() ? View.VISIBLE : View.GONE);
                            ll_group_chat_setting.setVisibility(userGroupSettingVo.isIs_admin() ? View.VISIBLE : View.GONE);
                            ll_regularly_cleaned_screenshots.setVisibility(userGroupSettingVo.isIs_admin() ? View.VISIBLE : View.GONE);
                            view_regularly_cleaned_screenshots.setVisibility(userGroupSettingVo.isIs_admin() ? View.VISIBLE : View.GONE);
                            ll_notification.setVisibility(userGroupSettingVo.isIs_admin() ? View.VISIBLE : View.GONE);
                            view_line_notice.setVisibility(userGroupSettingVo.isIs_admin() ? View.VISIBLE : View.GONE);
                            // The switches are set here, before initDate attaches their listeners,
                            // so filling in the loaded state does not send change requests back to
                            // the server.
                            sb_screenshots.setChecked(userGroupSettingVo.getInfo().getScreenshots_notice() != 0);
                            sb_message_no.setChecked(userGroupSettingVo.getUserConfig().getIs_notice() != 0);
                            sb_message_top.setChecked(userGroupSettingVo.getUserConfig().getIs_top() != 0);
                            // Zero shows the off label; any other value shows the number with a
                            // minutes suffix, so 30 shows as 30分钟.
                            tv_regularly_credit.setText(userGroupSettingVo.getInfo().getAuto_get_time() == 0 ? "关闭" : userGroupSettingVo.getInfo().getAuto_get_time() + "分钟");
                            if (timeConfigVos != null) {
                                for (TimeConfigVo timeConfigVo : timeConfigVos) {
                                    // TimeConfigVo times are divided by 1000 to match the
                                    // is_privacy value, which is the same scale that setPrivacy
                                    // sends; for example 86400000 gives 86400. If no option
                                    // matches, the label keeps its layout text.
                                    if (timeConfigVo.getTime() / 1000 == userGroupSettingVo.getInfo().getIs_privacy()) {
                                        tv_regularly_cleaned.setText(timeConfigVo.getTitle());
                                        break;
                                    }
                                }
                            }
                        } else {
                            showMsg(respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable error, RespBase respBase) {
                        finishedLoads++;
                        loadingOver();
                    }

                    @Override
                    public void onNetReqStart(Disposable disposable) {
                    }
                });
    }

    /**
     * Runs after each of the two loads finishes. Only when both are done (finishedLoads == 2)
     * does it hide the progress bar, attach listeners, and reset the counter for the next reload.
     */
    private void loadingOver() {
        if (finishedLoads == 2) {
            hiddenProgressBar();
            initDate();
            finishedLoads = 0;
        }
    }

    /**
     * Runs only from loadingOver, after both loads. Setting a listener replaces the one from any
     * earlier run, so repeated reloads do not stack handlers.
     */
    private void initDate() {

        // The second argument picks the field in setGroupDisturb: 1 for do-not-disturb and 2 for
        // pin to top.
        sb_message_no.setOnCheckedChangeListener((compoundButton, b) -> setGroupDisturb(b, 1));
        sb_message_top.setOnCheckedChangeListener((compoundButton, b) -> setGroupDisturb(b, 2));
        // If the config failed to load, only the two personal switches get listeners; the
        // screenshot switch can still be flipped but sends nothing.
        if (userGroupSettingVo == null) {
            return;
        }
        // Only admins get a listener on the screenshot switch, so toggling it as a non-admin
        // changes nothing on the server.
        if (userGroupSettingVo.isIs_admin()) {
            sb_screenshots.setOnCheckedChangeListener((compoundButton, b) -> setGroupConfig(b));
        }
        if (rxUserInfoVo != null) {
            // Looks up the current user's own member row in the local store, with the uid passed
            // as both owner and member, and stores its type when the callback answers.
            ChatApplication.instance.getManager().getGroupFriend(group_id, rxUserInfoVo.getUid(), rxUserInfoVo.getUid(), chatFriend -> type = chatFriend.getType());
        }
    }

    /**
     * Sends the screenshot-notice flag as "1" or "0"; the switch has already changed, and a server
     * failure only shows the message without turning it back.
     */
    private void setGroupConfig(boolean b) {
        JlHttpUtils.getInterface(WebApiPublicService.class).setGroupConfig(new GroupConfigRequest(group_id, b ? "1" : "0")).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // The local store is updated only while the cached member type is 0,
                            // the field's default before the lookup in initDate answers.
                            if (type == 0) {
                                ChatApplication.instance.getManager().setMessageScreenshotsNotice(group_id, rxUserInfoVo.getUid(), b ? 1 : 0, () -> {

                                });

                            }
                        } else {
                            showMsg(respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable error, RespBase respBase) {
                    }

                    @Override
                    public void onNetReqStart(Disposable disposable) {
                    }
                });
    }

    /**
     * The parameter type hides the field of the same name: 1 sets is_notice and any other value
     * sets is_top in the request, and only that one field is filled.
     */
    private void setGroupDisturb(boolean b, int type) {
        GroupConfigRequest groupConfigRequest = new GroupConfigRequest();
        groupConfigRequest.setGid(group_id);
        if (type == 1) {
            groupConfigRequest.setIs_notice(b ? "1" : "0");
        } else {
            groupConfigRequest.setIs_top(b ? "1" : "0");
        }
        JlHttpUtils.getInterface(WebApiPublicService.class).setGroupDisturb(groupConfigRequest).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            // The local store is updated only after the server accepts the change,
                            // and only when a user is known.
                            if (rxUserInfoVo != null) {
                                if (type == 1) {
                                    // After the local do-not-disturb flag is saved, posts a
                                    // ChatMessage carrying only the group id, user id and
                                    // conversation type so that RxBus listeners can refresh that
                                    // conversation.
                                    ChatApplication.instance.getManager().setMessageDisturb(group_id, rxUserInfoVo.getUid(), "group", b, () -> {
                                        ChatMessage chatMessageT = new ChatMessage();
                                        chatMessageT.setFrom_id(group_id);
                                        chatMessageT.setUu_id(rxUserInfoVo.getUid());
                                        chatMessageT.setConversation_type("group");
                                        RxBus.get().post(chatMessageT);
                                    });
                                } else {
                                    // After the local pin flag is saved, posts a MessageTop event
                                    // with the new state.
                                    ChatApplication.instance.getManager().setMessageTop(group_id, rxUserInfoVo.getUid(), "group", b, () -> RxBus.get().post(new MessageTop(b)));
                                }
                            }
                        } else {
                            showMsg(respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable error, RespBase respBase) {
                    }

                    @Override
                    public void onNetReqStart(Disposable disposable) {
                    }
                });
    }

    /**
     * Every tap passes the FastClickUtils throttle and then needs both the group info and the
     * config loaded; otherwise it is dropped silently.
     */
    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        if (groupInfoVo == null || userGroupSettingVo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_clear_group_message://清空聊天记录
                if (rxUserInfoVo == null) {
                    return;
                }
                // Any earlier dialog has its listener cleared and is cancelled first, so an old
                // dialog cannot clear history a second time.
                if (cleanMessageDialog != null) {
                    cleanMessageDialog.setOnCleanMessageListener(null);
                    cleanMessageDialog.cancel();
                    cleanMessageDialog = null;
                }
                // The dialog receives the admin flag, the conversation type and the group avatar;
                // its listener gets a sendNotice boolean chosen in the dialog.
                cleanMessageDialog = new CleanMessageDialog(getActivity(), userGroupSettingVo.isIs_admin(), "group", groupInfoVo.getAvatar());
                cleanMessageDialog.setOnCleanMessageListener(sendNotice -> {
                    // Clears this group's local history first; only when that finishes does it
                    // post a ClearingChatVo with clearTime 0 and show the success toast.
                    ChatApplication.instance.getManager().clearingChatHistory(group_id, rxUserInfoVo.getUid(), "group", () -> {
                        ClearingChatVo clearingChatVo = new ClearingChatVo();
                        clearingChatVo.setClearing(true);
                        clearingChatVo.setConversation_type("group");
                        clearingChatVo.setClearTime(0);
                        clearingChatVo.setFrom_id(group_id);
                        clearingChatVo.setUu_id(rxUserInfoVo.getUid());
                        RxBus.get().post(clearingChatVo);
                        ToastUtils.show(getActivity(), "清除成功");
                        // When a notice was requested, builds a group.message payload with a fresh
                        // message id and fixed type "10000", serialises it to JSON and posts it on
                        // RxBus as a SendMessage.
                        if (sendNotice) {
                            String msg_id = MessageIdUtils.getMessageId();
                            SendMessage sendMessage = new SendMessage();
                            SendMessageVo sendMessageVo = new SendMessageVo();
                            SendMsgDataVo sendMsgDataVo = new SendMsgDataVo();
                            sendMessageVo.setAction("group.message");
                            sendMsgDataVo.setGid(group_id);
                            sendMsgDataVo.setExtras("");
                            sendMsgDataVo.setContent("清空聊天记录");
                            sendMsgDataVo.setMsg_id(msg_id);
                            sendMsgDataVo.setMsg_type("10000");
                            sendMessageVo.setData(sendMsgDataVo);
                            String jsonString = Json.obj2Str(sendMessageVo);
                            sendMessage.setMessage(jsonString);
                            RxBus.get().post(sendMessage);
                        }
                    });
                });
                cleanMessageDialog.show();
                break;
            case R.id.ll_group_chat_complaints://举报
                ComplaintsListActivity.startthis(getActivity(), group_id, "1");
                break;
            case R.id.ll_look_group_chat_content://查找聊天内容
                if (rxUserInfoVo != null) {
                    SearchChatContentActivity.startthis(getActivity(), group_id, rxUserInfoVo.getUid(), "group");
                }
                break;
            case R.id.rl_group_qr_code://二维码
                GroupQrCodeActivity.startthis(getActivity(), group_id, groupInfoVo.getAvatar(), groupInfoVo.getName(), groupInfoVo.getGroup_number());
                break;
            case R.id.ll_unclaimed_red://未领取的红包
                UnclaimedRedActivity.startthis(getActivity(), group_id);
                break;
            case R.id.tv_group_my_name://我的名字
            case R.id.tv_update_group_name:
            case R.id.iv_update_group_name:
                // Three view ids share one branch: either name view opens the editor in mode 1
                // with the current group name, and the nickname view opens mode 2 with the current
                // nickname.
                if (view.getId() == R.id.iv_update_group_name || view.getId() == R.id.tv_update_group_name) {
                    UpDateGroupInfoActivity.startthis(getActivity(), group_id, "修改群聊名称", "群聊名称", groupInfoVo.getName(), 1);
                } else {
                    UpDateGroupInfoActivity.startthis(getActivity(), group_id, "我的群昵称", "我的群昵称", groupInfoVo.getGroup_nick(), 2);
                }
                break;
            case R.id.tv_regularly_cleaned://定时清除
                // Scheduled clearing can be changed only by admins; other users' taps return
                // before any popup is built.
                if (!userGroupSettingVo.isIs_admin()) {
                    return;
                }
                // A popup that is already showing blocks a new one, because popupWindow holds
                // whichever popup was created last.
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        return;
                    }
                }
                popupWindow = new CommonPopupWindow.Builder(getActivity())
                        .setView(R.layout.pup_regularly_cleaned)
                        .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAnimationStyle(R.style.AnimUp)
                        .setBackGroundLevel(0.75f)
                        .setViewOnclickListener(this)
                        .setOutsideTouchable(true)
                        .create();
                // All popups are anchored to the bottom of the activity's content root, using the
                // slide-up style and a dimmed background.
                popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_group_chat_setting://群聊设置
                // Hands over the admin flag, the member list JSON, the group type and the group's
                // banned flag.
                GroupChatSettingActivity.startthis(getActivity(), group_id, userGroupSettingVo.isIs_admin(), Json.obj2Str(groupFriendVos), groupInfoVo.getType(), userGroupSettingVo.getInfo().getIs_banned());
                break;
            case R.id.iv_group_head://头像
                // Camera permission is checked before anything else, even for non-admins; if it is
                // missing the request is made and onRequestPermissionsResult shows the chooser
                // once it is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    //申请相机权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSIONS);
                    return;
                }
                // Only admins get the photo source chooser; other users pass the permission check
                // and then nothing happens.
                if (userGroupSettingVo != null) {
                    if (userGroupSettingVo.isIs_admin()) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            return;
                        }
                        popupWindow = new CommonPopupWindow.Builder(getActivity())
                                .setView(R.layout.pup_pictures_choose)
                                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setAnimationStyle(R.style.AnimUp)
                                .setBackGroundLevel(0.75f)
                                .setViewOnclickListener(this)
                                .setOutsideTouchable(true)
                                .create();
                        popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
            case R.id.tv_out_group://退群
                try {
                    if (outLoginDialog != null) {
                        outLoginDialog.setOnOutClick(null);
                        outLoginDialog.cancel();
                        outLoginDialog = null;
                    }
                    // The confirmation text depends on whether the user is an admin; confirming
                    // runs the lambda below, and cancelling does nothing.
                    outLoginDialog = new OutLoginDialog(getActivity(), userGroupSettingVo.isIs_admin() ? "确定要退出并删除群聊？" : "确定退出群聊");
                    outLoginDialog.setOnOutClick(() -> {
                        // Before leaving, removes the first saved scheduled-clearing entry
                        // matching this group, this user and the group conversation type, and
                        // saves the list again; outGroup then runs whether or not an entry was
                        // found.
                        List<ClearingTimeVo> clearingTimeVos = ChatApplication.getClearingTimeVos();
                        if (clearingTimeVos != null) {
                            for (int i = 0; i < clearingTimeVos.size(); i++) {
                                if (clearingTimeVos.get(i).getFrom_id().equals(group_id)) {
                                    if (rxUserInfoVo != null) {
                                        if (clearingTimeVos.get(i).getUu_id().equals(rxUserInfoVo.getUid())) {
                                            if (clearingTimeVos.get(i).getConversation_type().equals("group")) {
                                                clearingTimeVos.remove(i);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            ChatApplication.saveClearingTimeVos(clearingTimeVos);
                        }
                        outGroup();
                    });
                    outLoginDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_group_people_number://聊天人数
                // Passes both the full member total and the member count, plus the admin and
                // protection flags.
                GroupPeopleActivity.startthis(getActivity(), group_id, peopleTotal, this.userGroupSettingVo.isIs_admin(), member_count, is_protect_member);
                break;
            case R.id.tv_notification://群公告
                GroupAnnouncementActivity.startthis(getActivity(), group_id, groupInfoVo.getNotice());
                break;
            case R.id.tv_regularly_credit:
                // The options are fetched again on every tap; see autoGetTimeConfig for when the
                // popup appears.
                autoGetTimeConfig();
                break;
            case R.id.ll_group_chat_prevention_fraud:
                // Passes the cached member type, which is still 0 if the lookup in initDate has
                // not answered.
                GroupPreventionFraudActivity.startthis(getActivity(), group_id, type);
                break;

        }
    }


    /**
     * Loads the automatic claim time options and shows the popup only for a non-empty list. The
     * list is stored in autoGetTimeVos before the popup is created because getChildView reads that
     * field to fill the popup.
     */
    private void autoGetTimeConfig() {
        JlHttpUtils.getInterface(WebApiPublicService.class).autoGetTimeConfig().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            autoGetTimeVos = Json.str2List(respBase.getResult(), AutoGetTimeVo.class);
                            if (autoGetTimeVos == null) {
                                return;
                            }
                            if (autoGetTimeVos.size() > 0) {
                                if (popupWindow != null && popupWindow.isShowing()) {
                                    return;
                                }
                                popupWindow = new CommonPopupWindow.Builder(getActivity())
                                        .setView(R.layout.pup_regularly_credit)
                                        .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                        .setAnimationStyle(R.style.AnimUp)
                                        .setBackGroundLevel(0.75f)
                                        .setViewOnclickListener(SettingGroupInfoActivity.this)
                                        .setOutsideTouchable(true)
                                        .create();
                                popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                            }
                        } else {
                            showMsg(respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable disposable) {
                        super.onNetReqStart(disposable);
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable error, RespBase respBase) {
                        super.onNetReqFinshed(isError, error, respBase);
                    }
                });
    }

    /**
     * Handles only CAMERA_PERMISSIONS. A grant shows the same admin-only photo chooser as the
     * avatar tap; a denial leads to the settings prompt below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == CAMERA_PERMISSIONS) {//请求权限确认
            try {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //用户同意，执行操作
                    if (userGroupSettingVo != null) {
                        if (userGroupSettingVo.isIs_admin()) {
                            if (popupWindow != null && popupWindow.isShowing()) {
                                return;
                            }
                            popupWindow = new CommonPopupWindow.Builder(getActivity())
                                    .setView(R.layout.pup_pictures_choose)
                                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                    .setAnimationStyle(R.style.AnimUp)
                                    .setBackGroundLevel(0.75f)
                                    .setViewOnclickListener(this)
                                    .setOutsideTouchable(true)
                                    .create();
                            popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                        }
                    }
                } else {
                    //用户拒绝且不再询问时，提示去系统设置开启
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        showDialogTipUserGoToAppSettting("相机权限不可用", "请在-应用设置-权限-中，允许应用使用相机权限来保存用户数据");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //提示跳转系统设置
    private void showDialogTipUserGoToAppSettting(String title, String message) {
        // The dialog cannot be dismissed by back or by an outside tap; the positive button opens
        // the app settings and the negative button just closes it.
        new android.app.AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("立即开启", (dialog, which) -> goToAppSetting())
                .setNegativeButton("取消", (dialog, which) -> {
                })
                .setCancelable(false)
                .show();
    }

    //跳转手机系统设置
    private void goToAppSetting() {
        // Opens the system detail page for this app's own package, where permissions can be
        // granted by hand.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Called by CommonPopupWindow with the inflated view and its layout id; each case wires that
     * layout's buttons and list, and every handler dismisses the shared popupWindow.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pup_pictures_choose:
                view.findViewById(R.id.tv_talk_photo).setOnClickListener(view1 -> {
                    // Camera and gallery both report to mOnHanlderResultCallback, so both paths
                    // end in compression and upload.
                    GalleryFinal.openCamera(REQUEST_CODE_CAMERA, CustomIntentAction.functionConfig, mOnHanlderResultCallback);
                    popupWindow.dismiss();
                });
                view.findViewById(R.id.tv_choose_photo).setOnClickListener(view12 -> {
                    GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, CustomIntentAction.functionConfig, mOnHanlderResultCallback);
                    popupWindow.dismiss();
                });
                view.findViewById(R.id.tv_clear).setOnClickListener(view13 -> popupWindow.dismiss());
                break;
            case R.layout.pup_regularly_cleaned:
                rv_regularly_cleaned = view.findViewById(R.id.rv_regularly_cleaned);
                layoutManager = new LinearLayoutManager(getActivity());
                regularlyCleanedAdapter = new RegularlyCleanedAdapter(this);
                rv_regularly_cleaned.setLayoutManager(layoutManager);
                rv_regularly_cleaned.setAdapter(regularlyCleanedAdapter);
                // The options come from the app-wide time configs read in onCreate; when those are
                // null the list stays empty.
                if (timeConfigVos != null) {
                    regularlyCleanedAdapter.clearItems();
                    regularlyCleanedAdapter.getmItems().addAll(timeConfigVos);
                    regularlyCleanedAdapter.notifyDataSetChanged();
                }
                // On selection: update the label, record or remove the local clearing schedule,
                // then send the new value to the server through setPrivacy.
                regularlyCleanedAdapter.setOnItemClickListener(index -> {
                    try {
                        tv_regularly_cleaned.setText(regularlyCleanedAdapter.getItem(index).getTitle());
                        List<ClearingTimeVo> clearingTimeVos = ChatApplication.getClearingTimeVos();
                        // A time of 0 means no clearing, so the matching entry for this group,
                        // user and conversation type is removed and the list saved; with no saved
                        // list there is nothing to remove.
                        if (regularlyCleanedAdapter.getItem(index).getTime() == 0) {
                            if (clearingTimeVos != null) {
                                for (int i = 0; i < clearingTimeVos.size(); i++) {
                                    if (clearingTimeVos.get(i).getFrom_id().equals(group_id)) {
                                        if (clearingTimeVos.get(i).getUu_id().equals(rxUserInfoVo.getUid())) {
                                            if (clearingTimeVos.get(i).getConversation_type().equals("group")) {
                                                clearingTimeVos.remove(i);
                                                break;
                                            }
                                        }
                                    }
                                }
                                ChatApplication.saveClearingTimeVos(clearingTimeVos);
                            }
                        } else {
                            // The new entry records the current time in milliseconds as its start,
                            // together with the chosen interval and its title.
                            ClearingTimeVo clearingTimeVo = new ClearingTimeVo(group_id, rxUserInfoVo.getUid(), "group", System.currentTimeMillis(), regularlyCleanedAdapter.getItem(index).getTime(), regularlyCleanedAdapter.getItem(index).getTitle());
                            if (clearingTimeVos == null) {
                                clearingTimeVos = new ArrayList<>();
                            }
                            // Relies on ClearingTimeVo.equals; when it reports a match, the loop
                            // replaces the entry with the same group, user and conversation type,
                            // otherwise the entry is appended.
                            if (clearingTimeVos.contains(clearingTimeVo)) {
                                for (int i = 0; i < clearingTimeVos.size(); i++) {
                                    if (clearingTimeVos.get(i).getFrom_id().equals(clearingTimeVo.getFrom_id())) {
                                        if (clearingTimeVos.get(i).getUu_id().equals(clearingTimeVo.getUu_id())) {
                                            if (clearingTimeVos.get(i).getConversation_type().equals(clearingTimeVo.getConversation_type())) {
                                                clearingTimeVos.set(i, clearingTimeVo);
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else {
                                clearingTimeVos.add(clearingTimeVo);
                            }
                            ChatApplication.saveClearingTimeVos(clearingTimeVos);
                        }
                        // The server update goes out after the local save, so a failed request
                        // leaves the local schedule and the label already changed.
                        setPrivacy(regularlyCleanedAdapter.getItem(index));
                        popupWindow.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                view.findViewById(R.id.tv_clear).setOnClickListener(v -> popupWindow.dismiss());
                break;
            case R.layout.pup_regularly_credit:
                rv_regularly_credit = view.findViewById(R.id.rv_regularly_credit);
                linearLayoutManager = new LinearLayoutManager(getActivity());
                regularlyCreditAdapter = new RegularlyCreditAdapter(getActivity());
                rv_regularly_credit.setLayoutManager(linearLayoutManager);
                rv_regularly_credit.setAdapter(regularlyCreditAdapter);
                regularlyCreditAdapter.clearItems();
                // autoGetTimeVos was filled by autoGetTimeConfig just before this popup was
                // created.
                regularlyCreditAdapter.getmItems().addAll(autoGetTimeVos);
                regularlyCreditAdapter.notifyDataSetChanged();
                regularlyCreditAdapter.setOnItemClickListener(new RegularlyCreditAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        tv_regularly_credit.setText(regularlyCreditAdapter.getItem(position).getTitle());
                        // The label is updated before the request, and setCredit shows only
                        // failures.
                        setCredit(regularlyCreditAdapter.getItem(position).getTime());
                        popupWindow.dismiss();
                    }
                });

                view.findViewById(R.id.tv_clear).setOnClickListener(v -> popupWindow.dismiss());
                break;

        }
    }

    /**
     * Uses the GroupConfigRequest constructor that takes an int, so the time value goes out as a
     * number; on failure only the message is shown and the label is not reverted.
     */
    private void setCredit(int time) {
        JlHttpUtils.getInterface(WebApiPublicService.class).setGroupConfig(new GroupConfigRequest(group_id, time)).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (!respBase.isSuccess()) {
                            showMsg(respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqStart(Disposable disposable) {
                        super.onNetReqStart(disposable);
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable error, RespBase respBase) {
                        super.onNetReqFinshed(isError, error, respBase);
                    }
                });
    }

    /**
     * Sends the chosen option's time divided by 1000 as a string; for example 3600000 goes out as
     * "3600", the same scale the config load compares against.
     */
    private void setPrivacy(TimeConfigVo timeConfigVo) {
        try {
            GroupConfigRequest groupConfigRequest = new GroupConfigRequest();
            groupConfigRequest.setGid(group_id);
            groupConfigRequest.setIs_privacy(timeConfigVo.getTime() / 1000 + "");
            // Failures are reported through a toast on xqBaseActivity; success needs no further
            // step because the label and the local schedule were already updated.
            JlHttpUtils.getInterface(WebApiPublicService.class).setGroupConfig(groupConfigRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
                @Override
                public void onNetReqResult(RespBase respBase) {
                    if (!respBase.isSuccess()) {
                        ToastUtils.show(xqBaseActivity, respBase.getMessage());
                    }
                }

                @Override
                public void onNetReqFinshed(boolean isError, Throwable error, RespBase respBase) {
                }

                @Override
                public void onNetReqStart(Disposable disposable) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves the group, or for type 2 groups calls dissolveGroup instead of exitGroup.
     * On success it deletes the group locally and goes back to MainActivity.
     */
    private void outGroup() {
        if (groupInfoVo == null) {
            return;
        }
        Observable<RespBase> observable;
        // Type 2 groups are dissolved and get no leave notice; every other type exits the group
        // and announces it.
        if (groupInfoVo.getType() == 2) {
            observable = JlHttpUtils.getInterface(WebApiPublicService.class).dissolveGroup(new DekGroupKeeperRequest(group_id));
        } else {
            observable = JlHttpUtils.getInterface(WebApiPublicService.class).exitGroup(new DekGroupKeeperRequest(group_id));
            // The leave notice is posted on RxBus before the exit request is sent, so it goes out
            // whatever the server answers.
            SendMessage sendMessage = new SendMessage();
            SendMessageVo sendMessageVo = new SendMessageVo();
            sendMessageVo.setAction("group.message");
            SendMsgDataVo sendMsgDataVo = new SendMsgDataVo();
            sendMsgDataVo.setGid(group_id);
            sendMsgDataVo.setMsg_id(MessageIdUtils.getMessageId());
            sendMsgDataVo.setMsg_type("5");
            // Uses the group nickname when one is set, otherwise the account nickname; for example
            // the nickname Lin gives "Lin退出群". With no nickname and no user, the content is never
            // set.
            if (TextUtils.isEmpty(groupInfoVo.getGroup_nick())) {
                if (rxUserInfoVo != null) {
                    sendMsgDataVo.setContent(rxUserInfoVo.getNickname() + "退出群");
                }
            } else {
                sendMsgDataVo.setContent(groupInfoVo.getGroup_nick() + "退出群");
            }
            sendMsgDataVo.setExtras("");
            sendMessageVo.setData(sendMsgDataVo);
            sendMessage.setMessage(Json.obj2Str(sendMessageVo));
            RxBus.get().post(sendMessage);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {

                            if (rxUserInfoVo != null) {
                                // After the server agrees, deletes the group from the local store;
                                // once that finishes it posts an UpdateGroupInfoRequest carrying
                                // only the group id and opens MainActivity.
                                ChatApplication.instance.getManager().deletedGroup(group_id, rxUserInfoVo.getUid(), () -> {
                                    UpdateGroupInfoRequest updateGroupInfoRequest = new UpdateGroupInfoRequest();
                                    updateGroupInfoRequest.setGid(group_id);
                                    RxBus.get().post(updateGroupInfoRequest);
                                    MainActivity.startthis(getActivity());
                                });
                            }
                        } else {
                            showMsg(respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable error, RespBase respBase) {
                        hiddenProgressBar();
                    }

                    @Override
                    public void onNetReqStart(Disposable disposable) {
                    }
                });
    }

    /**
     * Only OK results are handled, for UPDATE_GROUP_NAME_CODE, 900 and 910; any other code or
     * result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == UPDATE_GROUP_NAME_CODE) {
                UpdateGroupInfoRequest updateGroupInfoRequest = (UpdateGroupInfoRequest) data.getSerializableExtra("group_info");
                // Type 1 with status 1 is a group rename and any other status is a nickname
                // change; type 3 is a new notice, which always shows the set label.
                if (updateGroupInfoRequest != null && updateGroupInfoRequest.getType() == 1) {
                    if (data.getIntExtra("status", 0) == 1) {
                        tv_update_group_name.setText(updateGroupInfoRequest.getName());
                        groupInfoVo.setName(updateGroupInfoRequest.getName());
                    } else {
                        groupInfoVo.setGroup_nick(updateGroupInfoRequest.getNote());
                        tv_group_my_name.setText(updateGroupInfoRequest.getNote());
                    }
                } else if (updateGroupInfoRequest != null && updateGroupInfoRequest.getType() == 3) {
                    tv_notification.setText("已设置");
                    groupInfoVo.setNotice(updateGroupInfoRequest.getNotice());
                    tv_notification_details.setText(updateGroupInfoRequest.getNotice());
                    tv_notification_details.setVisibility(View.VISIBLE);
                }
            }
            // Code 900 replaces the member list from the returned JSON and copies the banned flag
            // into the config, but does not redraw the grid.
            if (requestCode == 900) {
                groupFriendVos = Json.str2List(data.getStringExtra("content"), GroupFriendVo.class);
                int all_banned = data.getIntExtra("all_banned", 0);
                userGroupSettingVo.getBannedInfo().setIs_banned(all_banned);
            }
            // Code 910 means membership changed: the title uses the new count and the member grid
            // is reloaded with the counter reset first.
            if (requestCode == 910) {
                member_count = data.getIntExtra("member_count", 0);
                xqtitle_center_textview.setText("聊天信息(" + member_count + ")");
                finishedLoads = 0;
                initGroupPeople();
            }
        }
    }

    /**
     * Always sets RESULT_OK with the values currently on screen, so the caller sees edits even if
     * the user just backs out. Any exception while reading the views is logged, and the screen
     * still closes.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        try {
            intent.putExtra("group_name", tv_update_group_name.getText().toString());
            intent.putExtra("is_screenshots", sb_screenshots.isChecked() ? 1 : 0);
            intent.putExtra("group_nick", tv_group_my_name.getText().toString());
            intent.putExtra("member_count", member_count);
            intent.putExtra("type", type);
            setResult(RESULT_OK, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    /**
     * Uploads the compressed file through the shared uploader and registers this screen's listener
     * for the result.
     */
    private void up(File file) {
        uploadImage.upLoadImage(cosXmlService, file, "");
        uploadImage.setOnUploadImageListener(new UploadImage.OnUploadImageListener() {
            @Override
            public void onUpload(String url, String thumbnailUrl, String msgType) {
                UpdateGroupInfoRequest updateGroupInfoRequest = new UpdateGroupInfoRequest();
                updateGroupInfoRequest.setGid(group_id);
                updateGroupInfoRequest.setAvatar(url);
                upDateGroup(updateGroupInfoRequest);
                Glide.with(SettingGroupInfoActivity.this).load(url).apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.talking_icon_group).error(R.mipmap.talking_icon_group)).into(iv_group_head);
            }

            @Override
            public void onFail(String msgType) {
                hiddenProgressBar();
            }
        });
    }

    /**
     * Saves the new avatar on the server; on success it writes the URL into groupInfoVo, updates
     * the local store's group name and avatar, and then posts the request on RxBus for other
     * screens. The progress bar from the photo callback is hidden here whatever the outcome.
     */
    private void upDateGroup(UpdateGroupInfoRequest updateGroupInfoRequest) {
        JlHttpUtils.getInterface(WebApiPublicService.class).setGroupInfo(updateGroupInfoRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqResult(RespBase respBase) {
                if (respBase.isSuccess()) {
                    showMsg("修改成功");
                    if (groupInfoVo != null) {
                        groupInfoVo.setAvatar(updateGroupInfoRequest.getAvatar());
                    }
                    ChatApplication.instance.getManager().updateGroupInfo(group_id, rxUserInfoVo.getUid(), groupInfoVo.getName(), groupInfoVo.getAvatar(), () -> RxBus.get().post(updateGroupInfoRequest));
                } else {
                    showMsg(respBase.getMessage());
                }
            }

            @Override
            public void onNetReqFinshed(boolean isError, Throwable error, RespBase respBase) {
                hiddenProgressBar();
            }

            @Override
            public void onNetReqStart(Disposable disposable) {
            }
        });
    }


    /**
     * Hook from BaseActivity that subscribes to three RxBus event types; unRegistObservable
     * removes the same three.
     */
    @Override
    protected void registObservable() {
        super.registObservable();
        adminObservable = RxBus.get().register(UpdateAdmin.class);
        // UpdateAdmin events are ignored while the screen is not active. Each one reloads the
        // member list from the server and also edits the current list at once, so tiles change
        // before the reload returns.
        adminObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(updateAdmin -> {
            if (updateAdmin != null) {
                if (!isActive()) {
                    return;
                }
                try {
                    initGroupPeople();
                    // Type 1 sets the named member's type to 0, type 2 sets type 1 for every
                    // listed uid, and any other type moves type 2 to the named member and demotes
                    // the previous holder.
                    if (updateAdmin.getType() == 1) {
                        for (int i = 0; i < groupFriendVos.size(); i++) {
                            if (groupFriendVos.get(i).getId().equals(updateAdmin.getUid())) {
                                groupFriendVos.get(i).setType(0);
                                // List index and adapter position match only for the prefix the
                                // grid shows; members past the adapter's item count are updated in
                                // the list but not redrawn. For example, the member at index 12
                                // with 10 tiles shown is skipped.
                                if (i < mAdapter.getItemCount()) {
                                    mAdapter.notifyItemChanged(i);
                                }
                                break;
                            }
                        }
                    } else if (updateAdmin.getType() == 2) {
                        String[] uids = updateAdmin.getUids();
                        for (int i = 0; i < uids.length; i++) {
                            String uid = uids[i];
                            for (int i1 = 0; i1 < groupFriendVos.size(); i1++) {
                                if (groupFriendVos.get(i1).getId().equals(uid)) {
                                    groupFriendVos.get(i1).setType(1);
                                    if (i1 < mAdapter.getItemCount()) {
                                        mAdapter.notifyItemChanged(i1);
                                    }

                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < groupFriendVos.size(); i++) {
                            if (groupFriendVos.get(i).getType() == 2) {
                                if (!groupFriendVos.get(i).getId().equals(updateAdmin.getUid())) {
                                    groupFriendVos.get(i).setType(0);
                                    if (i < mAdapter.getItemCount()) {
                                        mAdapter.notifyItemChanged(i);
                                    }
                                    // The demotion is also written to the local store with role 0
                                    // for this group and user.
                                    ChatApplication.instance.getManager().updateAdmin(group_id, groupFriendVos.get(i).getId(), rxUserInfoVo.getUid(), 0, "group");
                                }
                            }
                            if (groupFriendVos.get(i).getId().equals(updateAdmin.getUid())) {
                                groupFriendVos.get(i).setType(2);
                                if (i < mAdapter.getItemCount()) {
                                    mAdapter.notifyItemChanged(i);
                                }
                                // The new holder is written to the local store with role 2,
                                // mirroring the in-memory change just above.
                                ChatApplication.instance.getManager().updateAdmin(group_id, groupFriendVos.get(i).getId(), rxUserInfoVo.getUid(), 2, "group");
                            }
                        }
                        // Only this branch also refetches the config, with the counter reset,
                        // because the current user's own admin status may have changed.
                        finishedLoads = 0;
                        getUserGroupSetting();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        protectMemberObservable = RxBus.get().register(ProtectMember.class);
        protectMemberObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ProtectMember>() {
            @Override
            public void accept(ProtectMember protectMember) {
                if (protectMember != null) {
                    if (isActive()) {
                        // Stores 1 or 0 from the event's boolean, the same encoding the config
                        // uses; events arriving while the screen is inactive are dropped.
                        is_protect_member = protectMember.isIs_protect_member() ? 1 : 0;
                    }

                }
            }
        });
        refreshAllMessageObservable = RxBus.get().register(RefreshAllMessage.class);
        refreshAllMessageObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RefreshAllMessage>() {
            @Override
            public void accept(RefreshAllMessage refreshAllMessage) {
                if (isActive()) {
                    // A RefreshAllMessage event refetches the group info, which then reloads the
                    // members.
                    initGroupInfo();
                }
            }
        });
    }

    /**
     * Replaces groupInfoVo with the server copy without redrawing the header, then reloads the
     * members from the finish callback, so the grid refreshes even when the info request fails.
     */
    private void initGroupInfo() {
        JlHttpUtils.getInterface(WebApiPublicService.class).getGroupInfo(group_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase respBase) {
                        if (respBase.isSuccess()) {
                            groupInfoVo = Json.str2Obj(respBase.getResult(), GroupInfoVo.class);
                        } else {
                            showMsg(respBase.getMessage());
                        }
                    }

                    @Override
                    public void onNetReqFinshed(boolean isError, Throwable error, RespBase respBase) {
                        initGroupPeople();
                    }

                    @Override
                    public void onNetReqStart(Disposable disposable) {
                    }
                });
    }

    /**
     * Removes exactly the three subscriptions created in registObservable, each by its event
     * class.
     */
    @Override
    public void unRegistObservable() {
        super.unRegistObservable();
        RxBus.get().unregister(UpdateAdmin.class, adminObservable);
        RxBus.get().unregister(ProtectMember.class, protectMemberObservable);
        RxBus.get().unregister(RefreshAllMessage.class, refreshAllMessageObservable);
    }

    @Override
    protected boolean showTitleBar() {
        // Gives this screen's title bar a white background before the base class decides whether
        // to show it.
        xqtitle_room.setBackgroundColor(getResources().getColor(R.color.white));
        return super.showTitleBar();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open popup before the base onDestroy so that its window is not left
        // attached to a finished activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
        // Clears the adapter's click listener and the references below so the closed screen's
        // members, options and dialogs can be freed.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(null);
            mAdapter = null;
        }
        if (rv_group_peoples != null) {
            rv_group_peoples.setAdapter(null);
            gridLayoutManager = null;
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
        if (timeConfigVos != null) {
            timeConfigVos.clear();
            timeConfigVos = null;
        }
        if (autoGetTimeVos != null) {
            autoGetTimeVos.clear();
            autoGetTimeVos = null;
        }
        if (cleanMessageDialog != null) {
            cleanMessageDialog.setOnCleanMessageListener(null);
            cleanMessageDialog.cancel();
            cleanMessageDialog = null;
        }
    }
}
