/*
 * Shows one member of a group chat and lets the viewer act on that member according to the
 * viewer's own role. onCreate reads the member's FriendDetailsVo, the group id, the member count
 * and a type from the intent. It then looks up the viewer's own GroupFriend record to get
 * is_admin, and initView fills the views after that. A nonzero is_admin with type 0 shows the
 * remove and add-friend actions; is_admin 2 with type 1 shows the medal toggle. Removing a member
 * calls kickOut, deletes the member locally, lowers the stored member count and closes the screen.
 * finish returns member_count to the caller.
 */
package com.evrinix.qushuidao.ac.friend;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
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
import com.wz.jltools.util.Json;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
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

/**
* 群好友详情
*/
public class GroupFriendDetailsActivity extends BaseActivity {

    /**
     * Started for a result with request code 910; the caller gets the member count back through
     * finish.
     */
    public static void startthis(BaseActivity activity, FriendDetailsVo friendDetailsVo, String group_id, int member_count, int type) {
        Intent intent = new Intent(activity, GroupFriendDetailsActivity.class);
        intent.putExtra("FriendDetailsVo", friendDetailsVo);
        intent.putExtra("group_id", group_id);
        intent.putExtra("member_count", member_count);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 910);
    }

    ImageView iv_header;
    TextView tv_note;
    TextView tv_friend_name;
    TextView tv_friend_code_id;
    TextView tv_friend_form;
    TextView tv_remove_friend;
    TextView tv_add_friend;
    ImageView iv_meble;
    TextView tv_setting_usermedal;

    private FriendDetailsVo friendDetailsVo;

    private String group_id;

    private OutLoginDialog outLoginDialog;

    private RxUserInfoVo rxUserInfoVo;
    /**
     * The viewer's own role in this group, taken from the local GroupFriend record. It stays 0
     * when no record or type is found, and initView compares it with 0 and 2.
     */
    private int is_admin;
    /**
     * Mode from the caller that, together with is_admin, chooses between the remove and add
     * actions (0) and the medal toggle (1).
     */
    private int type;
    /**
     * Member count passed in by the caller. It is lowered after a kick and sent back as the
     * activity result.
     */
    private int member_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_group_friend_details);

        member_count = getIntent().getIntExtra("member_count", 0);
        group_id = getIntent().getStringExtra("group_id");

        friendDetailsVo = (FriendDetailsVo) getIntent().getSerializableExtra("FriendDetailsVo");
        type = getIntent().getIntExtra("type", 0);

        rxUserInfoVo = ChatApplication.getUserInfo();
        // Without a logged-in user the screen closes at once, and finish still sets a result
        // carrying the incoming member count.
        if (rxUserInfoVo == null) {
            finish();
            return;
        }

        ChatApplication.instance.getManager();
        // Looks up the viewer's own entry in this group, passing the viewer's uid twice. initView
        // runs from the callback, so the views are filled only after the lookup returns, with
        // is_admin left at 0 when no record comes back.
        MessageDaoUtils.getGroupFriend(group_id, rxUserInfoVo.getUid(), rxUserInfoVo.getUid(), (GroupFriend groupFriend) -> {
            if (groupFriend != null) {
                is_admin = groupFriend.getType() != null ? groupFriend.getType() : 0;
            }
            initView();
        });
    }

    /**
    * 初始化布局
    */
    private void initView() {
        if (friendDetailsVo != null) {
            // A non-blank note becomes the main name, with the nickname shown on a second line.
            // Without a note, the nickname is the main name and the second line is hidden.
            if (StringUtils.isNotBlank(friendDetailsVo.getNote())) {
                tv_note.setText(friendDetailsVo.getNote());
                tv_friend_name.setVisibility(View.VISIBLE);
            } else {
                tv_note.setText(friendDetailsVo.getNickname());
                tv_friend_name.setVisibility(View.GONE);
            }
            tv_friend_name.setText("昵称:" + friendDetailsVo.getNickname());

            // The group nickname line is shown only when a group nickname is set.
            tv_friend_code_id.setVisibility(StringUtils.isNotBlank(friendDetailsVo.getGroup_nick()) ? View.VISIBLE : View.GONE);
            tv_friend_code_id.setText(StringUtils.isNotBlank(friendDetailsVo.getGroup_nick()) ? friendDetailsVo.getGroup_nick() : "");
            // An inviter name is shown in a highlighted colour followed by a grey suffix, using
            // HTML font tags. With no inviter, a fixed text about joining by scanning is shown.
            if (StringUtils.isNotBlank(friendDetailsVo.getInviter())) {
                String inviterHtml = "<font color='#FF5D44'>" + friendDetailsVo.getInviter() + "</font><font color='#999999'>邀请进群</font>";
                tv_friend_form.setText(Html.fromHtml(inviterHtml));
            } else {
                tv_friend_form.setText("通过\"扫一扫\"添加");
            }

            // Loads the avatar cropped to a circle and uses the default image both while loading
            // and on error.
            Glide.with(getActivity())
                    .load(friendDetailsVo.getHead())
                    .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.mine_img_def).error(R.mipmap.mine_img_def))
                    .into(iv_header);
            // A medal flag of 0 hides the medal icon and labels the toggle as setting a medal. Any
            // other value shows the icon and labels the toggle as removing it.
            if (friendDetailsVo.getIs_has_medal() == 0) {
                iv_meble.setVisibility(View.GONE);
                tv_setting_usermedal.setText("设置勋章");
            } else {
                iv_meble.setVisibility(View.VISIBLE);
                tv_setting_usermedal.setText("取消勋章");
            }
        }

        // For example, is_admin 1 with type 0 shows both actions and hides the medal toggle, while
        // is_admin 2 with type 1 hides both actions and shows the toggle. These rules apply even
        // when friendDetailsVo is null.
        tv_remove_friend.setVisibility(is_admin != 0 && type == 0 ? View.VISIBLE : View.GONE);
        tv_add_friend.setVisibility(is_admin != 0 && type == 0 ? View.VISIBLE : View.GONE);

        tv_setting_usermedal.setVisibility(is_admin == 2 && type == 1 ? View.VISIBLE : View.GONE);

        // The cast assumes the medal button's background drawable is a GradientDrawable.
        int[] ints = new int[]{Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};
        GradientDrawable gradientDrawable = (GradientDrawable) tv_setting_usermedal.getBackground();
        ChangeColorUtils.setColors(gradientDrawable, ints);
    }

    public void onClick(View v) {
        if (!FastClickUtils.preventFastClick())
            return;
        // Every action needs the member's details, so clicks do nothing without them.
        if (friendDetailsVo == null)
            return;
        switch (v.getId()) {
            case R.id.tv_add_friend://添加好友
                searchName(friendDetailsVo.getAccount_number());
                break;
            case R.id.tv_remove_friend://移除群
                // Any earlier dialog is detached and cancelled before a new one is made, so only
                // one confirmation is live and an old callback cannot fire.
                if (outLoginDialog != null) {
                    outLoginDialog.setOnOutClick(null);
                    outLoginDialog.cancel();
                    outLoginDialog = null;
                }
                outLoginDialog = new OutLoginDialog(getActivity(), "确定要移除改成员？");
                outLoginDialog.setOnOutClick(new OutLoginDialog.OnOutClick() {
                    @Override
                    public void onOut() {
                        // Builds a single-entry list describing the removed member for the local
                        // delete. The 1 passed along is how much the member count drops.
                        List<GroupFriendVo> mDates = new ArrayList<>();
                        GroupFriendVo groupFriendVo = new GroupFriendVo();
                        groupFriendVo.setNickname(friendDetailsVo.getNickname());
                        groupFriendVo.setHead(friendDetailsVo.getHead());
                        groupFriendVo.setId(friendDetailsVo.getId());
                        groupFriendVo.setIs_banned(0L);
                        groupFriendVo.setType(0);
                        groupFriendVo.setGroup_nick(friendDetailsVo.getGroup_nick());
                        mDates.add(groupFriendVo);
                        deletedGroupFriend(friendDetailsVo.getId(), 1, mDates);
                    }
                });
                outLoginDialog.show();
                break;
            case R.id.tv_setting_usermedal://设置勋章
                // Sends the opposite of the current flag: "1" when the member has no medal, "0"
                // otherwise.
                setUserMedal(friendDetailsVo.getId(), friendDetailsVo.getIs_has_medal() == 0 ? "1" : "0");
                break;
        }
    }

    /**
    * 查找好友
    */
    private void searchName(String account_number) {
        // Searches by the member's account number. If the result is the viewer's own account, a
        // message is shown. An existing friend opens FriendDetailsActivity, and anyone else opens
        // AddFriendActivity. A null parsed result does nothing.
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .searchFriend(account_number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase data) {
                        if (data.isSuccess()) {
                            SearchFriendVo searchFriendVo = Json.str2Obj(data.getResult(), SearchFriendVo.class);
                            if (searchFriendVo != null) {
                                if (searchFriendVo.isMyself()) {//自己信息
                                    showMsg("自己不能添加自己");
                                } else{//添加好友
                                    if (searchFriendVo.isIs_friend()) {
                                        FriendDetailsActivity.startthis(getActivity(), searchFriendVo.getId(), true);
                                    } else {
                                        AddFriendActivity.startthis(getActivity(), searchFriendVo);
                                    }
                                }
                            }
                        } else {
                            showMsg(data.getMessage());
                        }
                    }
                });
    }

    /**
    * 设置勋章
    */
    private void setUserMedal(String userid, String state) {
        DekGroupKeeperRequest request = new DekGroupKeeperRequest();
        request.setGid(group_id);
        request.setUid(userid);
        request.setMedal(state);
        // On success the local flag and the views switch to match the state that was sent, so the
        // next tap sends the opposite value.
        JlHttpUtils.getInterface(WebApiPublicService.class).setUserMedal(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase data) {
                        if (data.isSuccess()) {
                            if ("1".equals(state)) {
                                friendDetailsVo.setIs_has_medal(1);
                                iv_meble.setVisibility(View.VISIBLE);
                                tv_setting_usermedal.setText("取消勋章");
                            } else {
                                friendDetailsVo.setIs_has_medal(0);
                                iv_meble.setVisibility(View.GONE);
                                tv_setting_usermedal.setText("设置勋章");
                            }
                        } else {
                            showMsg(data.getMessage());
                        }
                    }
                });
    }

    @Override
    public void finish() {
        // Every finish, including the one after a kick, returns member_count under the same key
        // the caller passed in.
        Intent intent = new Intent();
        intent.putExtra("member_count", member_count);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
    * 踢出群成
    */
    private void deletedGroupFriend(String uids, int number, final List<GroupFriendVo> mDates) {
        DekGroupKeeperRequest request = new DekGroupKeeperRequest();
        request.setGid(group_id);
        request.setUids(uids);
        // The local delete happens only after the server reports success, and the screen closes
        // from inside the count-update callback.
        JlHttpUtils.getInterface(WebApiPublicService.class).kickOut(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(getActivity()) {
                    @Override
                    public void onNetReqResult(RespBase data) {
                        if (data.isSuccess()) {
                            if (rxUserInfoVo != null) {
                                ChatApplication.instance.getManager();
                                MessageDaoUtils.deletedGroupFriend(mDates, group_id, rxUserInfoVo.getUid(), new MessageDaoUtils.OnAddGroupFriendListener() {
                                    @Override
                                    public void onAddGroupFriend() {
                                        ChatApplication.instance.getManager();
                                        // The new count is clamped at 0, so member_count 0 with
                                        // number 1 gives 0 rather than -1. The field changes only
                                        // once the stored count has been updated.
                                        MessageDaoUtils.upDateGroupNumber(group_id, rxUserInfoVo.getUid(), member_count - number < 0 ? 0 : member_count - number, () -> {
                                            member_count = member_count - number < 0 ? 0 : member_count - number;
                                            Intent intent = new Intent();
                                            intent.putExtra("member_count", member_count);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        });
                                    }

                                    // When the local delete reports failure nothing happens, and
                                    // the screen stays open.
                                    @Override
                                    public void onAddGroupFriendFail() {
                                    }
                                });
                            }
                        } else {
                            showMsg(data.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches and cancels a confirmation dialog that is still open when the activity is
        // destroyed.
        if (outLoginDialog != null) {
            outLoginDialog.setOnOutClick(null);
            outLoginDialog.cancel();
            outLoginDialog = null;
        }
    }

    @Override
    protected boolean showTitleBar() {
        // The title text is set first, and the base class's return value still decides whether the
        // bar is shown.
        xqtitle_center_textview.setText("群好友详情");
        return super.showTitleBar();
    }

}
