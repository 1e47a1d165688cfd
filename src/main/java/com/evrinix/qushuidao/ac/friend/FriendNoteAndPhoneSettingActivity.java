/*
 * Edits a friend's remark name and phone number. startthis passes the current values with request
 * code 10001, and onCreate pre-fills the two inputs. The title bar's confirm button calls
 * settingFriendInfo, which sends the current text to editFriendConfig. On success the screen
 * returns the edited note and mobile with is_update true and closes. On failure it shows the
 * server message and stays open for another attempt.
 */
package com.evrinix.qushuidao.ac.friend;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.wz.common.BaseActivity;
import com.wz.common.http.HttpSubscriber;
import com.wz.common.http.RespBase;
import com.wz.common.http.webapi.WebApiPublicService;
import com.wz.jltools.http.JlHttpUtils;
import com.wz.jltools.requestvo.SettingFriendInfoRequest;
import com.evrinix.qushuidao.R;
import com.evrinix.qushuidao.color.ThemeColor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FriendNoteAndPhoneSettingActivity extends BaseActivity {
    private String friend_id;
    private String note_mobile;
    private String note_name;
    EditText et_add_note;
    EditText et_add_phone_number;

    /**
     * The caller gets the result under request code 10001 and reads the "note", "mobile" and
     * "is_update" extras.
     */
    public static void startthis(BaseActivity activity, String friend_id, String note_name, String note_mobile) {
        Intent intent = new Intent(activity, FriendNoteAndPhoneSettingActivity.class);
        intent.putExtra("friend_id", friend_id);
        intent.putExtra("note_mobile", note_mobile);
        intent.putExtra("note_name", note_name);
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_friend_note_phone_setting);
        friend_id = getIntent().getStringExtra("friend_id");
        note_mobile = getIntent().getStringExtra("note_mobile");
        note_name = getIntent().getStringExtra("note_name");
        // A missing extra gives null, which TextView.setText shows as empty text.
        et_add_note.setText(note_name);
        et_add_phone_number.setText(note_mobile);
    }

    private void settingFriendInfo() {
        // Sends the current input text, not the values passed in. A cleared field is sent as an
        // empty string.
        SettingFriendInfoRequest request = new SettingFriendInfoRequest(friend_id, et_add_note.getText().toString(), et_add_phone_number.getText().toString());
        JlHttpUtils.getInterface(WebApiPublicService.class).editFriendConfig(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(currentActivity) {
                    @Override
                    public void onNetReqResult(RespBase resp) {
                        if (resp.isSuccess()) {
                            showMsg("设置成功");
                            Intent intent = new Intent();
                            // The inputs are read again when the response arrives. Text typed
                            // while the request was in flight is returned to the caller even
                            // though it was not sent.
                            intent.putExtra("note", et_add_note.getText().toString());
                            intent.putExtra("mobile", et_add_phone_number.getText().toString());
                            intent.putExtra("is_update", true);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            showMsg(resp.getMessage());
                        }
                    }
                });
    }

    @Override
    protected boolean showTitleBar() {
        // Turns the title bar's confirm view into the "完成" button, colours it with the theme
        // gradient and makes it submit the form.
        tv_confirm.setVisibility(View.VISIBLE);
        tv_confirm.setText("完成");
        setColor(new int[]{Color.parseColor(ThemeColor.chat_538ef4), Color.parseColor(ThemeColor.chat_3d76f6)});
        tv_confirm.setOnClickListener(view -> settingFriendInfo());
        xqtitle_center_textview.setText("设置备注和电话号码");
        return super.showTitleBar();
    }
}
