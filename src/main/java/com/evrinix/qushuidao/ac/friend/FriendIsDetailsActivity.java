/*
 * Shows a group member's profile from a FriendDetailsVo passed through startthis, and lets a group
 * admin remove that member or toggle their medal. onCreate reads the extras and asks
 * MessageDaoUtils for the current user's group record. initView runs only from that callback, so
 * is_admin is known before it decides which admin buttons to show. onClick leads to setUserMedal,
 * to a chat screen, or to a confirmation dialog whose confirm runs deletedGroupFriend. That method
 * removes the member on the server, then locally, then lowers the stored member count and
 * finishes. Every finish hands member_count back to the caller as the result of request 910.
 */
package com.evrinix.qushuidao.ac.friend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.DekGroupKeeperRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.ToastUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.single.ChatSingleMessageActivity;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.dao.GroupFriend;
import com.evrinix.qushuidao.dialog.OutLoginDialog;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.vo.FriendDetailsVo;
import com.evrinix.qushuidao.vo.GroupFriendVo;
import com.evrinix.qushuidao.vo.SearchFriendVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FriendIsDetailsActivity extends BaseActivity {
    /**
     * The profile passed in by startthis. initView, onClick and the network callbacks all read it,
     * and setUserMedal updates its medal flag.
     */
    private FriendDetailsVo friendDetailsVo;
    ImageView iv_header;
    TextView tv_note;
    TextView tv_friend_name;
    TextView tv_friend_code_id;
    TextView tv_friend_form;
    TextView tv_friend_signature;
    TextView tv_phone;
    TextView tv_type;
    TextView tv_delete_message;
    TextView tv_setting_usermedal;
    ImageView iv_meble;
    private OutLoginDialog outLoginDialog;
    /**
     * The group the member belongs to. It is sent in the medal and kick requests and used for the
     * local lookups.
     */
    private String group_id;
    /**
     * Member count supplied by the caller. It drops after a removal and is returned through
     * finish.
     */
    private int member_count;
    /**
     * The viewer's own type in the group, left at 0 when there is no record or its type is null. A
     * nonzero value allows removal; only 2 allows the medal button.
     */
    private int is_admin;

    /**
     * Starts the screen with request code 910. type chooses the mode: 0 allows the remove button
     * and 1 allows the medal button, each also gated by is_admin in initView.
     */
    public static void startthis(Activity activity, FriendDetailsVo friendDetailsVo, String group_id, int member_count, int type) {
        Intent intent = new Intent(activity, FriendIsDetailsActivity.class);
        intent.putExtra("FriendDetailsVo", friendDetailsVo);
        intent.putExtra("group_id", group_id);
        intent.putExtra("member_count", member_count);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 910);
    }

    /**
     * The mode passed by startthis, defaulting to 0 when the extra is absent.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_friend_is_details);
        // Missing extras fall back to 0 for member_count and type.
        member_count = getIntent().getIntExtra("member_count", 0);
        group_id = getIntent().getStringExtra("group_id");
        friendDetailsVo = (FriendDetailsVo) getIntent().getSerializableExtra("FriendDetailsVo");
        type = getIntent().getIntExtra("type", 0);
        rxUserInfoVo = ChatApplication.getUserInfo();
        // Without a user or a profile there is nothing to show. finish still returns member_count,
        // meaning the extra or 0.
        if (rxUserInfoVo == null || friendDetailsVo == null) {
            finish();
            return;
        }
        ChatApplication.instance.getManager();
        // The lookup uses group_id and the current user's uid. Its callback sets is_admin and only
        // then calls initView, because initView reads is_admin.
        MessageDaoUtils.getGroupFriend(group_id, rxUserInfoVo.getUid(), rxUserInfoVo.getUid(), new MessageDaoUtils.OnGroupFriendListener() {
            @Override
            public void onGroupFriend(GroupFriend groupFriend) {
                if (groupFriend != null) {
                    is_admin = groupFriend.getType() != null ? groupFriend.getType() : 0;
                }
                initView();
            }
        });
    }

    private void initView() {
        // A non-blank remark becomes the main label, and the nickname appears below it. Without a
        // remark the nickname is the main label and the second line is hidden, so the same name
        // does not show twice.
        if (StringUtils.isNotBlank(friendDetailsVo.getNote())) {
            tv_note.setText(friendDetailsVo.getNote());
            tv_friend_name.setVisibility(View.VISIBLE);
        } else {
            tv_note.setText(friendDetailsVo.getNickname());
            tv_friend_name.setVisibility(View.GONE);
        }
        tv_friend_name.setText("昵称:" + friendDetailsVo.getNickname());
        // label_appNum is formatted with the app name first and the account number second.
        tv_friend_code_id.setText(String.format(getString(R.string.label_appNum), getString(R.string.app_name), friendDetailsVo.getAccount_number()));
        tv_phone.setText(friendDetailsVo.getMobile());
        // Maps the add-source code to a label. Values outside 1 to 6 leave tv_type with whatever
        // text the layout gave it.
        switch (friendDetailsVo.getSource()) {
            case 1:
                tv_type.setText("通过\"扫一扫\"添加");
                break;
            case 2:
                tv_type.setText("通过\"搜索\"添加");
                break;
            case 3:
                tv_type.setText("通过\"群聊 \"添加");
                break;
            case 4:
                tv_type.setText("通过\"陌生人 \"添加");
                break;
            case 5:
                tv_type.setText("通过\"名片\"添加");
                break;
            case 6:
                tv_type.setText("通过\"好友克隆\"添加");
                break;
        }
        if (StringUtils.isNotBlank(friendDetailsVo.getInviter())) {
            // The inviter's name is HTML-encoded before it goes into the font markup, so a name
            // containing characters such as < shows as text rather than being read as tags.
            String msg = "<font color='#FF5D44'>" + TextUtils.htmlEncode(friendDetailsVo.getInviter()) + "</font><font color='#999999'>邀请进群</font>";
            tv_friend_form.setText(Html.fromHtml(msg));
        } else {
            tv_friend_form.setText("");
        }
        if (friendDetailsVo != null) {
            // Loads the avatar cropped to a circle, with the same default image as placeholder and
            // on error.
            Glide.with(getActivity()).load(friendDetailsVo.getHead()).apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.mine_img_def).error(R.mipmap.mine_img_def)).into(iv_header);
            tv_friend_signature.setText(friendDetailsVo.getSignature());
        }
        // Example: is_admin 1 with type 0 shows the remove button and hides the medal button.
        // is_admin 2 with type 1 shows the medal button and hides the remove button.
        tv_delete_message.setVisibility(is_admin != 0 && type == 0 ? View.VISIBLE : View.GONE);
        tv_setting_usermedal.setVisibility(is_admin == 2 && type == 1 ? View.VISIBLE : View.GONE);
        int[] colors = new int[2];
        colors[0] = Color.parseColor(ThemeColor.chat_538ef4);
        colors[1] = Color.parseColor(ThemeColor.chat_3d76f6);
        // The cast requires the medal button's background to be a GradientDrawable; any other
        // drawable throws ClassCastException here.
        ChangeColorUtils.setColors((GradientDrawable) tv_setting_usermedal.getBackground(), colors);
        // is_has_medal 0 hides the medal icon and offers "set". Any other value shows the icon and
        // offers "cancel", which is the value the next click will send.
        if (friendDetailsVo.getIs_has_medal() == 0) {
            iv_meble.setVisibility(View.GONE);
            tv_setting_usermedal.setText("设置勋章");
        } else {
            iv_meble.setVisibility(View.VISIBLE);
            tv_setting_usermedal.setText("取消勋章");
        }
    }

    public void onClick(View v) {
        // The click is dropped whenever FastClickUtils.preventFastClick returns false.
        if (!FastClickUtils.preventFastClick()) return;
        switch (v.getId()) {
            //设置勋章
            case R.id.tv_setting_usermedal:
                // Sends the opposite of the current flag: "1" when the member has no medal and "0"
                // otherwise.
                setUserMedal(friendDetailsVo.getId(), friendDetailsVo.getIs_has_medal() == 0 ? "1" : "0");
                break;
            case R.id.tv_send_message:
                // The chat title follows the same rule as the main label: the remark if it is set,
                // otherwise the nickname.
                ChatSingleMessageActivity.startthis(getActivity(), friendDetailsVo.getId(), StringUtils.isNotBlank(friendDetailsVo.getNote()) ? friendDetailsVo.getNote() : friendDetailsVo.getNickname(), friendDetailsVo.getHead());
                break;
            case R.id.tv_delete_message:
                // An earlier dialog is detached and cancelled first, so only one dialog exists and
                // a stale confirm listener cannot fire.
                if (outLoginDialog != null) {
                    outLoginDialog.setOnOutClick(null);
                    outLoginDialog.cancel();
                    outLoginDialog = null;
                }
                outLoginDialog = new OutLoginDialog(getActivity(), "确定要移除改成员？");
                outLoginDialog.setOnOutClick(new OutLoginDialog.OnOutClick() {
                    @Override
                    public void onOut() {
                        // Builds a one-element list describing the removed member for the local
                        // deletion. The count of 1 passed below matches this list's size.
                        List<GroupFriendVo> group_friend = new ArrayList<>();
                        GroupFriendVo vo = new GroupFriendVo();
                        vo.setNickname(friendDetailsVo.getNickname());
                        vo.setHead(friendDetailsVo.getHead());
                        vo.setId(friendDetailsVo.getId());
                        vo.setIs_banned(0L);
                        vo.setType(0);
                        vo.setGroup_nick(friendDetailsVo.getGroup_nick());
                        group_friend.add(vo);
                        deletedGroupFriend(friendDetailsVo.getId(), 1, group_friend);
                    }
                });
                outLoginDialog.show();
                break;
        }
    }

    /**
     * On success it updates both the cached flag and the views, so the next click sends the
     * opposite value. On failure it shows the server message and changes nothing.
     */
    private void setUserMedal(String uid, String medal) {
        DekGroupKeeperRequest dekGroupKeeperRequest = new DekGroupKeeperRequest();
        dekGroupKeeperRequest.setGid(group_id);
        dekGroupKeeperRequest.setUid(uid);
        dekGroupKeeperRequest.setMedal(medal);
        JlHttpUtils.getInterface(WebApiPublicService.class).setUserMedal(dekGroupKeeperRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase resp) {
                        if (resp.isSuccess()) {
                            if (medal.equals("1")) {
                                friendDetailsVo.setIs_has_medal(1);
                                iv_meble.setVisibility(View.VISIBLE);
                                tv_setting_usermedal.setText("取消勋章");
                            } else {
                                friendDetailsVo.setIs_has_medal(0);
                                iv_meble.setVisibility(View.GONE);
                                tv_setting_usermedal.setText("设置勋章");
                            }
                        } else {
                            // A rejected request leaves the flag, the icon and the button text as
                            // they were.
                            ToastUtils.show(xqBaseActivity, resp.getMessage());
                        }
                    }
                });
    }

    /**
     * Covers every exit path, including the early exit in onCreate. It sets RESULT_OK with the
     * current member_count before closing.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("member_count", member_count);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected boolean showTitleBar() {
        // Makes the title bar white before the base class sets it up.
        xqtitle_room.setBackgroundColor(getResources().getColor(R.color.white));
        return super.showTitleBar();
    }

    private SearchFriendVo searchFriendVo;
    private RxUserInfoVo rxUserInfoVo;

    /**
     * Removal happens in three stages, each started from the previous one's success callback: the
     * server kickOut call, then the local member deletion, then the local member-count update.
     * Only after the last stage does the screen close with the new count.
     */
    private void deletedGroupFriend(String uids, int number, List<GroupFriendVo> mDates) {
        DekGroupKeeperRequest dekGroupKeeperRequest = new DekGroupKeeperRequest();
        dekGroupKeeperRequest.setGid(group_id);
        dekGroupKeeperRequest.setUids(uids);
        JlHttpUtils.getInterface(WebApiPublicService.class).kickOut(dekGroupKeeperRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase resp) {
                        if (resp.isSuccess()) {
                            MessageDaoUtils messageDaoUtils = ChatApplication.instance.getManager();
                            messageDaoUtils.deletedGroupFriend(mDates, group_id, rxUserInfoVo.getUid(), new MessageDaoUtils.OnAddGroupFriendListener() {
                                @Override
                                public void onAddGroupFriend() {
                                    MessageDaoUtils daoUtils = ChatApplication.instance.getManager();
                                    // The new count is clamped at zero. For example, member_count
                                    // 5 with number 1 stores 4, while member_count 0 stores 0
                                    // rather than -1.
                                    daoUtils.upDateGroupNumber(group_id, rxUserInfoVo.getUid(), member_count - number < 0 ? 0 : member_count - number, new MessageDaoUtils.OnUpdateGroupNumebrListener() {
                                        @Override
                                        public void onSuccess() {
                                            Intent intent = new Intent();
                                            // The field gets the same clamped value, so the finish
                                            // call below puts the same count into the result.
                                            member_count = member_count - number < 0 ? 0 : member_count - number;
                                            intent.putExtra("member_count", member_count);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    });
                                }

                                @Override
                                public void onAddGroupFriendFail() {

                                }
                            });
                        } else {
                            // A server refusal shows its message and leaves the screen open with
                            // nothing removed.
                            ToastUtils.show(xqBaseActivity, resp.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (searchFriendVo != null) {
            searchFriendVo = null;
        }
        friendDetailsVo = null;
        // The dialog's listener is detached before it is cancelled, so it cannot call back into
        // this activity after destruction.
        if (outLoginDialog != null) {
            outLoginDialog.setOnOutClick(null);
            outLoginDialog.cancel();
            outLoginDialog = null;
        }
    }
}
