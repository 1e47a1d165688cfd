/*
 * Lets the user manage one friend: edit the note and mobile on a child screen, blacklist or
 * unblacklist them, open complaints, or delete them. The friend's details come in as an intent
 * extra, and the signed-in user comes from ChatApplication. Each server change follows the same
 * path: a request on the io scheduler, a handler on the main thread, a local database update
 * through MessageDaoUtils for the user's uid, and then a callback that updates memory or moves on.
 * The friendDetailsVo and is_update fields collect every change, and finish() hands them back to
 * the caller.
 */
package com.evrinix.qushuidao.ac.friend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.kyleduo.switchbutton.SwitchButton;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.NewPassFriendRequest;
import com.wz.jltools.requestvo.UpdateGroupInfoRequest;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.RxBus;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.MainActivity;
import com.evrinix.qushuidao.ac.complaints.ComplaintsListActivity;
import com.evrinix.qushuidao.dialog.OutLoginDialog;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.utils.MessageDaoUtils;
import com.evrinix.qushuidao.vo.FriendDetailsVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 好友信息设置 -备注设置 - 黑名单设置  -投诉  -删除好友
 */
public class SettingFriendInfoActivity extends BaseActivity {


    /**
     * Filled in by SettingFriendInfoActivity_ViewBinding and set back to null by its unbind();
     * onCreate uses it right after setContentView, so it must be bound by then.
     */
    SwitchButton switch_button_add_blacklist;

    /**
     * Opens the settings screen for result under request code 10001. finish() always hands back
     * note, mobile, is_black and is_update so the caller can refresh its copy.
     */
    public static void startthis(BaseActivity activity, FriendDetailsVo friendDetailsVo) {
        Intent it = new Intent(activity, SettingFriendInfoActivity.class);
        it.putExtra("FriendDetailsVo", friendDetailsVo);
        activity.startActivityForResult(it, 10001);
    }

    /**
     * Signed-in user; its uid keys the local friend records, and when it is null the server calls
     * still run but no local update follows.
     */
    private RxUserInfoVo rxUserInfoVo;
    private FriendDetailsVo friendDetailsVo;
    /**
     * Only ever turned on; once any child result reports an update, it stays true until finish()
     * sends it back.
     */
    private boolean is_update = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_setting_friend_info);
        this.rxUserInfoVo = ChatApplication.getUserInfo();
        if (this.rxUserInfoVo == null) {
            finish();
        }

        FriendDetailsVo details = (FriendDetailsVo) getIntent().getSerializableExtra("FriendDetailsVo");
        if (details == null) {
            finish();
        } else {
            this.friendDetailsVo = details;
        }

        // Every user toggle sends its own request: checked sends status 1, unchecked sends status
        // 0.
        switch_button_add_blacklist.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //黑名单
                addBlack(friendDetailsVo.getId(), 1);
            } else {
                addBlack(friendDetailsVo.getId(), 0);
            }
        });
        ChangeColorUtils.setSwitchColor(switch_button_add_blacklist);
        // An is_black value of 1 or 3 both count as blacklisted. Showing it sends nothing; the
        // listener only ever sends 1 or 0, so a stored 3 becomes 1 or 0 after the next toggle.
        switch_button_add_blacklist.setCheckedNoEvent(friendDetailsVo.getIs_black() == 1 || friendDetailsVo.getIs_black() == 3);
    }


    public void onClick(View view) {
        // Clicks that preventFastClick rejects are dropped here, on top of the debouncing listener
        // in the binding class.
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_note:   //好友备注
                if (friendDetailsVo != null) {
                    // The child screen gets the current note and mobile to edit; its answer is
                    // read in onActivityResult.
                    FriendNoteAndPhoneSettingActivity.startthis(getActivity(), friendDetailsVo.getId(), friendDetailsVo.getNote(), friendDetailsVo.getMobile());
                }
                break;
            case R.id.tv_deleted_friend:  //删除好友
                // Any earlier dialog is detached and cancelled first, so only one dialog is live
                // and a stale confirm callback can't fire a second delete.
                if (this.outLoginDialog != null) {
                    this.outLoginDialog.setOnOutClick(null);
                    this.outLoginDialog.cancel();
                    this.outLoginDialog = null;
                }
                this.outLoginDialog = new OutLoginDialog(getActivity(), "确定要删除好友？");
                // The delete request goes out only when the user confirms in the dialog.
                this.outLoginDialog.setOnOutClick(() -> {
                    deletedFriend(friendDetailsVo.getId());
                });
                this.outLoginDialog.show();
                break;
            case R.id.tv_complaints:
                if (friendDetailsVo != null) {
                    ComplaintsListActivity.startthis(getActivity(), friendDetailsVo.getId(), "2");
                }
                break;
        }
    }


    private OutLoginDialog outLoginDialog;

    /**
     * Sends removeFriend with the friend id. On success it deletes the local friend record for the
     * current uid. On failure it shows the server's message and changes nothing.
     */
    private void deletedFriend(final String friend_id) {
        NewPassFriendRequest deletevo = new NewPassFriendRequest();
        deletevo.setFid(friend_id);
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .removeFriend(deletevo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqResult(RespBase result) {
                if (result.isSuccess()) {
                    if (rxUserInfoVo != null) {
                        ChatApplication.instance.getManager();
                        // The RxBus post and the jump to MainActivity run inside the completion
                        // callback, so listeners refresh only after the local record is gone.
                        MessageDaoUtils.deletedMyFriend(friend_id, rxUserInfoVo.getUid(), () -> {
                            RxBus.get().post(new UpdateGroupInfoRequest());
                            MainActivity.startthis(SettingFriendInfoActivity.this.getActivity());
                        });
                    }
                } else {
                    SettingFriendInfoActivity.this.showMsg(result.getMessage());
                }
            }
        });
    }


    /**
     * Sends addSingleBlack with the friend id and the status, 1 or 0. On success it writes the
     * same status to the local record and then to friendDetailsVo.
     */
    private void addBlack(final String friend_id, int status) {
        NewPassFriendRequest request = new NewPassFriendRequest();
        request.setFid(friend_id);
        request.setStatus(status);
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .addSingleBlack(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(getActivity()) {
            @Override
            public void onNetReqResult(RespBase result) {
                if (result.isSuccess()) {
                    if (rxUserInfoVo != null) {
                        ChatApplication.instance.getManager();
                        MessageDaoUtils.upDataMyFriend(friend_id, rxUserInfoVo.getUid(), status, () -> {
                            // Memory is updated last, inside the database callback, so the
                            // is_black that finish() returns matches what the server accepted and
                            // the database stored.
                            friendDetailsVo.setIs_black(status);
                        });
                    }
                } else {
                    SettingFriendInfoActivity.this.showMsg(result.getMessage());
                }
            }
        });
    }


    /**
     * Picks up the note, mobile and is_update returned under request code 10001 so that finish()
     * reports the edited values back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer for request 10001 is applied; a cancelled child screen leaves
        // the note and mobile as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
            //返回成功之后设置
            friendDetailsVo.setNote(data.getStringExtra("note"));
            friendDetailsVo.setMobile(data.getStringExtra("mobile"));
            // The OR keeps an earlier true: if one result has is_update true and a later one omits
            // it, the flag stays true.
            is_update = is_update || data.getBooleanExtra("is_update", false);
        }
    }

    @Override
    public void finish() {
        // With no details, for example when the extra was missing, no result is set, so the caller
        // gets the default cancelled result and no extras.
        if (this.friendDetailsVo != null) {
            Intent it = new Intent();
            it.putExtra("note", this.friendDetailsVo.getNote());
            it.putExtra("mobile", this.friendDetailsVo.getMobile());
            it.putExtra("is_black", this.friendDetailsVo.getIs_black());
            it.putExtra("is_update", is_update);
            setResult(Activity.RESULT_OK, it);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the callback and cancelling the dialog here keeps its window and the lambda
        // that holds this activity from outliving it.
        if (this.outLoginDialog != null) {
            this.outLoginDialog.setOnOutClick(null);
            this.outLoginDialog.cancel();
            this.outLoginDialog = null;
        }
    }

    @Override
    protected boolean showTitleBar() {
        this.xqtitle_center_textview.setText("资料设置");
        return super.showTitleBar();
    }
}
