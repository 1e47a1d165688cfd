/*
 * Screen for sending a friend request to a user found by search. onCreate reads the SearchFriendVo
 * passed in by startthis. It fills the verification text from the logged-in user's nickname and
 * the note from the target's nickname. A click on the submit view sends addFriend with those
 * texts, and the response code decides where the user goes next. onCreate dereferences
 * tv_send_friend_submit straight after setContentView, so the view fields must already be bound by
 * that point.
 */
package com.evrinix.qushuidao.ac.friend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.common.rxvo.RxUserInfoVo;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.AddFriendRequest;
import com.wz.jltools.util.FastClickUtils;
import com.evrinix.qushuidao.ChatApplication;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;
import com.evrinix.qushuidao.utils.ChangeColorUtils;
import com.evrinix.qushuidao.vo.SearchFriendVo;
import com.evrinix.qushuidao.weight.CountEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

/**
* 好友验证
*/
public class FriendVerificationActivity extends BaseActivity {

    /**
     * Puts the searched user under the key "SearchFriendVo", which onCreate reads back with
     * getSerializableExtra and casts, so the object must go in as a Serializable.
     */
    public static void startthis(Context context, SearchFriendVo searchFriendVo) {
        Intent intent = new Intent(context, FriendVerificationActivity.class);
        intent.putExtra("SearchFriendVo", searchFriendVo);
        context.startActivity(intent);
    }

    CountEditText et_verification_content;
    EditText et_note;
    TextView tv_send_friend_submit;

    private SearchFriendVo searchFriendVo;
    private RxUserInfoVo rxUserInfoVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_friend_verification);

        // Two theme colours form the gradient of the submit button. The cast assumes the button's
        // background drawable is a GradientDrawable.
        int[] ints = new int[]{Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)};
        GradientDrawable gradientDrawable = (GradientDrawable) tv_send_friend_submit.getBackground();
        ChangeColorUtils.setColors(gradientDrawable, ints);

        searchFriendVo = (SearchFriendVo) getIntent().getSerializableExtra("SearchFriendVo");
        rxUserInfoVo = ChatApplication.getUserInfo();

        // The prefilled verification text is set only when the nickname is not blank; otherwise
        // the field keeps whatever content the layout gives it.
        if (StringUtils.isNotBlank(rxUserInfoVo.getNickname())) {
            et_verification_content.setContent("我是" + rxUserInfoVo.getNickname() + "请求添加好友");
        }
        if (searchFriendVo != null) {
            et_note.setText(searchFriendVo.getNickname());
        }
    }

    public void onClick(View v) {
        // Clicks rejected by FastClickUtils.preventFastClick are dropped before any view id is
        // checked.
        if (!FastClickUtils.preventFastClick())
            return;
        switch (v.getId()) {
            case R.id.tv_send_friend_submit://发送验证
                sendVerification();
                break;
        }
    }

    /**
    * 发送验证
    */
    private void sendVerification() {
        // Without a target user there is no id to send; this happens when the activity was started
        // without the extra.
        if (searchFriendVo == null)
            return;

        // The request carries the target id, the verification text, the note and a source. A blank
        // source falls back to "2", so a null or empty source sends "2". The call runs on the io
        // scheduler, and the result is handled on the main thread.
        JlHttpUtils.getInterface(WebApiPublicService.class)
                .addFriend(new AddFriendRequest(
                        searchFriendVo.getId(),
                        et_verification_content.getContent(),
                        et_note.getText().toString(),
                        StringUtils.isNotBlank(searchFriendVo.getSource()) ? searchFriendVo.getSource() : "2"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase data) {
                        // Code 201 is checked before isSuccess and opens FriendDetailsActivity for
                        // the target. Any other successful result shows the server message and
                        // goes to SearchFriendActivity. A failure only shows the message.
                        if (data.getCode() == 201) {
                            FriendDetailsActivity.startthis(getActivity(), searchFriendVo.getId(), true);
                        } else {
                            if (data.isSuccess()) {
                                showMsg(data.getMessage());
                                SearchFriendActivity.startthis(getActivity());
                            } else {
                                showMsg(data.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    protected boolean showTitleBar() {
        // The title text is set first, and the base class's return value still decides whether the
        // bar is shown.
        xqtitle_center_textview.setText("好友验证");
        return super.showTitleBar();
    }

}
