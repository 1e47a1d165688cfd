/*
 * Shows a user's profile, loaded from the server by friend id, and offers chat, note editing and
 * further settings. onCreate reads friend_id and starts the getFriendInfo request. Only when that
 * request succeeds is friendDetailsVo set and the views filled, so every action first checks that
 * object. Note edits come back through onActivityResult, which updates the object and the same
 * views. The is_update flag gathered there is returned to this screen's own caller through finish.
 */
package com.evrinix.qushuidao.ac.friend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.util.FastClickUtils;
import com.wz.jltools.util.Json;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.ac.single.ChatSingleMessageActivity;
import com.evrinix.qushuidao.vo.FriendDetailsVo;
import com.evrinix.qushuidao.vo.SearchFriendVo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

/**
 * 好友详情界面
 *
 */
public class FriendDetailsActivity extends BaseActivity {

    TextView tv_friend_name;
    TextView tv_note;
    TextView tv_phone;
    ImageView iv_header;
    TextView tv_send_message;
    TextView tv_friend_code_id;
    TextView tv_update_note;
    TextView tv_type;
    TextView tv_friend_signature;
    private SearchFriendVo searchFriendVo;
    private String friend_id;
    /**
     * Null until the request in initData succeeds, and the click handlers and onActivityResult do
     * nothing while it is null.
     */
    private FriendDetailsVo friendDetailsVo;
    /**
     * Turns true once any settings result reports a change, and finish hands it back to the
     * caller.
     */
    private boolean is_update = false;

    public static void startthis(Activity from, String friend_id, boolean is_send) {
        Intent in = new Intent(from, FriendDetailsActivity.class);
        in.putExtra("friend_id", friend_id);
        in.putExtra("is_send", is_send);
        // The caller gets its result under request code 300, with is_update filled in by finish.
        from.startActivityForResult(in, 300);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_friend_details);

        friend_id = getIntent().getStringExtra("friend_id");
        initData();
    }

    private void initData() {
        // friend_id is passed exactly as read from the intent. The reply arrives on the main
        // thread, where Json.str2Obj turns the result into a FriendDetailsVo.
        JlHttpUtils.getInterface(WebApiPublicService.class).getFriendInfo(friend_id, "1", "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HttpSubscriber(currentActivity) {
            @Override
            public void onNetReqResult(RespBase resp) {
                if (resp.isSuccess()) {
                    friendDetailsVo = Json.str2Obj(resp.getResult(), FriendDetailsVo.class);
                    FriendDetailsActivity.this.initView();
                } else {
                    // On failure the views keep the layout's content and the object stays null.
                    FriendDetailsActivity.this.showMsg(resp.getMessage());
                }
            }
        });
    }

    private void initView() {
        if (friendDetailsVo != null) {
            // With a note, the note becomes the main name and the nickname shows below with a
            // prefix. Without one, the nickname is the main name and the second line is hidden so
            // it does not appear twice. For example, note "A" with nickname "B" shows "A" over
            // "昵称:B", while a blank note shows only "B".
            if (StringUtils.isNotBlank(friendDetailsVo.getNote())) {
                tv_note.setText(friendDetailsVo.getNote());
                tv_friend_name.setVisibility(View.VISIBLE);
            } else {
                tv_note.setText(friendDetailsVo.getNickname());
                tv_friend_name.setVisibility(View.GONE);
            }
            tv_friend_name.setText("昵称:" + friendDetailsVo.getNickname());
            tv_friend_code_id.setText(String.format(getString(R.string.label_appNum), getString(R.string.app_name), friendDetailsVo.getAccount_number()));
            tv_phone.setText(friendDetailsVo.getMobile());
            // Codes 1 to 6 name how the friend was added, and any other value leaves tv_type
            // unchanged.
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
            Glide.with(getActivity()).load(friendDetailsVo.getHead()).apply(RequestOptions.circleCropTransform()
                    .placeholder(R.mipmap.mine_img_def).error(R.mipmap.mine_img_def)).into(iv_header);
            tv_friend_signature.setText(friendDetailsVo.getSignature());
            tv_send_message.setText(friendDetailsVo.isIs_friend() ? "发消息" : "添加好友");

        }
    }

    public void onClick(View view) {
        if (!FastClickUtils.preventFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_send_message:
                if (friendDetailsVo != null) {
                    // Only friends open a chat. The chat title is the note when it is not blank
                    // and the nickname otherwise, the same choice as the main name above.
                    if (friendDetailsVo.isIs_friend()) {
                        ChatSingleMessageActivity.startthis(getActivity(), friend_id, StringUtils.isNotBlank(friendDetailsVo.getNote()) ? friendDetailsVo.getNote() : friendDetailsVo.getNickname(), friendDetailsVo.getHead());
                    }
                }
                break;
            case R.id.tv_update_note:
                // Passes the current note and mobile so the settings screen starts from these
                // values.
                if (friendDetailsVo != null)
                    FriendNoteAndPhoneSettingActivity.startthis(getActivity(), friend_id, friendDetailsVo.getNote(), friendDetailsVo.getMobile());
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 10001 are read. Their note, mobile, is_black
        // (0 when absent) and is_update replace the values held here.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            if (friendDetailsVo != null) {  //获取返回的值
                friendDetailsVo.setNote(data.getStringExtra("note"));
                friendDetailsVo.setMobile(data.getStringExtra("mobile"));
                friendDetailsVo.setIs_black(data.getIntExtra("is_black", 0));
                // Kept once set, so a later result without changes doesn't clear it.
                is_update = is_update || data.getBooleanExtra("is_update", false);
                // Repeats initView's rule for the main name so the header matches after an edit.
                if (StringUtils.isNotBlank(friendDetailsVo.getNote())) {
                    tv_note.setText(friendDetailsVo.getNote());
                    tv_friend_name.setVisibility(View.VISIBLE);
                } else {
                    tv_note.setText(friendDetailsVo.getNickname());

                    tv_friend_name.setVisibility(View.GONE);
                }
                tv_phone.setText(friendDetailsVo.getMobile());
                tv_friend_name.setText("昵称:" + friendDetailsVo.getNickname());
            }
        }
    }

    @Override
    public void finish() {
        // Every call to finish returns RESULT_OK, with is_update telling the caller whether any
        // settings result reported an update.
        Intent intent = new Intent();
        intent.putExtra("is_update", is_update);  //设置返回值
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the held objects once the screen is destroyed.
        if (searchFriendVo != null) searchFriendVo = null;
        friendDetailsVo = null;
    }

    @Override
    protected boolean showTitleBar() {
        xqtitle_room.setBackgroundColor(getResources().getColor(R.color.white));
        xqtitle_right_more_image.setVisibility(View.VISIBLE);
        // Hands friendDetailsVo over as it stands, so before the load succeeds the settings screen
        // receives null.
        xqtitle_right_more_image.setOnClickListener((view) -> {
            SettingFriendInfoActivity.startthis(getActivity(), friendDetailsVo);
        });
        return super.showTitleBar();
    }
}
